/*
 * Runs work on an ExecutorService for a receiver that is handed over only as a WeakReference
 * wrapped in a WeakContext, optionally after a delay and optionally reporting the outcome. The
 * schedule* functions post a Runnable to AsyncExecutors.mainHandler() with the delay, and when it
 * fires it submits a Callable to the executor. The delay therefore covers only the hand-off, and
 * the action may wait longer in the executor queue. Each weak task reads the reference and calls
 * isValid() before running action and again before reporting, and silently skips the rest when
 * either check fails. Callbacks run directly when MainThreadCheck reports the main thread, and are
 * otherwise posted to the main handler. The submitValue* functions do no weak checks at all.
 */
package xd

import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Fire-and-forget form: nothing reports the result or an error. It forwards to scheduleDelayedOn
 * with the default executor.
 */
fun <T, R> T.scheduleDelayed(delayInMillis: Long, action: (WeakContext<T>) -> R) {
    scheduleDelayedOn(AsyncExecutors.defaultExecutor(), delayInMillis, action)
}

fun <T, R> T.scheduleDelayedWithSuccess(delayInMillis: Long, action: (WeakContext<T>) -> R, callback: (R) -> Unit) {
    val service = AsyncExecutors.defaultExecutor()
    // The receiver goes into the context only as a WeakReference, so a pending delay does not
    // itself hold it strongly.
    val wc = WeakContext(WeakReference<T>(this))
    AsyncExecutors.mainHandler().postDelayed(DelayedTask(service, wc, action, callback), delayInMillis)
}

fun <T, R> T.scheduleDelayedWithCallbacks(delayInMillis: Long, action: (WeakContext<T>) -> R, success: (R) -> Unit, failure: (Throwable) -> Unit) {
    val service = AsyncExecutors.defaultExecutor()
    val wc = WeakContext(WeakReference<T>(this))
    AsyncExecutors.mainHandler().postDelayed(DelayedTaskWithErrors(service, wc, action, success, failure), delayInMillis)
}

fun <T, R> T.scheduleDelayedOn(executor: ExecutorService, delayInMillis: Long, action: (WeakContext<T>) -> R) {
    val wc = WeakContext(WeakReference<T>(this))
    // When the delay elapses, the handler moves the work onto the executor. The Future returned by
    // submit is not kept, so neither action's return value nor an exception it throws reaches the
    // caller.
    AsyncExecutors.mainHandler().postDelayed(Runnable {
        executor.submit(Callable {
            val target = wc.reference().get()
            // If the receiver was collected or invalidated during the delay or the queue wait,
            // action is skipped without any signal.
            if (target != null && wc.isValid()) {
                action(wc)
            }
        })
    }, delayInMillis)
}

fun <T, R> T.scheduleDelayedOnWithSuccess(executor: ExecutorService, delayInMillis: Long, action: (WeakContext<T>) -> R, callback: (R) -> Unit) {
    val wc = WeakContext(WeakReference<T>(this))
    AsyncExecutors.mainHandler().postDelayed(DelayedTask(executor, wc, action, callback), delayInMillis)
}

fun <T, R> T.scheduleDelayedOnWithCallbacks(executor: ExecutorService, delayInMillis: Long, action: (WeakContext<T>) -> R, success: (R) -> Unit, failure: (Throwable) -> Unit) {
    val wc = WeakContext(WeakReference<T>(this))
    AsyncExecutors.mainHandler().postDelayed(DelayedTaskWithErrors(executor, wc, action, success, failure), delayInMillis)
}

/**
 * SafeTask discards action's return value. The returned Future completes with Unit, completes
 * normally without running action when the receiver is gone or isValid() is false, and completes
 * exceptionally when action throws.
 */
fun <T, R> T.submitWeak(executor: ExecutorService, action: (WeakContext<T>) -> R): Future<Unit> {
    val wc = WeakContext(WeakReference<T>(this))
    return executor.submit(SafeTask<T, R>(wc, action))
}

fun <T, R> T.submitWeakWithCallbacks(executor: ExecutorService, action: (WeakContext<T>) -> R, success: (R) -> Unit, failure: (Throwable) -> Unit): Future<Unit> {
    val wc = WeakContext(WeakReference<T>(this))
    return executor.submit(SafeTaskWithErrors(wc, action, success, failure))
}

