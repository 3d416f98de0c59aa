/*
 * Binds one book per row into the item_remcomend layout. Each row shows the name, an author line
 * built from the book_author string resource, the description, the cover, the labels, an add
 * button and a marker view tied to isHidden. The labels are laid out in wrapping rows by a Flexbox
 * manager, with each line centered.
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
import com.google.android.flexbox.JustifyContent

class HomeRecomendAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        holder.setText(R.id.tv_book_name, item?.name?.name)
            .setText(R.id.tv_book_author, context.getString(R.string.book_author, item?.authorsText()))
            .setText(R.id.tv_book_des, item?.description?.name)
        holder.getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        holder.getView<RecyclerView>(R.id.rv_tips).apply {
            // This uses the adapter's context, because an unqualified context inside apply would
            // be the RecyclerView's. A fresh manager and label adapter replace the old ones on
            // each bind.
            layoutManager = FlexboxLayoutManager(this@HomeRecomendAdapter.context).apply {
                flexDirection = FlexDirection.ROW
                 // CENTER centers each wrapped line of labels instead of using the default start
                 // alignment.
                 justifyContent = JustifyContent.CENTER
            }
            val tipAdapter = NewsLabelAdapter()
            adapter = tipAdapter
            tipAdapter.submitList(item?.labels)
        }
        holder.getView<ImageView>(R.id.iv_add_lib).apply {
            // A null isOnShelf leaves the button enabled; only true disables it.
            isEnabled = item?.isOnShelf != true
        }
        holder.getView<View>(R.id.tv_staff_read_only).setVisibility(if(item?.isHidden==true) View.VISIBLE else View.GONE)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_remcomend, parent)
    }
}
