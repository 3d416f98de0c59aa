/*
 * Helpers for background work: a weakly held receiver, one lazily built cached thread pool and
 * main-thread Handler shared process-wide, a main-thread check, and a Callable adapter for a
 * Kotlin lambda.
 */
package xd

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The receiver of a weak task, held weakly; valid while the receiver is still alive.
 */
class WeakContext<T>(private val weakRef: WeakReference<T>) {
    fun reference(): WeakReference<T> = weakRef

    /**
     * False once the receiver has been collected; a true result can go stale right after it is
     * returned.
     */
    fun isValid(): Boolean = weakRef.get() != null
}

object AsyncExecutors {
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun defaultExecutor(): ExecutorService = executor

    fun mainHandler(): Handler = handler
}

object MainThreadCheck {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}

class ValueCallable<R>(private val action: () -> R) : Callable<R> {
    override fun call(): R = action()
}
