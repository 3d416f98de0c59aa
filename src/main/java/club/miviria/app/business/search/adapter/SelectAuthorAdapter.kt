/*
 * Binds AuthorsEntity items as selectable chips and turns their isSelect flags into a filter
 * value. Item 0 is handled apart from the rest: getSelectedIds and getSelectedItems report no
 * selection list when it is selected. toggleItem clears it whenever any position is toggled, so
 * picking an author replaces that first choice.
 */
package club.miviria.app.business.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.net.entity.AuthorsEntity
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectAuthorAdapter : BaseQuickAdapter<AuthorsEntity, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_author, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AuthorsEntity?) {
        holder.setText(R.id.tv_author_name, item?.name?.name)
        val textView = holder.getView<TextView>(R.id.tv_author_name)
        textView.setTextColor(ColorUtils.getColor(if (item?.isSelect == true) R.color.color_theme else R.color.text_comment))
        textView.setBackgroundResource(if (item?.isSelect == true) R.drawable.shape_cate_select else R.drawable.shape_cate_no)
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

    fun getSelectedIds(): String {
        // Returns "-1" for an empty list or a selected item 0. Otherwise it joins the selected ids
        // with commas and drops the trailing comma, so selected ids a and c give "a,c".
        return if (items.isNotEmpty() && !items[0].isSelect) {
            val categoryId = StringBuilder()
            items.forEach {
                if (it.isSelect) {
                    categoryId.append(it.id).append(",")
                }
            }
            val result = categoryId.toString()
            if (result.isEmpty()) {
                // With nothing selected, item 0 is flagged again, without a redraw, and "-1" is
                // returned.
                items[0].isSelect = true
                "-1"
            } else {
                result.substring(0, result.length - 1)
            }
        } else {
            "-1"
        }
    }

    fun getSelectedItems(): List<AuthorsEntity>? {
        // Returns null in the same cases that give "-1" at once above. When nothing is selected,
        // it returns an empty list and leaves item 0 unflagged.
        return if (items.isNotEmpty() && !items[0].isSelect) {
            items.filter {
                it.isSelect
            }
        } else {
            null
        }
    }

    fun toggleItem(position: Int) {
        getItem(0)?.isSelect = false
        val item = getItem(position)
        if (item != null) {
            item.isSelect = !item.isSelect
            notifyDataSetChanged()
        }
    }


}
