/*
 * Captures a TrackedCoroutine's debug information by reading each value from the source once,
 * during construction, and pairs it with a context supplied by the caller.
 */
package app.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A snapshot of the debug information from [TrackedCoroutine].
 */
@PublishedApi
internal class DebugSnapshot(source: TrackedCoroutine, context: CoroutineContext) {
    val context: CoroutineContext = context
    val callerFrame: CoroutineStackFrame? = source.callerFrame()
    val sequenceNumber: Long = source.sequenceNumber
    val creationStackTrace: List<StackTraceElement> = source.creationStackTrace()
    val debugName: String = source.debugName()
    val thread: Thread? = source.thread
    val lastObservedFrame: CoroutineStackFrame? = source.lastObservedFrame()
    /**
     * The JVM getter is named lastObservedStackTrace, so Java callers use that name.
     */
    @get:JvmName("lastObservedStackTrace")
    val observedStackTrace: List<StackTraceElement> = source.lastObservedStackTrace()
}