/**
 * The callback gets (result, null) on success or (null, error) when action throws an Exception. It
 * is not called at all if the receiver fails either check.
 */
fun <T, R> T.submitWeakWithErrorCallback(executor: ExecutorService, action: (WeakContext<T>) -> R, callback: (R?, Throwable?) -> Unit): Future<Unit> {
    val wc = WeakContext(WeakReference<T>(this))
    return executor.submit(SafeCallbackTask(wc, action, callback))
}

fun <T, R> T.submitWeakDefault(action: (WeakContext<T>) -> R): Future<Unit> {
    val service = AsyncExecutors.defaultExecutor()
    val wc = WeakContext(WeakReference<T>(this))
    return service.submit(SafeTask<T, R>(wc, action))
}

fun <T, R> T.submitWeakDefaultWithCallbacks(action: (WeakContext<T>) -> R, success: (R) -> Unit, failure: (Throwable) -> Unit): Future<Unit> {
    val service = AsyncExecutors.defaultExecutor()
    val wc = WeakContext(WeakReference<T>(this))
    return service.submit(SafeTaskWithErrors(wc, action, success, failure))
}

fun <T, R> T.submitWeakDefaultWithErrorCallback(action: (WeakContext<T>) -> R, callback: (R?, Throwable?) -> Unit): Future<Unit> {
    return submitWeakWithErrorCallback(AsyncExecutors.defaultExecutor(), action, callback)
}

/**
 * Either callback may be null, and that outcome is then dropped. The weak checks and the
 * main-thread hand-off still run as in the non-optional form.
 */
fun <T, R> T.submitWeakWithOptionalCallbacks(executor: ExecutorService, action: (WeakContext<T>) -> R, success: ((R) -> Unit)?, failure: ((Throwable) -> Unit)?): Future<Unit> {
    val wc = WeakContext(WeakReference<T>(this))
    return executor.submit(SafeTaskWithOptionalCallbacks(wc, action, success, failure))
}

fun <T, R> T.submitWeakDefaultWithOptionalCallbacks(action: (WeakContext<T>) -> R, success: ((R) -> Unit)?, failure: ((Throwable) -> Unit)?): Future<Unit> {
    val service = AsyncExecutors.defaultExecutor()
    val wc = WeakContext(WeakReference<T>(this))
    return service.submit(SafeTaskWithOptionalCallbacks(wc, action, success, failure))
}

/**
 * The receiver is never captured by the value variants; it only scopes the extension. Action and
 * callbacks therefore run whether or not the receiver is still reachable.
 */
fun <T, R> T.submitValue(executor: ExecutorService, action: () -> R): Future<R> {
    return executor.submit(ValueCallable(action))
}

fun <T, R> T.submitValueWithCallbacks(executor: ExecutorService, action: () -> R, success: (R) -> Unit, failure: (Throwable) -> Unit): Future<Unit> {
    return executor.submit(ValueTask(action, success, failure))
}

fun <T, R> T.submitValueWithErrorCallback(executor: ExecutorService, action: () -> R, callback: (R?, Throwable?) -> Unit): Future<Unit> {
    return executor.submit(ValueCallbackTask(action, callback))
}

fun <T, R> T.submitValueDefault(action: () -> R): Future<R> {
    return submitValue(AsyncExecutors.defaultExecutor(), action)
}

fun <T, R> T.submitValueDefaultWithCallbacks(action: () -> R, success: (R) -> Unit, failure: (Throwable) -> Unit): Future<Unit> {
    return AsyncExecutors.defaultExecutor().submit(ValueTask(action, success, failure))
}

fun <T, R> T.submitValueDefaultWithErrorCallback(action: () -> R, callback: (R?, Throwable?) -> Unit): Future<Unit> {
    return AsyncExecutors.defaultExecutor().submit(ValueCallbackTask(action, callback))
}

/**
 * Runs on the handler's thread once the delay has passed. Its only job is to hand a SubmitTask to
 * the executor, and that task reads action, weak and callback back through owner.
 */
