/*
 * Shows CateEntity items as selectable chips and keeps the selection as the isSelect flag on each
 * item in the adapter's own list. Every select method rewrites those flags across the whole list
 * and then calls notifyDataSetChanged, so onBindViewHolder re-reads the flags to choose text
 * colour and background.
 */
package club.miviria.app.business.search.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.setVisible
import club.miviria.app.R
import club.miviria.app.net.entity.CateEntity
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SearchChildAdapter : BaseQuickAdapter<CateEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_child_cate, parent)
    }

    override fun onBindViewHolder(helper: QuickViewHolder, position: Int, item: CateEntity?) {
        helper.setText(R.id.tv_content, item?.name?.name)
        helper.getView<View>(R.id.view_start).setVisible(helper.adapterPosition == 0)
        val textView = helper.getView<TextView>(R.id.tv_content)
        textView.setTextColor(ColorUtils.getColor(if (item?.isSelect == true) R.color.color_theme else R.color.text_comment))
        textView.setBackgroundResource(if (item?.isSelect == true) R.drawable.shape_cate_select else R.drawable.shape_cate_no)
    }

    fun selectFirst() {
        items.forEach {
            it.isSelect = false
        }
        // When getItem returns null, the safe call skips the write, so every flag stays cleared.
        getItem(0)?.isSelect = true
        notifyDataSetChanged()
    }

    /**
     * Selects each item whose id equals id and returns the index of the last match. With ids [a,
     * b, c] and id b it returns 1. With no match, every flag ends cleared and it returns 0, which
     * is also a real index.
     */
    fun selectById(id: String): Int {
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

    fun selectItem(position: Int) {
        items.forEach {
            it.isSelect = false
        }
        getItem(position)?.isSelect = true
        notifyDataSetChanged()
    }

}
