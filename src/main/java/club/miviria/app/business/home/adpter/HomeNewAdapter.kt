/*
 * Binds BookItemEntity items into item_home cards with title, author line, cover, add-to-shelf
 * button, a row-direction label list in rv_tips, description and staff-only marker, all set again
 * from the item on each bind.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class HomeNewAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookItemEntity?
    ) {
        holder.setText(R.id.tv_book_name, item?.name?.name)
        holder.setText(
            R.id.tv_book_author,
            context.getString(R.string.book_author, item?.authorsText())
        )
        holder.getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        // Enabled when isOnShelf is false or unknown: false gives true, true gives false, and null
        // gives true.
        holder.getView<ImageView>(R.id.iv_add_lib).isEnabled =
            item?.isOnShelf?.not() ?: true
        // Each bind builds a new row-direction FlexboxLayoutManager and a new NewsLabelAdapter, so
        // the nested list takes only this item's labels and not those of a book bound earlier to
        // the recycled view.
        val rvTips = holder.getView<RecyclerView>(R.id.rv_tips)
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
       rvTips.layoutManager = manager

        val labelAdapter = NewsLabelAdapter()
        rvTips.adapter = labelAdapter
        labelAdapter.submitList(item?.labels)
        holder.setText(R.id.tv_book_des, item?.description?.name)
        // GONE unless isHidden is true, so a null item or null flag never shows the staff-only
        // marker.
        holder.getView<View>(R.id.tv_staff_read_only).visibility = if(item?.isHidden == true) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home, parent)
    }
}
