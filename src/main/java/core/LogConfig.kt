package core

import android.util.Log

/**
 * The lowest android.util.Log level that app.log lets through.
 */
object LogConfig {
    var logLevel = Log.VERBOSE
}
