/*
 * Binds rows of up to two books into the item_double layout: the first from the row's item and the
 * second from its nextItem. Each slot shows the name, author line, description, cover, a centered
 * Flexbox label list, an add button and a marker view tied to isHidden. When nextItem is null, the
 * item2 container is hidden and its views are left as they were.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.hide
import app.common.loadBookCover
import app.common.show
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class HomeRecomendDoubleAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        holder.setText(R.id.tv_book_name, item?.name?.name)
            .setText(R.id.tv_book_author, context.getString(R.string.book_author, item?.authorsText()))
            .setText(R.id.tv_book_des, item?.description?.name)
        holder.getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        holder.getView<RecyclerView>(R.id.rv_tips).apply {
            // The adapter's context is named explicitly because context inside this apply would
            // mean the RecyclerView's own.
            layoutManager = FlexboxLayoutManager(this@HomeRecomendDoubleAdapter.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }

            val tipAdapter = NewsLabelAdapter()
            adapter = tipAdapter
            tipAdapter.submitList(item?.labels)
        }
        holder.getView<ImageView>(R.id.iv_add_lib).apply {
            // A null isOnShelf counts as not on the shelf, so the button stays enabled.
            isEnabled = item?.isOnShelf != true
        }
        holder.getView<View>(R.id.tv_staff_read_only_1).setVisibility(if(item?.isHidden==true) View.VISIBLE else View.GONE)

        // Reading nextItem once into a local lets the null check below smart-cast next, so no safe
        // calls are needed on it.
        val next = item?.nextItem
        val item2= holder.getView<View>(R.id.item2)

        if(next!=null){
            item2.show()
            holder.setText(R.id.tv_book_name2, next.name?.name)
                .setText(R.id.tv_book_author2, context.getString(R.string.book_author, next.authorsText()))
                .setText(R.id.tv_book_des2, next.description?.name)
            holder.getView<ImageView>(R.id.iv_book2).loadBookCover(next.coverUrl)
            holder.getView<RecyclerView>(R.id.rv_tips2).apply {
                layoutManager = FlexboxLayoutManager(this@HomeRecomendDoubleAdapter.context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.CENTER
                }

                val tipAdapter = NewsLabelAdapter()
                adapter = tipAdapter
                tipAdapter.submitList(next.labels)
            }
            holder.getView<ImageView>(R.id.iv_add_lib2).apply {
                // Unlike the first slot, this button is enabled only when isOnShelf is exactly
                // false, so a null value disables it.
                isEnabled = item?.nextItem?.isOnShelf == false
            }
            // The marker uses GONE rather than INVISIBLE, so it takes no space when isHidden is
            // false or null.
            holder.getView<View>(R.id.tv_staff_read_only_2).setVisibility(if(item?.nextItem?.isHidden==true) View.VISIBLE else View.GONE)
        }else{
            item2.hide()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_double, parent)
    }
}