class DelayedTask<T, R>(val service: ExecutorService, val weak: WeakContext<T>, val action: (WeakContext<T>) -> R, val callback: (R) -> Unit) :
        Runnable {
    override fun run() {
        service.submit(SubmitTask(this))
    }
}

class SubmitTask<T, R>(val owner: DelayedTask<T, R>) : Callable<Unit> {
    /**
     * The receiver is checked before action so no work is done for a collected or invalid target.
     * It is checked again afterwards because it can be collected while action runs. For example,
     * if it is collected mid-action, the result is computed but callback is never called.
     */
    override fun call() {
        val wc = owner.weak
        val target = wc.reference().get()
        if (target != null && wc.isValid()) {
            // This call is not wrapped in try. An exception ends call() and is held only by the
            // Future that DelayedTask.run does not keep, so callback is skipped.
            val result = owner.action(wc)
            val targetCpy = wc.reference().get()
            if (targetCpy != null && wc.isValid()) {
                val target2 = wc.reference().get()
                if (target2 != null) {
                    // On the main thread the callback runs synchronously inside call(). From a
                    // worker thread it is posted, so the callback runs on the main handler rather
                    // than the worker.
                    if (MainThreadCheck.isMainThread()) {
                        owner.callback(result)
                    } else {
                        // The posted runnable checks nothing more. Because it holds the receiver
                        // strongly, callback still fires even if isValid() turns false before the
                        // handler gets to it.
                        AsyncExecutors.mainHandler().post(PostResult(target2, targetCpy, result, this))
                    }
                }
            }
        }
    }
}

/**
 * run reads only task and result. target and targetCopy are strong references that keep the
 * receiver reachable until the handler has run or dropped this runnable.
 */
class PostResult<T, R>(val target: T, val targetCopy: T, val result: R, val task: SubmitTask<T, R>) : Runnable {
    override fun run() {
        task.owner.callback(result)
    }
}

/**
 * Same delayed hand-off as DelayedTask, but it carries separate success and failure callbacks for
 * SubmitTaskWithErrors.
 */
class DelayedTaskWithErrors<T, R>(val service: ExecutorService, val weak: WeakContext<T>, val action: (WeakContext<T>) -> R, val success: (R) -> Unit, val failure: (Throwable) -> Unit) : Runnable {
    override fun run() {
        service.submit(SubmitTaskWithErrors(this))
    }
}

class SubmitTaskWithErrors<T, R>(val owner: DelayedTaskWithErrors<T, R>) : Callable<Unit> {
    override fun call() {
        val wc = owner.weak
        val target = wc.reference().get()
        if (target != null && wc.isValid()) {
            // Only Exception is caught. An Error or other non-Exception Throwable leaves call()
            // into the unkept Future, and neither callback runs, even though failure accepts any
            // Throwable.
            val result = try {
                owner.action(wc)
            } catch (error: Exception) {
                // The failure path repeats the post-action checks, so an error for a collected or
                // invalid receiver is dropped rather than reported.
                val targetCpy = wc.reference().get()
                if (targetCpy != null && wc.isValid()) {
                    val target2 = wc.reference().get()
                    if (target2 != null) {
                        if (MainThreadCheck.isMainThread()) {
                            owner.failure(error)
                        } else {
                            AsyncExecutors.mainHandler().post(PostFailed(target2, targetCpy, error, this))
                        }
                    }
                }
                // Returning here keeps success from also running after failure has been called or
                // posted.
                return
            }
            val targetCpy = wc.reference().get()
            if (targetCpy != null && wc.isValid()) {
                val target2 = wc.reference().get()
                if (target2 != null) {
                    if (MainThreadCheck.isMainThread()) {
                        owner.success(result)
                    } else {
                        AsyncExecutors.mainHandler().post(PostSuccessful(target2, targetCpy, result, this))
                    }
                }
            }
        }
    }
}

/**
 * Posted from a worker thread. The target fields keep the receiver strongly reachable until
 * success runs.
 */
class PostSuccessful<T, R>(val target: T, val targetCopy: T, val result: R, val task: SubmitTaskWithErrors<T, R>) : Runnable {
    override fun run() {
        task.owner.success(result)
    }
}

/**
 * Failure counterpart of PostSuccessful. It carries the caught Exception to failure on the
 * handler's thread.
 */
