/*
 * Turns the view unclickable on each click, runs the callback, then posts DebounceReenableRunnable
 * to make it clickable again after delayMillis.
 */
package app.common

import android.view.View

/**
 * 防抖点击监听器
 */
class DebounceClickListener(
    private val view: View,
    private val callback: (View) -> Unit,
    private val delayMillis: Long,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 1. 立即禁用点击
        view.isClickable = false

        // 2. 执行实际点击逻辑
        callback(v)

        // 3. 延迟恢复点击
        view.postDelayed(DebounceReenableRunnable(view), delayMillis)
    }
}
