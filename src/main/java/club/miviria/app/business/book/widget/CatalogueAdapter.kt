/*
 * Binds BookCatalogueEntity items to item_catalogue rows, showing each title and marking the
 * selected entry in two ways.
 */
package club.miviria.app.business.book.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import club.miviria.app.R
import club.miviria.app.entity.BookCatalogueEntity

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import android.view.View
import app.common.makeInvisible
import app.common.show

class CatalogueAdapter : BaseQuickAdapter<BookCatalogueEntity, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookCatalogueEntity?) {
        val llItem = holder.getView<LinearLayout>(R.id.ll_item)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val viewDot = holder.getView<View>(R.id.view_dot)

        // The selected state drives both the row's selected flag and the dot; a null item counts
        // as unselected.
        llItem.isSelected = item?.isSelected == true
        tvName.text = item?.title

        // Both branches are set so that a recycled holder from a selected row loses its dot;
        // unselected rows use makeInvisible rather than hide.
        if (item?.isSelected == true) {
            viewDot.show()
        } else {
            viewDot.makeInvisible()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_catalogue, parent)
    }
}
