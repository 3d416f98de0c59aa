/*
 * Shows book items in a grid, two columns by default, with the adapter built by createAdapter.
 * switchToThreeColumns rebuilds the layout and spacing for three columns and turns on the
 * adapter's rankVisible flag. updateOnShelf changes shelf state in the data and redraws only the
 * affected rows.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.GridSpaceDecoration
import app.util5.DensityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder

open class LatestBookRecyclerView : BaseRecyclerView<BookItemEntity> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?):
            super(context, attributeSet) {

    }

    /**
     * Sets up a two-column grid and its spacing decoration; LatestBookRecyclerView2 overrides this
     * to change the column count and spacing.
     */
    override fun initView(context: Context, attributeSet: AttributeSet?) {
        layoutManager = QuickGridLayoutManager(context, 2)
        adapter = baseAdapter
        addItemDecoration(GridSpaceDecoration(2, DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(16)))
    }

    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> {
        return LatestBookAdapter()
    }

    fun switchToThreeColumns(){
        setLabelFlowVisible(true)
        layoutManager = QuickGridLayoutManager(context, 3)
        for (i in 0 until itemDecorationCount){
            removeItemDecorationAt(i)
        }
        addItemDecoration(GridSpaceDecoration(3, DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(16)))
    }

    /**
     * Updates every item whose id matches, not just the first, and notifies each changed index;
     * with no match nothing changes or redraws.
     */
    fun updateOnShelf(bookId: String, onShelf: Boolean){
        data.forEachIndexed { index, bookItemEntity ->
            if (bookItemEntity.id == bookId){
                bookItemEntity.isOnShelf = onShelf
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Has no effect unless the adapter is a LatestBookAdapter.
     */
    fun setLabelFlowVisible(isShow: Boolean) {
        (baseAdapter as? LatestBookAdapter)?.rankVisible = isShow
    }
}