class PostFailed<T, R>(val target: T, val targetCopy: T, val error: Exception, val task: SubmitTaskWithErrors<T, R>) : Runnable {
    override fun run() {
        task.owner.failure(error)
    }
}

/**
 * Used by submitWeak and submitWeakDefault. The result is dropped, and an exception from action
 * propagates out of call() and completes the caller's Future exceptionally.
 */
class SafeTask<T, R>(val weak: WeakContext<T>, val action: (WeakContext<T>) -> R): Callable<Unit> {
    override fun call() {
        val target = weak.reference().get()
        if (target != null && weak.isValid()) {
            action(weak)
        }
    }
}

/**
 * Same check, run, re-check and report sequence as SafeTaskWithErrors, but both outcomes go to one
 * two-argument callback.
 */
class SafeCallbackTask<T, R>(val weak: WeakContext<T>, val action: (WeakContext<T>) -> R, val callback: (R?, Throwable?) -> Unit) : Callable<Unit> {
    override fun call() {
        val target = weak.reference().get()
        if (target != null && weak.isValid()) {
            val result = try {
                action(weak)
            } catch (error: Exception) {
                val targetCpy = weak.reference().get()
                if (targetCpy != null && weak.isValid()) {
                    val target2 = weak.reference().get()
                    if (target2 != null) {
                        if (MainThreadCheck.isMainThread()) {
                            // Called synchronously here. If callback throws, the exception leaves
                            // call() and completes the Future returned by
                            // submitWeakWithErrorCallback exceptionally.
                            callback(null, error)
                        } else {
                            AsyncExecutors.mainHandler().post(PostCallbackFailed(target2, targetCpy, error, this))
                        }
                    }
                }
                return
            }
            val targetCpy = weak.reference().get()
            if (targetCpy != null && weak.isValid()) {
                val target2 = weak.reference().get()
                if (target2 != null) {
                    if (MainThreadCheck.isMainThread()) {
                        callback(result, null)
                    } else {
                        AsyncExecutors.mainHandler().post(PostCallbackSuccess(target2, targetCpy, result, this))
                    }
                }
            }
        }
    }
}

/**
 * Delivers (result, null) on the handler's thread. The target fields hold the receiver strongly
 * while the runnable is queued.
 */
class PostCallbackSuccess<T, R>(val target: T, val targetCopy: T, val result: R, val task: SafeCallbackTask<T, R>) : Runnable {
    override fun run() {
        task.callback(result, null)
    }
}

/**
 * Delivers (null, error) on the handler's thread. Like the success runnable, it does not recheck
 * isValid() before calling.
 */
class PostCallbackFailed<T, R>(val target: T, val targetCopy: T, val error: Exception, val task: SafeCallbackTask<T, R>) : Runnable {
    override fun run() {
        task.callback(null, error)
    }
}

/**
 * Backs submitWeakWithCallbacks and submitWeakDefaultWithCallbacks, and follows the same flow as
 * SubmitTaskWithErrors without the delayed owner.
 */
class SafeTaskWithErrors<T, R>(val weak: WeakContext<T>, val action: (WeakContext<T>) -> R, val success: (R) -> Unit, val failure: (Throwable) -> Unit) : Callable<Unit> {
    override fun call() {
        val target = weak.reference().get()
        if (target != null && weak.isValid()) {
            val result = try {
                action(weak)
            } catch (error: Exception) {
                // A failure for a receiver that is gone after action threw is discarded, just as a
                // success would be.
                val targetCpy = weak.reference().get()
                if (targetCpy != null && weak.isValid()) {
                    val target2 = weak.reference().get()
                    if (target2 != null) {
                        if (MainThreadCheck.isMainThread()) {
                            failure(error)
                        } else {
                            AsyncExecutors.mainHandler().post(PostFunctionFailed(target2, targetCpy, error, this))
                        }
                    }
                }
                return
            }
            val targetCpy = weak.reference().get()
            if (targetCpy != null && weak.isValid()) {
                val target2 = weak.reference().get()
                if (target2 != null) {
                    if (MainThreadCheck.isMainThread()) {
                        success(result)
                    } else {
                        AsyncExecutors.mainHandler().post(PostFunctionSuccess(target2, targetCpy, result, this))
                    }
                }
            }
        }
    }
}

