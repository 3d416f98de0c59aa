package app.log

import android.util.Log

/**
 * Log lines under one tag; the parts of a line are joined with spaces.
 */
object ConsoleLog {
    private const val TAG = "ConsoleLog"

    fun log(vararg parts: Any?) {
        Log.i(TAG, parts.joinToString(" "))
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
