/*
 * A list view of cached books that owns a BookCacheAdapter and tracks multi-selection over its
 * items. Selection lives in each entity's selected flag. A checkbox tap in the adapter triggers a
 * full recount, while selectAll reports its totals directly. Both push a state change and an
 * enabled flag to the StatusCallback. Removal finds an item by its local path.
 */
package club.miviria.app.business.cache.widget

import android.content.Context
import android.util.AttributeSet
import app.book.BookCacheEntity
import app.callbacks.BooleanCallback
import app.callbacks.StatusCallback
import app.util5.dp
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class BookCacheRecyclerView : BaseRecyclerView<BookCacheEntity> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)


    /**
     * Receives selection totals; while it is null, the totals are dropped.
     */
    private var listener: StatusCallback? = null

    override fun initView(context: Context, attributeSet: AttributeSet?) {
        super.initView(context, attributeSet)
        // Row spacing values are given in dp and converted to pixels.
        addItemDecoration(
            VerticalSpaceDecoration(
                8.dp,
                16.dp,
                16.dp,
                16.dp,
                16.dp
            )
        )
    }

    override fun createAdapter(): BaseQuickAdapter<BookCacheEntity, QuickViewHolder> {
        return BookCacheAdapter().apply {
            // Each user toggle recounts the whole list rather than adjusting a running total.
            this.listener = object : BooleanCallback {
                override fun onToggle(selected: Boolean) {
                    notifySelectionChanged()
                }
            }
        }
    }

    /**
     * Builds a new list on each read, keeping items whose selected is true in adapter order; a
     * null flag counts as unselected.
     */
    val selectedFile: MutableList<BookCacheEntity>
        get() {
            val list = mutableListOf<BookCacheEntity>()
            baseAdapter.items.forEach {
                if (it.selected == true) {
                    list.add(it)
                }
            }
            return list
        }

    fun setMultiSelectMode(enable: Boolean) {
        // If the adapter is not a BookCacheAdapter, the call does nothing.
        if (baseAdapter is BookCacheAdapter) {
            (baseAdapter as BookCacheAdapter).selectMode = enable
        }
    }

    /**
     * Reports whether every item is selected, how many are, and whether any is.
     */
    fun notifySelectionChanged() {
        // Example: flags true, null, true give allSelect false and a count of 2; an empty list
        // gives allSelect true, a count of 0 and hasSelected false.
        var allSelect = true
        var hasSelected = false
        var select = 0
        baseAdapter.items.forEach {
            if (it.selected != true) {
                allSelect = false
            }
            if (it.selected == true) {
                select++
                hasSelected = true
            }
        }
        listener?.onStateChanged(allSelect, select)
        listener?.onEnabled(hasSelected)
    }

    fun selectAll(select: Boolean) {
        baseAdapter.items.forEach {
            it.selected = select
        }
        // This rebinds every row so each checkbox shows the new flag, and the totals follow from
        // the flag without a recount.
        baseAdapter.notifyDataSetChanged()
        if (select) {
            listener?.onStateChanged(true, baseAdapter.items.size)
            listener?.onEnabled(true)
        } else {
            listener?.onStateChanged(false, 0)
            listener?.onEnabled(false)
        }
    }

    fun setOnListSelectedListener(listener: StatusCallback?) {
        this.listener = listener
    }

    fun removeFile(file: String) {
        baseAdapter.items.forEachIndexed { index, it ->
            if (it.localPath == file) {
                // Only the first matching item is removed, and returning at once stops iteration
                // over the list just changed.
                baseAdapter.removeAt(index)
                return
            }
        }
    }
}
