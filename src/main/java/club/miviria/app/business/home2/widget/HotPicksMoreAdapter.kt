/*
 * Binds each BookItemEntity to the HotPicksBookTopView inside an item_hot_picks_more row and
 * numbers ranks from the position plus one, so the item at position 0 gets the first badge.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HotPicksMoreAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        val hotPicksView = holder.getView<HotPicksBookTopView>(R.id.hot_picks_view)
        // For a null item the view keeps whatever it showed before.
        if (item != null) {
            hotPicksView.bind(position + 1, item)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_hot_picks_more, parent)
    }
}
