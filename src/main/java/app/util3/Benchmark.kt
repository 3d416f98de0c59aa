/*
 * Times a closure with a monotonic clock and logs the elapsed seconds to the console, returning
 * the closure's result unchanged.
 */
package app.util3

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import app.log.ConsoleLog

inline fun <T : Any?> benchmark(title: String, enabled: Boolean = true, closure : ()->T): T {
    return if (enabled) {
        val timeSource = TimeSource.Monotonic
        val startMark: TimeMark = timeSource.markNow()
        // If the closure throws, nothing is logged.
        val retVal = closure()

        val time1: Duration = startMark.elapsedNow()
        val formatedTime1 = String.format("Benchmark \"%s\" took %.4f seconds ", title, time1.toDouble(DurationUnit.SECONDS))
        ConsoleLog.log(formatedTime1)
        retVal
    } else {
        // When disabled, the closure runs without timing or logging.
        closure()
    }
}
