/*
 * Shows hot-pick books in a vertical list bound by HotPicksBookAdapter, keeping the base class
 * setup and adding spacing between rows.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util5.dp

/**
 * Open so HotPicksBookRecyclerView2 and HotPicksBookRecyclerView3 can reuse it with a different
 * adapter and spacing.
 */
open class HotPicksBookRecyclerView : BaseRecyclerView<BookItemEntity> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> = HotPicksBookAdapter()

    override fun initView(context: Context, attrs: AttributeSet?) {
        // super runs first so the base setup is in place before the decoration is added.
        super.initView(context, attrs)
        addItemDecoration(VerticalSpaceDecoration(16.dp, 16.dp, 16.dp, 0, 0))
    }


}
