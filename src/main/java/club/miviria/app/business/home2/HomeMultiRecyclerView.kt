/*
 * A multi-type home list that keeps its HomeIndexAdapter from createAdapter so later calls can
 * reach it. updateOnShelfState and setOnHomeMultiItemClickListener both go through that reference
 * and do nothing while it is null.
 */
package club.miviria.app.business.home2

import android.content.Context
import android.util.AttributeSet
import app.book.listener.BookItemListener
import app.item.ItemTyped
import app.util5.DensityUtils
import club.miviria.app.entity.BookListEntity
import club.miviria.app.view.recyclerview.MultiItemRecyclerView
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import com.chad.library.adapter4.BaseMultiItemAdapter

class HomeMultiRecyclerView: MultiItemRecyclerView {

    private var adapter: HomeIndexAdapter? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)

        // Only the third spacing argument is non-zero, at 24dp.
        val decoration = VerticalSpaceDecoration(0, 0, DensityUtils.dp(24), 0, 0)

        addItemDecoration(decoration)
    }

    override fun createAdapter(): BaseMultiItemAdapter<ItemTyped> {
        adapter = HomeIndexAdapter(ArrayList())

        return adapter!!
    }

     /**
      * For each book in a BookListEntity row whose id is in bookIds, sets isOnShelf and sends a
      * partial update for that row with the book id as payload. A row with two matching books is
      * notified twice.
      */
     fun updateOnShelfState(bookIds: List<String>, state: Boolean) {
        getData().forEachIndexed { index, entity ->
            if (entity is BookListEntity) {
                entity.list?.forEach { book ->
                    if (bookIds.contains(book.id)) {
                        book.isOnShelf = state
                        adapter?.notifyItemChanged(index, book.id)
                    }
                }
            }
        }
    }

    fun setOnHomeMultiItemClickListener(listener: BookItemListener) {
        adapter?.setOnBookItemListener(listener)
    }
}
