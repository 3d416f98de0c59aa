/*
 * Binds third-level chapter rows: the title, the marker dot, and, for chapters with children, an
 * open or closed arrow chosen from isOpen. It builds no nested list, so it is the deepest level
 * displayed. ChapterChildAdapter's click handler flips isOpen and calls notifyItemChanged, which
 * rebinds the row here to refresh the arrow.
 */
package club.miviria.app.business.book.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.show
import club.miviria.app.R
import club.miviria.app.net.entity.Chapters
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class ChapterChild2Adapter : BaseQuickAdapter<Chapters, QuickViewHolder>() {

    override fun onBindViewHolder(helper: QuickViewHolder, position: Int, entry: Chapters?) {
        helper.setText(R.id.tv_title, entry?.name)
        val iv = helper.getView<ImageView>(R.id.iv_arrows)
        val point = helper.getView<View>(R.id.view_points)
        if (entry?.children.isNullOrEmpty()) {
            point.show()
        } else {
            point.show()
            if (entry?.isOpen == true) {
                iv.setImageResource(R.mipmap.icon_chapter_open)
            } else {
                iv.setImageResource(R.mipmap.icon_chapter_close)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_chapter_child_2, parent)
    }

}
