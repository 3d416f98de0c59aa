/*
 * A two-column grid form of the full-width book list that uses FullWidthBookAdapter2 and grid
 * spacing instead of row spacing.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.common.dpToPx
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.GridSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FullWidthBookRecyclerView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FullWidthBookRecyclerView(context, attrs) {
    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> {
        return FullWidthBookAdapter2()
    }

    /**
     * Does not call super.initView, so the parent's 12dp vertical decoration is never added;
     * instead it sets a two-column grid, attaches baseAdapter and adds grid spacing of 16dp, 16dp
     * and 24dp for 2 spans.
     */
    override fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = GridLayoutManager(context, 2)
        adapter = baseAdapter
        addItemDecoration(GridSpaceDecoration(2, dpToPx(16), dpToPx(16), dpToPx(24)))
    }

}
