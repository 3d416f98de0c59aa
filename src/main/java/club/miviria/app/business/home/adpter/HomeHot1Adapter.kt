/*
 * Binds the top hot-ranking books into item_home_hot_1 rows with title, author line, cover,
 * add-to-shelf button, rank badge and staff-only marker.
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

class HomeHot1Adapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookItemEntity?
    ) {
        val ivRank = holder.getView<ImageView>(R.id.iv_rank)
        holder.setText(R.id.tv_book_name,item?.name?.name)
        holder.setText(R.id.tv_book_author,context.getString(R.string.book_author,item?.authorsText()))
        holder.getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        // Enabled only when the book is not marked on the shelf; a null isOnShelf or null item
        // leaves it enabled.
        holder.getView<ImageView>(R.id.iv_add_lib).isEnabled =
            item?.isOnShelf?.not() ?: true
        // Uses holder.adapterPosition rather than the position argument; positions 0 to 3 map to
        // icon_top_two through icon_top_five, and any other position leaves iv_rank showing
        // whatever image it already has.
        when(holder.adapterPosition){
            0->ivRank.setImageResource(R.mipmap.icon_top_two)
            1->ivRank.setImageResource(R.mipmap.icon_top_thrid)
            2->ivRank.setImageResource(R.mipmap.icon_top_four)
            3->ivRank.setImageResource(R.mipmap.icon_top_five)
        }

        // Visible only when isHidden is true; otherwise GONE.
        holder.getView<View>(R.id.tv_staff_read_only).visibility = if(item?.isHidden == true) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_hot_1, parent)
    }
}