class PostFunctionSuccess<T, R>(val target: T, val targetCopy: T, val result: R, val task: SafeTaskWithErrors<T, R>) : Runnable {
    override fun run() {
        task.success(result)
    }
}

class PostFunctionFailed<T, R>(val target: T, val targetCopy: T, val error: Exception, val task: SafeTaskWithErrors<T, R>) : Runnable {
    override fun run() {
        task.failure(error)
    }
}

/**
 * Null callbacks are skipped through ?.invoke. Off the main thread a runnable is still posted for
 * a null callback, and it does nothing when it runs.
 */
class SafeTaskWithOptionalCallbacks<T, R>(val weak: WeakContext<T>, val action: (WeakContext<T>) -> R, val success: ((R) -> Unit)?, val failure: ((Throwable) -> Unit)?) : Callable<Unit> {
    override fun call() {
        val target = weak.reference().get()
        if (target != null && weak.isValid()) {
            val result = try {
                action(weak)
            } catch (error: Exception) {
                val targetCpy = weak.reference().get()
                if (targetCpy != null && weak.isValid()) {
                    val target2 = weak.reference().get()
                    if (target2 != null) {
                        if (MainThreadCheck.isMainThread()) {
                            failure?.invoke(error)
                        } else {
                            AsyncExecutors.mainHandler().post(PostOptionalFailure(target2, targetCpy, error, this))
                        }
                    }
                }
                return
            }
            val targetCpy = weak.reference().get()
            if (targetCpy != null && weak.isValid()) {
                val target2 = weak.reference().get()
                if (target2 != null) {
                    if (MainThreadCheck.isMainThread()) {
                        success?.invoke(result)
                    } else {
                        AsyncExecutors.mainHandler().post(PostOptionalSuccess(target2, targetCpy, result, this))
                    }
                }
            }
        }
    }
}

/**
 * Invokes success only if it is non-null when the handler runs this.
 */
class PostOptionalSuccess<T, R>(val target: T, val targetCopy: T, val result: R, val task: SafeTaskWithOptionalCallbacks<T, R>) : Runnable {
    override fun run() {
        task.success?.invoke(result)
    }
}

/**
 * Invokes failure only if it is non-null when the handler runs this.
 */
class PostOptionalFailure<T, R>(val target: T, val targetCopy: T, val error: Exception, val task: SafeTaskWithOptionalCallbacks<T, R>) : Runnable {
    override fun run() {
        task.failure?.invoke(error)
    }
}

/**
 * Has no weak reference and no validity checks, so an Exception or a completed result is reported
 * every time. Only a non-Exception Throwable from action escapes unreported into the Future.
 */
class ValueCallbackTask<R>(val action: () -> R, val callback: (R?, Throwable?) -> Unit): Callable<Unit> {
    override fun call() {
        val result = try {
            action()
        } catch (error: Exception) {
            if (MainThreadCheck.isMainThread()) {
                callback(null, error)
            } else {
                // The posted lambda captures callback and error, keeping them reachable until the
                // handler runs it.
                AsyncExecutors.mainHandler().post(Runnable { callback(null, error) })
            }
            return
        }
        if (MainThreadCheck.isMainThread()) {
            callback(result, null)
        } else {
            AsyncExecutors.mainHandler().post(Runnable { callback(result, null) })
        }
    }
}

/**
 * Same flow as ValueCallbackTask with separate callbacks. For example, if action throws
 * IllegalStateException on a worker thread, failure(error) is posted and call() returns, so
 * success never runs.
 */
class ValueTask<R>(val action: () -> R, val success: (R) -> Unit, val failure: (Throwable) -> Unit) : Callable<Unit> {
    override fun call() {
        val result = try {
            action()
        } catch (error: Exception) {
            if (MainThreadCheck.isMainThread()) {
                failure(error)
            } else {
                AsyncExecutors.mainHandler().post(Runnable { failure(error) })
            }
            return
        }
        if (MainThreadCheck.isMainThread()) {
            success(result)
        } else {
            AsyncExecutors.mainHandler().post(Runnable { success(result) })
        }
    }
}
