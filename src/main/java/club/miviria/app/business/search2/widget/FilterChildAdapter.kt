/*
 * Shows category labels and lets a tap toggle the selected flag stored on each entity, then calls
 * the OnSelectListener. In single-select mode, selecting a label first unselects every item in the
 * adapter, while multi-select labels toggle independently.
 */
package club.miviria.app.business.search2.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.net.entity.CategoryLabelEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import listener.OnSelectListener

class FilterChildAdapter : BaseQuickAdapter<CategoryLabelEntity, QuickViewHolder>() {

    private var selectListener: OnSelectListener? = null
    private var singleSelect: Boolean = false

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_filter_child, parent)
    }

    fun setSelectListener(selectListener: OnSelectListener) {
        this.selectListener = selectListener
    }

    fun setSingleSelect(singleSelect: Boolean) {
        this.singleSelect = singleSelect
    }

    fun clearSelection() {
        if (!singleSelect) return // 只有单选模式才清空
        // Only the items this adapter currently holds are reset, so entities outside the current
        // list keep their flag.
        items.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CategoryLabelEntity?) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // A null or empty localName falls back to name.name, which may itself be null.
        if (item?.localName.isNullOrEmpty()) {
            tvName.text = item?.name?.name
        } else {
            tvName.text = item?.localName
        }

        tvName.isSelected = item?.selected == true
        // The view and the entity are updated together, so the highlight survives rebinding. In
        // single mode the clear runs before the tap is marked, otherwise it would undo the new
        // choice.
        tvName.setOnClickListener {
            if (tvName.isSelected) {
                // 当前已选中，取消选择
                tvName.isSelected = false
                item?.selected = false
            } else {
                // 当前未选中，清除其他选中项，设置为选中
                clearSelection()
                tvName.isSelected = true
                item?.selected = true
            }

            selectListener?.onSelect()
        }
    }
}
