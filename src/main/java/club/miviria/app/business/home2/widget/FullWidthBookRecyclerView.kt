/*
 * A vertical list of full-width book rows that plugs FullWidthBookAdapter into the
 * BaseRecyclerView setup and adds spacing between rows.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import app.common.dpToPx
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

open class FullWidthBookRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseRecyclerView<BookItemEntity>(context, attrs) {
    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> {
        return FullWidthBookAdapter()
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)
        // Runs after super.initView so the base setup is done first; 12dp in the second position
        // is the only nonzero spacing value.
        addItemDecoration(VerticalSpaceDecoration(0, dpToPx(12), 0, 0, 0))
    }

}
