/*
 * A vertical list of read-book rows with spaced rows that can switch to a two-column grid.
 * setAdapterRankVisible passes the rank flag to the adapter. markOnShelf sets the on-shelf flag on
 * loaded items that match and redraws only those rows.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import app.util5.DensityUtils
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.GridSpaceDecoration
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder

open class FullWidthReadBookRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseRecyclerView<BookItemEntity>(context, attrs) {
    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> {
        return FullWidthReadBookAdapter()
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)
        // Added after super.initView; the first three values are 12dp each and the last two are
        // zero.
        addItemDecoration(
            VerticalSpaceDecoration(
                DensityUtils.dp(12),
                DensityUtils.dp(12),
                DensityUtils.dp(12),
                0,
                0
            )
        );
    }


    /**
     * Puts a 2-span grid in place of the current layout manager and adds grid spacing of 16dp,
     * 16dp and 24dp.
     */
    fun resetGridLayout() {
        layoutManager = QuickGridLayoutManager(context, 2)

        //去除item分隔线
        val topDecorationCount = itemDecorationCount
        for (t in 0 until topDecorationCount) {
            removeItemDecorationAt(t)
        }
        addItemDecoration(
            GridSpaceDecoration(2, DensityUtils.dp(16), DensityUtils.dp(16), DensityUtils.dp(24))
        )
    }

    fun setAdapterRankVisible(visible: Boolean) {
        // Does nothing unless baseAdapter is a FullWidthReadBookAdapter.
        if (baseAdapter is FullWidthReadBookAdapter) {
            (baseAdapter as FullWidthReadBookAdapter).rankVisible = visible
        }
    }

    fun markOnShelf(bookId: String?) {
        // Every loaded item is checked, so duplicate ids are all marked; a null bookId matches no
        // item that has a non-null id.
        data.forEachIndexed { i, item ->
            if (item.id == bookId) {
                item.isOnShelf = true
                // Notifies each changed index on its own so the other rows are not rebound.
                baseAdapter.notifyItemChanged(i)
            }

        }

    }
}
