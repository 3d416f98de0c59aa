/*
 * Offers leveled logging helpers that each compare the configured level in LogConfig against an
 * Android Log priority before doing any work. Plain variants pass the message through
 * appendThreadInfo. Lazy variants call the lambda only after the check passes. ByClass variants
 * use the receiving Context's runtime class simple name as the tag. Only the wtf family hands the
 * resulting text, with the optional exception, to Log.wtf.
 */
package app.log

import android.content.Context
import android.util.Log
import core.LogConfig
import core.ThreadInfo

/*
 * Apart from the wtf functions, these only build the message when the configured
 * level allows it; nothing is written to the log.
 */

inline fun verbose(tag: String, message: String, exception: Throwable? = null) {
    // A lower configured level lets more calls through. With the level set to Log.WARN, the warn,
    // error and wtf checks pass, while verbose, debug and info are skipped.
    if (LogConfig.logLevel <= Log.VERBOSE) {
        appendThreadInfo(message)
    }
}
/**
 * Because the function is inline, the lambda body is inlined too, so it costs nothing when the
 * level check fails. A null result becomes the literal text "null", and the thread suffix here
 * uses the "[T:" form rather than appendThreadInfo's "[thread:" form.
 */
inline fun verboseLazy(tag: String, lazyMessage: () -> Any?, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.VERBOSE) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}
/**
 * The tag comes from the receiver's concrete class, so calling this from an Activity subclass tags
 * the line with that subclass's simple name.
 */
inline fun Context.verboseByClass(message: String) {
    verbose(javaClass.simpleName, message)
}
inline fun Context.verboseByClassLazy(lazyMessage: () -> Any?) {
    if (LogConfig.logLevel <= Log.VERBOSE) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}

inline fun debug(tag: String, message: String, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.DEBUG) {
        appendThreadInfo(message)
    }
}
inline fun debugLazy(tag: String, lazyMessage: () -> Any?, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.DEBUG) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}
inline fun Context.debugByClass(message: String) {
    debug(javaClass.simpleName, message)
}
inline fun Context.debugByClassLazy(lazyMessage: () -> Any?) {
    if (LogConfig.logLevel <= Log.DEBUG) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}

inline fun error(tag: String, message: String, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.ERROR) {
        appendThreadInfo(message)
    }
}
inline fun errorLazy(tag: String, lazyMessage: () -> Any?, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.ERROR) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}
inline fun Context.errorByClass(message: String) {
    error(javaClass.simpleName, message)
}
inline fun Context.errorByClassLazy(lazyMessage: () -> Any?) {
    if (LogConfig.logLevel <= Log.ERROR) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}

inline fun warn(tag: String, message: String, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.WARN) {
        appendThreadInfo(message)
    }
}
/**
 * There is no caller message here, so the fixed word "warn" takes its place.
 */
inline fun warnThrowable(tag: String, exception: Throwable?) {
    if (LogConfig.logLevel <= Log.WARN) {
        appendThreadInfo("warn")
    }
}
inline fun warnLazy(tag: String, lazyMessage: () -> Any?, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.WARN) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}
inline fun Context.warnByClass(message: String) {
    warn(javaClass.simpleName, message)
}
inline fun Context.warnByClassLazy(lazyMessage: () -> Any?) {
    if (LogConfig.logLevel <= Log.WARN) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}

inline fun info(tag: String, message: String, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.INFO) {
        appendThreadInfo(message)
    }
}
inline fun infoLazy(tag: String, lazyMessage: () -> Any?, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.INFO) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}
inline fun Context.infoByClass(message: String) {
    info(javaClass.simpleName, message)
}
inline fun Context.infoByClassLazy(lazyMessage: () -> Any?) {
    if (LogConfig.logLevel <= Log.INFO) {
        "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]"
    }
}

/**
 * The wtf family gates on Log.ERROR, so it shares error's threshold rather than using a separate
 * assert level.
 */
inline fun wtf(tag: String, message: String, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.ERROR) {
        Log.wtf(tag, appendThreadInfo(message), exception)
    }
}
inline fun wtfThrowable(tag: String, exception: Throwable?) {
    if (LogConfig.logLevel <= Log.ERROR) {
        Log.wtf(tag, appendThreadInfo("wtf"), exception)
    }
}
/**
 * If the lambda yields null and the thread name is main, the text passed to Log.wtf is "null
 * [T:main]".
 */
inline fun wtfLazy(tag: String, lazyMessage: () -> Any?, exception: Throwable? = null) {
    if (LogConfig.logLevel <= Log.ERROR) {
        Log.wtf(tag, "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]", exception)
    }
}
inline fun Context.wtfByClass(message: String) {
    wtf(javaClass.simpleName, message)
}
/**
 * Unlike wtfByClass, this builds the "[T:" suffix inline and always passes a null exception.
 */
inline fun Context.wtfByClassLazy(lazyMessage: () -> Any?) {
    if (LogConfig.logLevel <= Log.ERROR) {
        Log.wtf(javaClass.simpleName, "${lazyMessage()?.toString() ?: "null"} [T:${ThreadInfo.currentThreadName()}]", null)
    }
}

/**
 * This delegates to the platform's Log.getStackTraceString, so the resulting text follows that
 * method's formatting.
 */
fun Throwable.toStackTraceString(): String = Log.getStackTraceString(this)

// ~ ---------------------- Utilities --------------------- ~ //

fun appendThreadInfo(message: String) = "$message [thread:${ThreadInfo.currentThreadName()}]"
