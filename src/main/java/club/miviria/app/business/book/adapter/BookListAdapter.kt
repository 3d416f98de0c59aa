/*
 * Binds one book to a list card showing its name, author line, cover, a row of labels, an
 * add-to-shelf button and a staff-only marker. Each bind builds a new FlexboxLayoutManager and
 * NewsLabelAdapter for the nested label list. Because of this, a recycled card shows only the
 * labels of the entry it is bound to.
 */
package club.miviria.app.business.book.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImage
import club.miviria.app.R
import club.miviria.app.business.home.adpter.NewsLabelAdapter
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class BookListAdapter :
    BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {

    override fun onBindViewHolder(helper: QuickViewHolder, position: Int, entry: BookItemEntity?) {
        helper.setText(R.id.tv_book_name, entry?.name?.name)
        helper.setText(
            R.id.tv_book_author,
            context.getString(R.string.book_author, entry?.authorsText()).trim()
        )
        helper.getView<ImageView>(R.id.iv_book).loadImage(entry?.coverUrl)
        val flexbox = helper.getView<RecyclerView>(R.id.rv_tips)
        flexbox.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
        }
        val labelAdapter = NewsLabelAdapter()
        flexbox.adapter = labelAdapter
        labelAdapter.submitList(entry?.labels)//加载标签
        // The add button is disabled only when the book is known to be on the shelf; a null entry
        // or a null flag leaves it enabled.
        helper.getView<ImageView>(R.id.iv_add_lib).isEnabled = !(entry?.isOnShelf ?: false)
        helper.getView<View>(R.id.tv_staff_read_only).visibility =
            if (entry?.isHidden == true) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.tv_book_des).text = entry?.description?.name
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_book, parent)
    }

}
