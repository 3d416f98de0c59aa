/*
 * A single shared, stateless error handler that accepts any coroutine context and throwable and
 * does nothing with them.
 */
package app.scope

import kotlin.coroutines.CoroutineContext

internal class NoOpErrorHandler private constructor() : (CoroutineContext, Throwable) -> Unit {
    override fun invoke(context: CoroutineContext, error: Throwable) = ignore(context, error)

    fun ignore(context: CoroutineContext, error: Throwable) {}

    companion object {
        val instance = NoOpErrorHandler()
    }
}
