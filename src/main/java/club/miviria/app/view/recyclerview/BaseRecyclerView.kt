/*
 * Wraps a RecyclerView around a quick adapter supplied by a subclass, so callers can set, add and
 * read items and attach click handlers without touching the adapter directly. The adapter is built
 * once, lazily, on first access to baseAdapter. initView forces that access during construction,
 * after installing a vertical LinearLayoutManager.
 */
package club.miviria.app.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.books.util.ViewBinder
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

abstract class BaseRecyclerView<T : Any> : RecyclerView {

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Runs from inside this class's constructor, so a subclass's own property initializers have
     * not run yet when it is called.
     */
    abstract fun createAdapter(): BaseQuickAdapter<T, QuickViewHolder>

    private val adapterLazy by lazy { createAdapter() }
    val baseAdapter: BaseQuickAdapter<T, QuickViewHolder>
        get() = adapterLazy

    open fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = LinearLayoutManager(context)
        adapter = baseAdapter
    }


    val data: List<T>
        get() = baseAdapter.items

    /**
     * Replaces the whole list, unlike the add methods, which append or insert.
     */
    fun setData(data: List<T>?) {
        baseAdapter.submitList(data)
    }

    fun addItem(data: T) {
        baseAdapter.add(data)
    }

    fun addItemAt(location: Int, data: T) {
        baseAdapter.add(location, data)
    }

    /**
     * A null list is ignored rather than clearing anything.
     */
    fun addItems(data: List<T>?) {
        data?.let {
            baseAdapter.addAll(data)
        }
    }

    fun getEmptyView(): View? {
        return baseAdapter.stateView
    }

    fun setEmptyViewEnable(enableEmpty: Boolean) {
        baseAdapter.isStateViewEnable = enableEmpty
    }

    /**
     * Setting a layout also switches the state view on, so no separate setEmptyViewEnable(true)
     * call is needed.
     */
    fun setEmptyView(@LayoutRes res: Int) {
        baseAdapter.setStateViewLayout(context, res)
        baseAdapter.isStateViewEnable = true
    }

    @Suppress("UNCHECKED_CAST")
    fun setOnItemClickListener(listener: ViewBinder<T>) {
        baseAdapter.setOnItemClickListener { adapter, view, position ->
            listener.bind(adapter.getItem(position) as T, view)
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun setOnItemLongClickListener(listener: ViewBinder<T>) {
        baseAdapter.setOnItemLongClickListener { adapter, view, position ->
            listener.bind(adapter.getItem(position) as T, view)
            // Returning true consumes the long press, so it is not handled further.
            true
        }
    }

    fun setOnItemChildClickListener(id: Int, listener: ViewBinder<T>) {
        baseAdapter.addOnItemChildClickListener(id) { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                listener.bind(item, view)
            }
        }
    }
}
