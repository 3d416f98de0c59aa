/*
 * Lays out ranked books in a two-column grid, with HotPicksBookRankAdapter as the adapter and rank
 * visibility forwarded to it.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.GridSpaceDecoration2
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util5.dp

class HotPicksBookRankRecyclerView : BaseRecyclerView<BookItemEntity> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun createAdapter(): BaseQuickAdapter<BookItemEntity, QuickViewHolder> = HotPicksBookRankAdapter()

    /**
     * Replaces the base initView without calling super, so this method alone sets the adapter, the
     * grid layout manager and the spacing.
     */
    override fun initView(context: Context, attrs: AttributeSet?) {
        adapter = baseAdapter
        layoutManager = GridLayoutManager(context, 2)
        // The first argument 2 matches the grid's span count; if the column count changes, both
        // values have to change together.
        addItemDecoration(
            GridSpaceDecoration2(
                2,
                16.dp,
                16.dp,
                0.dp,
                0.dp
            )
        )
    }

    /**
     * The safe cast leaves nothing changed if createAdapter returns another adapter type, and rows
     * already bound keep their old rank visibility until they are rebound.
     */
    fun setRankVisible(visible:Boolean){
        (baseAdapter as? HotPicksBookRankAdapter)?.rankVisible = visible
    }


}
