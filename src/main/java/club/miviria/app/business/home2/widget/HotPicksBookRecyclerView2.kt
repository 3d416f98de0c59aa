/*
 * A variant of the hot-picks list that binds rows with HotPicksBookAdapter2 in a vertical
 * LinearLayoutManager and uses its own spacing.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util5.dp

class HotPicksBookRecyclerView2 : HotPicksBookRecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> = HotPicksBookAdapter2()

    /**
     * Does not call the parent's initView, so the parent's 16/16/16 decoration is never added; the
     * layout manager and adapter must therefore be set here.
     */
    override fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = LinearLayoutManager(context)
        adapter = baseAdapter
        // Matches the parent's spacing except the second value, which is 17dp here instead of
        // 16dp.
        addItemDecoration(VerticalSpaceDecoration(16.dp, 17.dp, 16.dp, 0, 0))
    }


}
