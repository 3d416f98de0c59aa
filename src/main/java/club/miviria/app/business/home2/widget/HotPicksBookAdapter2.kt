/*
 * Differs from HotPicksBookAdapter only in row layout: each view holder, for any viewType, is
 * built from item_hot_picks2.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HotPicksBookAdapter2 : HotPicksBookAdapter() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_hot_picks2, parent)
    }
}
