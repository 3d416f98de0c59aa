/*
 * Shows the top level of a book's chapter tree, where each row with children nests a
 * ChapterChildAdapter list, which can nest a ChapterChild2Adapter list in turn. Expansion lives in
 * each Chapters item's isOpen flag: binding reads it to pick the arrow icon and the nested list's
 * visibility. The companion click handler flips it for second-level rows and rebinds the tapped
 * row.
 */
package club.miviria.app.business.book.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.hide
import app.common.show
import club.miviria.app.R
import club.miviria.app.net.entity.Chapters
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class ChapterAdapter : BaseQuickAdapter<Chapters, QuickViewHolder>() {
    override fun onBindViewHolder(helper: QuickViewHolder, position: Int, entry: Chapters?) {
        helper.setText(R.id.tv_title, entry?.name)
        val iv = helper.getView<ImageView>(R.id.iv_arrows)
        val rv = helper.getView<RecyclerView>(R.id.rv_chapter)
        val point = helper.getView<View>(R.id.view_points)

        // A chapter with null or empty children is a leaf. It shows a dot instead of the arrow,
        // and its nested list is hidden and emptied.
        if (entry?.children.isNullOrEmpty()) {
            iv.hide()
            point.show()
            rv.hide()
            // Clearing the adapter drops any child list left on a recycled holder by an expandable
            // chapter bound to it earlier.
            rv.adapter = null
        } else {
            iv.show()
            point.hide()
            if (entry?.isOpen == true) {
                rv.show()
                iv.setImageResource(R.mipmap.icon_chapter_open)
            } else {
                rv.hide()
                iv.setImageResource(R.mipmap.icon_chapter_close)
            }

            //二级标题
            val chapterChildAdapter = ChapterChildAdapter()
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = chapterChildAdapter
            chapterChildAdapter.submitList(entry?.children)
            chapterChildAdapter.setOnItemClickListener { adapter, view, itemPosition ->
                onChildItemClick(chapterChildAdapter, adapter, view, itemPosition)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_chapter, parent)
    }

    companion object {
        // Toggles the open state of a child chapter that has sub-chapters
        @JvmStatic
        fun onChildItemClick(
            chapterChildAdapter: ChapterChildAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = chapterChildAdapter.getItem(position)!!
            // Leaf children are ignored. notifyItemChanged rebinds only the toggled row, so
            // ChapterChildAdapter shows or hides its third-level list.
            if (!item.children.isNullOrEmpty()) {
                item.isOpen = !item.isOpen
                chapterChildAdapter.notifyItemChanged(position)
            }
        }
    }
}
