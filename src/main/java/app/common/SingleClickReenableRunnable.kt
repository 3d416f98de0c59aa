/*
 * Posted by setSingleClickListener after 350 ms to restore clickability.
 */
package app.common

import android.view.View

// 自定义Runnable类重新启用View可点击状态
class SingleClickReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
