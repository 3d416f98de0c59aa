/*
 * Binds BookItemEntity items into item_home_newst_hor cells, filling title, author line,
 * description, cover, a nested label list, add-to-shelf button and staff-only marker from each
 * item. The nested label list gets a new layout manager and adapter on every bind, and the button
 * and marker states follow the item's isOnShelf and isHidden flags.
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

/**
 * 水平最新
 */
class HomeNewestHorAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onBindViewHolder(
        helper: QuickViewHolder,
        position: Int,
        item: BookItemEntity?
    ) {
        // run turns helper into the receiver, so setText and getView inside the block act on this
        // view holder.
        helper.run {
            setText(R.id.tv_book_name, item?.name?.name)
            setText(
                R.id.tv_book_author,
                context.getString(R.string.book_author, item?.authorsText())
            )
            setText(R.id.tv_book_des, item?.description?.name)
            getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
            // rv_tips gets a new row-direction FlexboxLayoutManager and NewsLabelAdapter on every
            // bind, replacing whatever was left by an earlier item; a null item passes null to
            // submitList.
            val rvTips = getView<RecyclerView>(R.id.rv_tips)
            val manager = FlexboxLayoutManager(context)
            manager.flexDirection = FlexDirection.ROW
            rvTips.layoutManager = manager

            val labelAdapter = NewsLabelAdapter()
            rvTips.adapter = labelAdapter
            labelAdapter.submitList(item?.labels)
            // Enabled unless isOnShelf is true; a null item or null flag counts as not on the
            // shelf.
            getView<ImageView>(R.id.iv_add_lib).isEnabled =
                item?.isOnShelf?.not() ?: true
            // Visible only when isHidden == true; otherwise GONE, which removes it from layout.
            getView<View>(R.id.tv_staff_read_only).visibility = if(item?.isHidden == true) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_newst_hor, parent)
    }
}
