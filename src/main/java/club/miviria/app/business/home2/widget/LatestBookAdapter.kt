/*
 * Binds books to item_latest_book rows: cover, name, authors, a staff-only tag and labels. For a
 * null item the text and labels are null, and the staff tag stays hidden, because only isHidden ==
 * true shows it.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import club.miviria.app.R
import app.common.loadBookCover
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class LatestBookAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {

    /**
     * Shows or hides the label flow layout in each row. It is read on every bind, so rows already
     * bound need a refresh to reflect a change.
     */
    var rankVisible = true

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        val iconView = holder.getView<ImageView>(R.id.img_book)
        val nameView = holder.getView<TextView>(R.id.tv_name)
        val authorView = holder.getView<TextView>(R.id.tv_author)
        val staffReadOnlyView = holder.getView<TextView>(R.id.tv_staff_read_only)
        val flowLayout = holder.getView<LabelFlowLayout>(R.id.flow_layout)

        nameView.text = item?.name?.name
        authorView.text = item?.authorsText()
        iconView.loadBookCover(item?.coverUrl)
        staffReadOnlyView.visibility = if (item?.isHidden == true) View.VISIBLE else View.GONE
        // setData runs even when the row is then hidden, so the labels are still cleared or
        // rebuilt.
        flowLayout.setData(item?.labels)
        if (rankVisible) {
            app.common.show(flowLayout)
        } else {
            app.common.hide(flowLayout)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_latest_book, parent)
    }
}
