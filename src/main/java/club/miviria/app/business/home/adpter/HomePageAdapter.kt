/*
 * Binds each home section to a row made of a title and a nested horizontal RecyclerView, and
 * rebuilds that nested list on every bind. The section's webStyle picks one of four child
 * adapters, or a fallback for any other value or a null item. The two "double" styles first pair
 * the books through nextItem, so each child cell shows two books. Clicks in the child lists are
 * passed to the one shared listener as onBookOpen or onAddToShelf with a book id, or "" when no id
 * is found. Row views are recycled, so bind first clears what an earlier bind attached.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.HomePageEntity
import club.miviria.app.view.looppagerecyclerview.SpacesItemDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomePageAdapter : BaseQuickAdapter<HomePageEntity,QuickViewHolder>() {
    /**
     * Read only when a click fires, so a listener set after binding still gets clicks; while it is
     * null, clicks are dropped.
     */
    var listener: OnBookActionListener? = null
    fun setListenerNonNull(clickListener: OnBookActionListener) {
        this.listener = clickListener
    }
    interface OnBookActionListener {
        fun onBookOpen(bookId: String)
        fun onAddToShelf(bookId: String)
    }
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_page, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: HomePageEntity?
    ) {

        //标题
        holder.setText(R.id.tv_title, item?.name?.name)
        //具体子项内容
        val rc = holder.getView<RecyclerView>(R.id.rv_item)
        (rc.getTag(R.id.rv_item) as? PagerSnapHelper)?.attachToRecyclerView(null)
        // Together with detaching the PagerSnapHelper kept in the tag just above, this resets a
        // recycled row. Without it, each rebind would stack another SpacesItemDecoration and a row
        // could keep paging from a former horizontal style.
        while (rc.itemDecorationCount > 0) rc.removeItemDecorationAt(0)
        // A null item falls through to the else branch, because no listed style matches null.
        when(item?.webStyle){
            "vertical_single"->{
                val adapter = HomeRecomendAdapter()
                rc.layoutManager = LinearLayoutManager(rc.context, LinearLayoutManager.HORIZONTAL, false)
                rc.adapter = adapter
                rc.addItemDecoration(SpacesItemDecoration())
                adapter.submitList(item.booksList)
                adapter.setOnItemClickListener { adapter, view, position ->
                    listener?.onBookOpen(adapter.getItem(position)?.id ?:"")
                }
                adapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
                    listener?.onAddToShelf(adapter.getItem(position)?.id ?:"")
                }
                adapter.setOnItemClickListener{ adapter, view, position ->
                    listener?.onBookOpen(adapter.getItem(position)?.id ?:"")
                }
            }
            "vertical_double"->{
                val adapter = HomeRecomendDoubleAdapter()
                rc.layoutManager = LinearLayoutManager(rc.context, LinearLayoutManager.HORIZONTAL, false)
                rc.adapter = adapter
                rc.addItemDecoration(SpacesItemDecoration())
                val booksList = item.booksList
                // Books at even indexes start a new cell, and each odd-index book becomes that
                // cell's nextItem. For example, [A, B, C, D, E] becomes [A→B, C→D, E→null]. Index
                // 0 is always added first, so the last cell always exists. The entities themselves
                // are changed, not copies.
                val combinedList = mutableListOf<BookItemEntity>()
                booksList?.forEachIndexed { index, item ->
                    if (index % 2 == 0) {
                        combinedList.add(item)
                    } else {
                        val lastIndex = combinedList.size - 1
                        combinedList[lastIndex].nextItem = item
                    }
                }
                adapter.submitList(combinedList)
                adapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
                    listener?.onAddToShelf(adapter.getItem(position)?.id ?: "")
                }
                // Buttons in the second slot act on nextItem. An odd last cell has no partner, so
                // it passes "".
                adapter.addOnItemChildClickListener(R.id.iv_add_lib2) { adapter, view, position ->
                    listener?.onAddToShelf(adapter.getItem(position)?.nextItem?.id ?: "")
                }
                adapter.addOnItemChildClickListener(R.id.item1){ adapter, view, position ->
                    listener?.onBookOpen(adapter.getItem(position)?.id ?:"")
                }
                adapter.addOnItemChildClickListener(R.id.item2){ adapter, view, position ->
                    listener?.onBookOpen(adapter.getItem(position)?.nextItem?.id ?:"")
                }
            }
            "horizontal_single"->{
                val adapter = HomePageHorAdapter()
                // attachToRecyclerView throws if the view already has another fling listener, so
                // any such listener left from an earlier bind is cleared first.
                rc.onFlingListener = null
                val stopTnapHelper = PagerSnapHelper()
                stopTnapHelper.attachToRecyclerView(rc)
                // Stored in the tag so that the next bind of this recycled view can find the
                // helper and detach it.
                rc.setTag(R.id.rv_item, stopTnapHelper)
                rc.layoutManager = LinearLayoutManager(rc.context, LinearLayoutManager.HORIZONTAL, false)
                rc.adapter = adapter
                adapter.submitList(item.booksList)
                adapter.setOnItemClickListener { adapter, view, position ->
                    listener?.onBookOpen(adapter.getItem(position)?.id ?:"")
                }
                adapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
                    listener?.onAddToShelf(adapter.getItem(position)?.id ?:"")
                }
            }
            "horizontal_double"->{
                val adapter = HomePageHorDoubleAdapter()
                rc.onFlingListener = null
                val stopTnapHelper = PagerSnapHelper()
                stopTnapHelper.attachToRecyclerView(rc)
                rc.setTag(R.id.rv_item, stopTnapHelper)
                rc.layoutManager = LinearLayoutManager(rc.context, LinearLayoutManager.HORIZONTAL, false)
                rc.adapter = adapter
                val booksList = item.booksList
                val combinedList = mutableListOf<BookItemEntity>()
                booksList?.forEachIndexed { index, item ->
                    if (index % 2 == 0) {
                        combinedList.add(item)
                    } else {
                        val lastIndex = combinedList.size - 1
                        combinedList[lastIndex].nextItem = item
                    }
                }
                adapter.submitList(combinedList)
                adapter.addOnItemChildClickListener(R.id.iv_add_lib){ adapter, view, position ->
                    listener?.onAddToShelf(adapter.getItem(position)?.id ?:"")
                }
                adapter.addOnItemChildClickListener(R.id.iv_add_lib_double){ adapter, view, position ->
                    listener?.onAddToShelf(adapter.getItem(position)?.nextItem?.id ?:"")
                }
                adapter.addOnItemChildClickListener(R.id.item1){ adapter, view, position ->
                    listener?.onBookOpen(adapter.getItem(position)?.id ?:"")
                }
                adapter.addOnItemChildClickListener(R.id.item2){ adapter, view, position ->
                    listener?.onBookOpen(adapter.getItem(position)?.nextItem?.id ?:"")
                }
            }
            else->{
                // The fallback reads books rather than booksList. It adds no spacing decoration
                // and no click listeners, so items in this list send nothing to the listener.
                val adapter = HomeNewAdapter()
                rc.layoutManager = LinearLayoutManager(rc.context, LinearLayoutManager.HORIZONTAL, false)
                rc.adapter = adapter
                adapter.submitList(item?.books)
            }
        }


    }
}
