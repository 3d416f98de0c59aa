/*
 * Holds a list of ItemTyped rows of mixed types, with data and click handling going through a
 * multi-item adapter that a subclass supplies. That adapter is created lazily on the first call to
 * getBaseMultiItemAdapter, which initView makes during construction. It is then wrapped by a
 * QuickAdapterHelper, and the helper's adapter is the one the RecyclerView shows.
 */
package club.miviria.app.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.books.util.ViewBinder
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import app.item.ItemTyped

abstract class MultiItemRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Called while this class is still being constructed, so a subclass's own properties are not
     * yet initialized.
     */
    abstract fun createAdapter(): BaseMultiItemAdapter<ItemTyped>

    private val adapterLazy by lazy { createAdapter() }

    fun getBaseMultiItemAdapter(): BaseMultiItemAdapter<ItemTyped> {
        return adapterLazy
    }

    /**
     * Assigned in initView; the RecyclerView's adapter comes from this helper rather than from the
     * base adapter.
     */
    var adapterHelper: QuickAdapterHelper? = null

    open fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = LinearLayoutManager(context)
        layoutManager = LinearLayoutManager(context)
        adapterHelper = QuickAdapterHelper.Builder(getBaseMultiItemAdapter()).build()
        adapter = adapterHelper?.adapter

    }

    fun scrollToBottom() {
        // Targets the last index: with three items that is 2, and with an empty list the position
        // passed is -1.
        scrollToPosition(getBaseMultiItemAdapter().items.size-1)
    }

    fun getData(): List<ItemTyped> {
        return getBaseMultiItemAdapter().items
    }

    /**
     * Replaces the whole list; addItem and addItemAt append or insert instead.
     */
    fun setData(data: List<ItemTyped>?) {
        getBaseMultiItemAdapter().submitList(data)
    }

    fun addItem(data: ItemTyped) {
        getBaseMultiItemAdapter().add(data)
    }

    fun addItemAt(location: Int, data: ItemTyped) {
        getBaseMultiItemAdapter().add(location, data)
    }

    fun getEmptyView(): View? {
        return getBaseMultiItemAdapter().stateView
    }

    fun setEmptyViewEnable(enableEmpty: Boolean) {
        getBaseMultiItemAdapter().isStateViewEnable = enableEmpty
    }

    /**
     * Also switches the state view on, so no separate setEmptyViewEnable(true) call is needed.
     */
    fun setEmptyView(@LayoutRes res: Int) {
        getBaseMultiItemAdapter().setStateViewLayout(context, res)
        getBaseMultiItemAdapter().isStateViewEnable = true
    }

    fun setOnItemClickListener(listener: ViewBinder<ItemTyped>) {
        // The position is resolved on the base adapter, and a null item is skipped without calling
        // the binder.
        getBaseMultiItemAdapter().setOnItemClickListener { adapter, view, position ->
            val t: ItemTyped? = adapter.getItem(position)
            t?.let {
                listener.bind(it, view)
            }
        }
    }




    fun setOnItemChildClickListener(id: Int, listener: ViewBinder<ItemTyped>) {
        getBaseMultiItemAdapter().addOnItemChildClickListener(id) { adapter, view, position ->
            val t: ItemTyped? = adapter.getItem(position)
            t?.let {
                listener.bind(it, view)
            }
        }
    }
}
