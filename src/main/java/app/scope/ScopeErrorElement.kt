/*
 * A coroutine exception handler that hands every exception it receives, together with its context,
 * to a supplied lambda. Because it is keyed by CoroutineExceptionHandler, adding it to a context
 * replaces any handler already there.
 */
package app.scope

import android.annotation.SuppressLint
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ScopeErrorElement constructor(
    private val extraTag: String,
    private val handler: (context: CoroutineContext, error: Throwable) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    @SuppressLint("LogNotTimber")
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(context, exception)
    }
}
