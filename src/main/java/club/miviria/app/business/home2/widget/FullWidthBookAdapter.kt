/*
 * Binds each book to a full-width row inflated from item_full_width_book, showing the name, the
 * trimmed author text, the cover and a label row, plus a staff-read-only marker shown only for
 * hidden books.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

open class FullWidthBookAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    /**
     * The item may be null; then the text fields get null, the cover loader gets a null URL, the
     * marker is hidden and the label layout receives null.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        val img_book = holder.getView<ImageView>(R.id.img_book)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_author = holder.getView<TextView>(R.id.tv_author)
        val tv_staff_read_only = holder.getView<TextView>(R.id.tv_staff_read_only)
        val flow_layout = holder.getView<LabelFlowLayout>(R.id.flow_layout)
        tv_name.text = item?.name?.name
        tv_author.text = item?.authorsText()?.trim()
        img_book.loadBookCover(item?.coverUrl)
        // For example, isHidden true shows the marker, while a null item or isHidden false uses
        // GONE so the marker takes no space.
        tv_staff_read_only.visibility =
            if (item != null && item.isHidden) View.VISIBLE else View.GONE
        flow_layout.setData(item?.labels)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_full_width_book, parent)
    }
}
