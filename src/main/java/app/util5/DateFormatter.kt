/*
 * Formats epoch milliseconds as "dd/MM/yyyy HH:mm" text, and returns null for null input or on
 * failure.
 */
package app.util5

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    fun formatDateTime(millis: Long?): String? {
        millis ?: return null
        return runCatching {
            SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(millis))
        }.getOrDefault(null)
    }
}
