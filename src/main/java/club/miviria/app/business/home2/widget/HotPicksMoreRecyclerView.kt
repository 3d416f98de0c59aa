/*
 * Scrolling list of books whose rows come from HotPicksMoreAdapter. initView adds vertical spacing
 * of 16 dp. useGridLayout swaps in a two-column grid with grid spacing. updateShelfState changes
 * the shared data list in place and refreshes only the rows it touched.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.GridSpaceDecoration
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util5.DensityUtils

class HotPicksMoreRecyclerView : BaseRecyclerView<BookItemEntity> {
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> {
        return HotPicksMoreAdapter()
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)
        addItemDecoration(
            VerticalSpaceDecoration(
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(0),
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(16)
            )
        )
    }

    fun useGridLayout() {
        // Replaces the layout manager and the decorations that initView added, so call it after
        // construction.
        layoutManager = GridLayoutManager(context, 2)
        for (i in 0 until itemDecorationCount) {
            removeItemDecorationAt(i)
        }
        addItemDecoration(
            GridSpaceDecoration(2, DensityUtils.dpToPx(16), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16))
        )
    }

    fun updateShelfState(bookId: String, isOnShelf: Boolean) {
        data.forEachIndexed { position, book ->
            if (book.id == bookId) {
                book.isOnShelf = isOnShelf
                adapter?.notifyItemChanged(position)
            }
        }
    }
}
