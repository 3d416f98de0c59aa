/*
 * Lays out category labels in a grid backed by FilterChildAdapter, with two columns and dp-based
 * spacing by default. It forwards selection mode and the select listener to that adapter.
 * useThreeColumns replaces both the layout manager and the spacing decoration with three-column
 * versions.
 */
package club.miviria.app.business.search2.widget

import android.content.Context
import android.util.AttributeSet
import club.miviria.app.net.entity.CategoryLabelEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.GridSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util5.DensityUtils
import listener.OnSelectListener

class FilterChildRecyclerView : BaseRecyclerView<CategoryLabelEntity> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun createAdapter(): BaseQuickAdapter<CategoryLabelEntity, QuickViewHolder> {
        return FilterChildAdapter()
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        // The first GridSpaceDecoration argument follows the column count: 2 here and 3 in
        // useThreeColumns.
        layoutManager = QuickGridLayoutManager(context, 2)
        adapter = baseAdapter

        // 添加空格
        addItemDecoration(GridSpaceDecoration(
            2,
            DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(16)
        ))
    }

    fun useThreeColumns() {
        layoutManager = QuickGridLayoutManager(context, 3)
        // 清除原有装饰
        val deco_count: Int = getItemDecorationCount()
        for (i in 0..<deco_count) {
            removeItemDecorationAt(i)
        }

        // 添加空格
        addItemDecoration(GridSpaceDecoration(
            3,
            DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(16)
        ))
    }

    fun setSingleSelect(singleSelect: Boolean) {
        // The safe cast makes this a no-op if baseAdapter is not a FilterChildAdapter.
        // createAdapter supplies one, so normally the call goes through.
        val adapter = baseAdapter as? FilterChildAdapter
        adapter?.setSingleSelect(singleSelect)
    }

    fun setOnSelectListener(selectListener: OnSelectListener) {
        val adapter = baseAdapter as? FilterChildAdapter
        adapter?.setSelectListener(selectListener)
    }
}
