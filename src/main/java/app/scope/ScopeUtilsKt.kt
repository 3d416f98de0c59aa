/*
 * Builds coroutine exception handlers and launches coroutines whose context always carries one.
 * createExceptionHandler wraps a caller's lambda in ScopeErrorElement. withDefaultErrorHandler
 * merges the scope's context with an extra one and adds a silent handler only when neither of them
 * supplies one. launchScoped hands that merged context to launch, so a handler already set on the
 * scope or passed in the argument still takes precedence.
 */
package app.scope

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.annotation.SuppressLint

/**
 * With no handler given, errors go to NoOpErrorHandler.instance and are dropped.
 */
fun createExceptionHandler(
    extraTag: String = "",
    handler: (CoroutineContext, Throwable) -> Unit = NoOpErrorHandler.instance
): CoroutineExceptionHandler = ScopeErrorElement(extraTag, handler)

internal fun CoroutineScope.withDefaultErrorHandler(context: CoroutineContext = EmptyCoroutineContext): CoroutineContext {
    // Right-hand elements win on key clashes, so a handler passed in context overrides one on the
    // scope.
    val realContext = coroutineContext + context
    return if (realContext[CoroutineExceptionHandler] == null) {
        // 如果不存在, 给 Coroutine 添加 CoroutineExceptionHandler
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // The empty body swallows the exception instead of leaving it to the default
            // uncaught-exception handling.
            @SuppressLint("LogNotTimber")
            override fun handleException(context: CoroutineContext, exception: Throwable) {
            }
        }
        realContext + handler
    } else {
        realContext
    }
}

/**
 * 在 [CoroutineScope] 中启动协程, 增加了默认的异常处理
 *
 * @receiver CoroutineScope
 * @param context CoroutineContext
 * @param start CoroutineStart
 * @param block [@kotlin.ExtensionFunctionType] Function2<CoroutineScope, Continuation<T>, Any?>
 * @return Job
 */
fun CoroutineScope.launchScoped(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context = withDefaultErrorHandler(context), start = start, block = block)
