/*
 * Binds LabelEntity items into the same chip layout as the category list, with the selection held
 * in each item's isSelect flag and redrawn through notifyDataSetChanged. selectFirst, selectItem
 * and selectById give a single choice by clearing every flag first. toggleItem flips one flag and
 * leaves the others, so several picks can be built up.
 */
package club.miviria.app.business.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.common.setVisible
import club.miviria.app.R
import club.miviria.app.net.entity.LabelEntity
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import android.view.View

class SearchLabelAdapter : BaseQuickAdapter<LabelEntity, QuickViewHolder>() {

    override fun onBindViewHolder(helper: QuickViewHolder, position: Int, item: LabelEntity?) {
        helper.setText(R.id.tv_content, item?.name?.name)
        helper.getView<View>(R.id.view_start).setVisible(helper.adapterPosition == 0)
        val textView = helper.getView<TextView>(R.id.tv_content)
        textView.setTextColor(ColorUtils.getColor(if (item?.isSelect == true) R.color.color_theme else R.color.text_comment))
        textView.setBackgroundResource(if (item?.isSelect == true) R.drawable.shape_cate_select else R.drawable.shape_cate_no)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_child_cate, parent)
    }

    fun selectById(id: String): Int {
        // Position stays 0 when no id matches, which a caller cannot tell apart from a match at
        // index 0.
        var position = 0
        items.forEachIndexed { index, it ->
            if (id == it.id) {
                it.isSelect = true
                position = index
            } else {
                it.isSelect = false
            }
        }
        notifyDataSetChanged()
        return position
    }

    fun selectFirst() {
        items.forEach {
            it.isSelect = false
        }
        getItem(0)?.isSelect = true
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        items.forEach {
            it.isSelect = false
        }
        getItem(position)?.isSelect = true
        notifyDataSetChanged()
    }

    fun toggleItem(position: Int) {
        // Item 0 is cleared before the flip, so toggleItem(0) always ends with item 0 selected.
        // Toggling any other position deselects item 0 and keeps the earlier picks.
        getItem(0)?.isSelect = false
        val item = getItem(position)
        if (item != null) {
            // The redraw runs only when the position exists; otherwise the cleared item 0 is not
            // redrawn.
            item.isSelect = !item.isSelect
            notifyDataSetChanged()
        }
    }

}
