/*
 * Binds books into item_full_width_read_book rows, each drawn by a HotPicksBookTopView that gets a
 * rank counted from 1 and a flag shared by all rows.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FullWidthReadBookAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    /**
     * Read on every bind, so a change reaches a row only when that row is bound again.
     */
    public var rankVisible: Boolean = true;
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        val view = holder.getView<HotPicksBookTopView>(R.id.book_top_view)
        view.rankVisible = rankVisible
        if (item != null) {
            // The rank is position + 1, so the first row shows 1; a null item still gets the flag
            // but is not bound.
            view.bind(position + 1, item)
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_full_width_read_book, parent)
    }
}
