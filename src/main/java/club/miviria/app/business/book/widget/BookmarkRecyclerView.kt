/*
 * Shows NoteItemDataModel items through BookmarkAdapter and adds dp-based row spacing after the
 * base class setup.
 */
package club.miviria.app.business.book.widget

import android.content.Context
import android.util.AttributeSet

import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel

import app.util5.DensityUtils

class BookmarkRecyclerView : BaseRecyclerView<NoteItemDataModel> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun createAdapter(): BaseQuickAdapter<NoteItemDataModel, QuickViewHolder> {
        return BookmarkAdapter()
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)
        // Each value goes through dpToPx, with 8 dp first and 16 dp for the other four; the order
        // follows VerticalSpaceDecoration's constructor.
        addItemDecoration(VerticalSpaceDecoration(DensityUtils.dpToPx(8), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16)))
    }
}
