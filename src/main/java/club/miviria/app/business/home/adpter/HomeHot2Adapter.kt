/*
 * Binds ranked books into item_home_hot_2 rows, showing a two-digit rank beside the title, a
 * trimmed author line, cover, add-to-shelf button and staff-only marker.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomeHot2Adapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookItemEntity?
    ) {
        // The rank shown is localIndex plus 6, with a null item or null index taken as 0, so such
        // a row reads 06.
        var localIndex = item?.localIndex ?: 0
        localIndex += 6
        // zero-pad single-digit ranks
        if(localIndex>9){
            holder.setText(R.id.tv_rank,"$localIndex")
        }else{
            holder.setText(R.id.tv_rank,"0$localIndex")
        }

        holder.setText(R.id.tv_book_name,item?.name?.name)
        // The formatted author line is trimmed, so whitespace at either end from the format or the
        // author text is removed.
        holder.setText(R.id.tv_book_author,context.getString(R.string.book_author,item?.authorsText()).trim())
        holder.getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        // Enabled unless isOnShelf is true; a null item or flag counts as not on the shelf.
        holder.getView<ImageView>(R.id.iv_add_lib).isEnabled =
            item?.isOnShelf?.not() ?: true

        holder.getView<View>(R.id.tv_staff_read_only).visibility = if(item?.isHidden == true) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_hot_2, parent)
    }
}
