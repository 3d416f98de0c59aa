package app.util6

import java.text.SimpleDateFormat
import java.util.Locale

object DateHelper {
    /** One format per thread (SimpleDateFormat is not thread-safe). */
    val DF_SIMPLE_FORMAT: ThreadLocal<SimpleDateFormat> =
        ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US) }
}
