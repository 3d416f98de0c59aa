/*
 * A variant of the hot-picks list that binds rows with HotPicksBookAdapter2 in a vertical
 * LinearLayoutManager and uses narrower spacing.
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

class HotPicksBookRecyclerView3 : HotPicksBookRecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> = HotPicksBookAdapter2()

    /**
     * Skips the parent's initView, so only the decoration added here applies, and the layout
     * manager and adapter are set here as well.
     */
    override fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = LinearLayoutManager(context)
        adapter = baseAdapter
        // Compared with the parent's 16/16/16, the first and third values are 14dp and the second
        // stays 16dp.
        addItemDecoration(VerticalSpaceDecoration(14.dp, 16.dp, 14.dp, 0, 0))
    }


}
