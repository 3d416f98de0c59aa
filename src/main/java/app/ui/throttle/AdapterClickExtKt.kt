/*
 * Wraps BaseQuickAdapter item and item-child click handlers in a ThrottledClickListener. Taps that
 * come within intervalMillis of the last accepted one are dropped before the caller's block runs.
 * Each call creates its own listener, so throttling state belongs to one registration and is not
 * shared between the item and child handlers.
 */
package app.ui.throttle

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 扩展函数：为 RecyclerView 设置子项点击事件（带节流）
 */
fun <T : Any, VH: RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setThrottledItemChildClickListener(
    @IdRes viewId: Int,
    intervalMillis: Long = 500L,
    block: BaseQuickAdapter.OnItemChildClickListener<T>
): BaseQuickAdapter<T, VH> {
    // Registers only for clicks on viewId and returns the adapter for chaining.
    return addOnItemChildClickListener(
        viewId,
        object : ThrottledClickListener<T>(intervalMillis) {
            override fun onThrottledClick(
                adapter: BaseQuickAdapter<T, *>,
                view: View,
                position: Int
            ) {
                // Forwards to the caller's OnItemChildClickListener through its onItemClick
                // method.
                block.onItemClick(adapter, view, position)
            }
        }
    )
}

/**
 * 扩展函数：为 RecyclerView 设置项点击事件（带节流）
 */
fun <T : Any, VH: RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setThrottledItemClickListener(
    intervalMillis: Long = 500L,
    block: BaseQuickAdapter.OnItemClickListener<T>
): BaseQuickAdapter<T, VH> {
    return setOnItemClickListener(
        object : ThrottledClickListener<T>(intervalMillis) {
            override fun onThrottledClick(
                adapter: BaseQuickAdapter<T, *>,
                view: View,
                position: Int
            ) {
                // Forwards to the caller's OnItemClickListener through its onClick method.
                block.onClick(adapter, view, position)
            }
        }
    )
}
