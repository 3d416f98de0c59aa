/*
 * Inherits FullWidthBookAdapter and only replaces its row layout: every view holder is inflated
 * from item_full_width_book2, whatever the viewType.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FullWidthBookAdapter2 : FullWidthBookAdapter() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_full_width_book2, parent)
    }
}
