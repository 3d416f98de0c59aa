package app.permission

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.Stack

internal object PermissionRequestQueue : RequestCallback {
    private var currentRequest: PendingPermissionRequest? = null // 当前正在处理的请求
    /**
     * A stack, so the request enqueued last runs first (LIFO); it stays null until the first
     * enqueue.
     */
    private var requestQueue: Stack<PendingPermissionRequest?>? = null // 请求队列（LIFO）
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registration replaces any RequestCallback set earlier; the registry holds only one.
     */
    init {
        // 注册回调，监听请求处理完成事件
        CallbackRegistry.registerResultCallback(this)
    }

    // 分发当前请求的任务
    private val dispatchRunnable = Runnable { this.dispatchCurrent() }

    // 主线程分发当前请求
    private fun dispatchCurrent() {
        currentRequest?.start()
    }

    override fun onError(e: Exception) {
        advance() // 错误时处理下一个请求
    }

    override fun onDenied(deniedPermissions: Array<String?>?) {
        advance() // 拒绝时处理下一个请求
    }

    override fun onComplete() {
        advance() // 完成时处理下一个请求
    }

    // 是否允许抢占当前请求
    private fun isCurrentExpired(): Boolean {
        // A running request older than 5000 ms, measured from getStartTime(), can be replaced by a new
        // enqueue.
        return currentRequest == null || System.currentTimeMillis() - currentRequest!!.getStartTime() > 5000
    }

    // 入队请求（去重）
    fun enqueue(request: PendingPermissionRequest?) {
        if (request == null) return

        if (requestQueue == null) {
            requestQueue = Stack<PendingPermissionRequest?>()
        }
        val queue: Stack<PendingPermissionRequest?> = requestQueue!!

        // 去重（相同请求不重复入队）
        val idx = queue.indexOf(request)
        if (idx >= 0) {
            // 已存在则置于栈顶，以优先处理更新的请求
            val top = queue.size - 1
            if (idx != top) {
                // The swap moves the old top into the duplicate's slot, so it can change the order
                // of other requests too.
                Collections.swap(queue, idx, top)
            }
        } else {
            queue.push(request)
        }

        // 满足条件才抢占当前请求
        if (!queue.empty() && isCurrentExpired()) {
            currentRequest = queue.pop()

            // Posted to the main looper, so start() runs on the main thread even if enqueue is called
            // from another thread.
            handler.post(dispatchRunnable)
        }
    }

    // 切换到下一个请求
    private fun advance() {
        // clearCallbacks() runs on the finished request before the next one is popped.
        if (currentRequest != null) currentRequest!!.clearCallbacks()
        currentRequest = null
        requestQueue?.apply {
            currentRequest = if (!requestQueue!!.empty()) {
                requestQueue!!.pop()
            } else {
                null
            }
            // 提交主线程更新
            if (currentRequest != null) {
                handler.post(dispatchRunnable)
            }
        }
    }
}
