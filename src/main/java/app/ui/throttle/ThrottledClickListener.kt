/*
 * Throttles BaseQuickAdapter item and item-child clicks. Subclasses implement onThrottledClick,
 * and both listener entry points drop a click that comes less than intervalMillis after the last
 * accepted one. Both entry points share lastClickTime, so an instance registered for both kinds
 * throttles them together.
 */
package app.ui.throttle

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 通用的节流点击事件监听器
 * @param T Adapter中的数据类型
 * @param intervalMillis 节流时间间隔（毫秒）
 */
abstract class ThrottledClickListener<T : Any>(
    private val intervalMillis: Long
) : BaseQuickAdapter.OnItemClickListener<T>, BaseQuickAdapter.OnItemChildClickListener<T> {
    
    /**
     * Starting at 0 lets the first click through; after that it holds the wall-clock time of the
     * last accepted click.
     */
    private var lastClickTime = 0L

    override fun onClick(
        adapter: BaseQuickAdapter<T, *>, 
        view: View, 
        position: Int
    ) {
        val currentTime = System.currentTimeMillis()
        
        // 检查是否在节流时间间隔内
        if (currentTime - lastClickTime < intervalMillis && currentTime - lastClickTime >= 0) {
            // With a 500 ms interval, a click at 1200 after one at 1000 is dropped and one at 1600
            // passes. A negative gap, when the clock moves back, also passes.
            return
        }
        
        // 更新最后点击时间
        lastClickTime = currentTime
        
        // 执行实际的点击事件处理
        onThrottledClick(adapter, view, position)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<T, *>, 
        view: View, 
        position: Int
    ) {
        // Applies the same rule as onClick to the same lastClickTime.
        val currentTime = System.currentTimeMillis()
        
        // 检查是否在节流时间间隔内
        if (currentTime - lastClickTime < intervalMillis && currentTime - lastClickTime >= 0) {
            return
        }
        
        // 更新最后点击时间
        lastClickTime = currentTime
        
        // 执行实际的点击事件处理
        onThrottledClick(adapter, view, position)
    }

    /**
     * Called only for clicks that pass the interval check.
     */
    abstract fun onThrottledClick(
        adapter: BaseQuickAdapter<T, *>, 
        view: View, 
        position: Int
    )
}
