/*
 * Binds rows that each show one book and, when the book has a nextItem, a second book in the item2
 * slot of the item_home_page_hor_double layout. Both slots fill the same views: name, author line,
 * description, cover, a Flexbox label list and an add button whose enabled state follows
 * isOnShelf. The second slot is filled only when nextItem is present; otherwise only its
 * visibility changes.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.loadBookCover
import app.common.setVisible
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class HomePageHorDoubleAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        holder.setText(R.id.tv_book_name, item?.name?.name)
            .setText(R.id.tv_book_author, context.getString(R.string.book_author, item?.authorsText()))
            .setText(R.id.tv_book_des, item?.description?.name)
        holder.getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        holder.getView<RecyclerView>(R.id.rv_tips).apply {
            // The adapter's context is named explicitly because an unqualified context inside this
            // apply would be the RecyclerView's own. Each bind makes a new layout manager and
            // label adapter, replacing what a recycled holder had.
            layoutManager = FlexboxLayoutManager(this@HomePageHorDoubleAdapter.context).apply {
                flexDirection = FlexDirection.ROW
            }
            val tipAdapter = NewsLabelAdapter()
            adapter = tipAdapter
            tipAdapter.submitList(item?.labels)
        }
        holder.getView<ImageView>(R.id.iv_add_lib).apply {
            // A null isOnShelf counts as not on the shelf, so the button stays enabled; only true
            // disables it.
            isEnabled = item?.isOnShelf != true
        }
        // value is not used
        item.toString()

        val item2= holder.getView<View>(R.id.item2)
        holder.getView<View>(R.id.tv_staff_read_only_1).apply {
            // The androidx isVisible setter uses GONE, not INVISIBLE, when isHidden is false or
            // null, so the view takes no space.
            isVisible = item?.isHidden == true
        }
        if (item?.nextItem!=null){
            item2.setVisible(true)
            holder.setText(R.id.tv_book_name_double, item?.nextItem?.name?.name)
                .setText(R.id.tv_book_author_double, context.getString(R.string.book_author, item?.nextItem?.authorsText()))
                .setText(R.id.tv_book_des_double, item?.nextItem?.description?.name)
            holder.getView<ImageView>(R.id.iv_book_double).loadBookCover(item?.nextItem?.coverUrl)
            holder.getView<RecyclerView>(R.id.rv_tips_double).apply {
                layoutManager = FlexboxLayoutManager(this@HomePageHorDoubleAdapter.context).apply {
                    flexDirection = FlexDirection.ROW
                }
                val tipAdapter = NewsLabelAdapter()
                adapter = tipAdapter
                tipAdapter.submitList(item?.nextItem?.labels)
            }
            holder.getView<ImageView>(R.id.iv_add_lib_double).apply {
                // Here the button is enabled only when isOnShelf is exactly false; a null value
                // disables it.
                isEnabled = item?.nextItem?.isOnShelf == false
            }
            // value is not used
            item?.nextItem.toString()
            holder.getView<View>(R.id.tv_staff_read_only_2).apply {
                isVisible = item?.nextItem?.isHidden == true
            }
        }else{
            // The second slot's views are not rebound in this branch, so hiding item2 keeps a
            // recycled holder's earlier second book out of sight.
            item2.setVisible(false)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_page_hor_double, parent)
    }
}
