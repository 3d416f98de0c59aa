/*
 * Binds second-level chapter rows inside ChapterAdapter's nested lists, and nests a
 * ChapterChild2Adapter list under each row that has sub-chapters. ChapterAdapter.onChildItemClick
 * toggles a row's isOpen flag, which decides whether that nested list is visible. The companion
 * handler here does the same toggle for third-level rows.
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

class ChapterChildAdapter : BaseQuickAdapter<Chapters, QuickViewHolder>() {

    override fun onBindViewHolder(helper: QuickViewHolder, position: Int, entry: Chapters?) {
        helper.setText(R.id.tv_title, entry?.name)
        val iv = helper.getView<ImageView>(R.id.iv_arrows)
        val rv = helper.getView<RecyclerView>(R.id.rv_chapter)
        // A leaf hides the arrow and the nested list; the list keeps any adapter from an earlier
        // bind but stays hidden.
        if (entry?.children.isNullOrEmpty()) {
            iv.hide()
            rv.hide()
        } else {
            iv.show()
            // Here isOpen selects the arrow icon and whether the nested list is shown.
            if (entry?.isOpen == true) {
                iv.setImageResource(R.mipmap.icon_chapter_open)
                rv.show()
            } else {
                iv.setImageResource(R.mipmap.icon_chapter_close)
                rv.hide()
            }
            //三级标题
            val chapterChild2Adapter = ChapterChild2Adapter()
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = chapterChild2Adapter
            chapterChild2Adapter.submitList(entry?.children)
            chapterChild2Adapter.setOnItemClickListener { adapter, view, itemPosition ->
                onChild2ItemClick(chapterChild2Adapter, adapter, view, itemPosition)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_chapter_child_1, parent)
    }

    companion object {
        // Toggles the open state of a third-level chapter that has sub-chapters
        @JvmStatic
        fun onChild2ItemClick(
            chapterChild2Adapter: ChapterChild2Adapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            val item = chapterChild2Adapter.getItem(position)!!
            // Only third-level items with children of their own toggle. For example, tapping a
            // closed item at position 2 that has two sub-chapters sets isOpen to true, and
            // rebinding row 2 switches its arrow to the open icon.
            if (!item.children.isNullOrEmpty()) {
                item.isOpen = !item.isOpen
                chapterChild2Adapter.notifyItemChanged(position)
            }
        }
    }
}
