/*
 * Binds each book into a HotPicksBookView cell that shows a rank number, with one adapter-wide
 * switch for whether ranks appear.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HotPicksBookRankAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {

    /**
     * Read only while binding, so a change affects only rows bound afterwards; nothing here
     * refreshes rows already on screen.
     */
    var rankVisible = true

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.layout_home_pick_view, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        val hotPicksBookView = holder.getView<HotPicksBookView>(R.id.hot_picks_book_view)
        hotPicksBookView.rankVisible = rankVisible
        if (item != null) {
            // Displayed rank is position plus 2, so the first item shows 2 and position 2 shows 4;
            // a null item skips bind but still receives rankVisible.
            hotPicksBookView.bind(position + 2, item)
        }
    }
}
