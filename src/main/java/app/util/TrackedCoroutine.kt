package app.util

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * What is known of a watched coroutine: where it was created, and the frame and thread it was last
 * seen running on.
 */
internal class TrackedCoroutine(
    val sequenceNumber: Long,
    private val creationFrame: CoroutineStackFrame?,
    private val name: String = "coroutine",
    var thread: Thread? = null,
    private val lastFrame: CoroutineStackFrame? = null,
) {
    fun callerFrame(): CoroutineStackFrame? = creationFrame?.callerFrame

    fun creationStackTrace(): List<StackTraceElement> = creationFrame.stackTrace()

    fun debugName(): String = name

    fun lastObservedFrame(): CoroutineStackFrame? = lastFrame

    fun lastObservedStackTrace(): List<StackTraceElement> = lastFrame.stackTrace()

    private fun CoroutineStackFrame?.stackTrace(): List<StackTraceElement> =
        generateSequence(this) { it.callerFrame }.mapNotNull { it.getStackTraceElement() }.toList()
}
