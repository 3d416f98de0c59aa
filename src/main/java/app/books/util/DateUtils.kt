/*
 * Turns timestamps and amounts into display strings. Epoch millis and epoch seconds are formatted
 * directly. ISO-style strings are first rewritten so their trailing Z reads " UTC", which lets the
 * zone-aware input pattern parse them, and are then printed in a day/month/year layout. Every
 * formatter is created per call with the device's default locale and time zone.
 */
package app.books.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    val instance get() = this

    /**
     * Both null input and any formatting failure return null.
     */
    fun formatDate(date: Long?): String? = if (date == null) null else try {
        SimpleDateFormat("dd/MM/yyyy").format(Date(date))
    } catch (e: Throwable) {
        null
    }

    /**
     * Divides by 100 and formats with at most two decimals, rounding down and dropping trailing
     * zeros: 150 gives "1.5" and 100 gives "1".
     */
    fun formatCents(cents: Long): String? = formatDecimal(cents.div(100.0))

    fun formatDecimal(cents: Double): String? =
        DecimalFormat("0.##").apply { roundingMode = RoundingMode.FLOOR }.format(cents)


    fun formatTimeToDate(timeStr: String): String {
        var inputStr = timeStr.replace("Z", " UTC")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy") // 定义输出格式
        // parse throws ParseException when the text does not fit the pattern, and that exception
        // reaches the caller.
        val date: Date = inputFormat.parse(inputStr)
        return outputFormat.format(date)
    }

    fun formatTimeToAmPm(timeStr: String): String {
        var inputStr = timeStr.replace("Z", " UTC")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z")
        val outputFormat =
            SimpleDateFormat("dd/MM/yyyy hh:mm  a") // 定义输出格式
        val date: Date = inputFormat.parse(inputStr)
        // Under a Chinese default locale the a field prints Chinese morning and afternoon markers,
        // and these are replaced with AM and PM.
        return outputFormat.format(date).replace("上午", "AM").replace("下午", "PM")
    }


    fun formatEpochSeconds(seconds: Double): String {
        // toLong drops any fraction of a millisecond.
        val date = Date((seconds * 1000).toLong())
        val fmt = SimpleDateFormat("dd/MM/yyyy HH:mm")
        return fmt.format(date)
    }

    fun formatTimestamp(timestamp: String?): String {
        // Unlike the sibling parsers, this one returns an empty string for null or empty input.
        if (timestamp.isNullOrEmpty()) return ""
        val inputStr = timestamp.replace("Z", " UTC")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z")
        val date = inputFormat.parse(inputStr)
        val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
        return outputFormat.format(date)
    }

    fun formatDateTime(timeStr: String): String {
        var inputStr = timeStr.replace("Z", " UTC")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z")
        val outputFormat =
            SimpleDateFormat("dd/MM/yyyy HH:mm") // 定义输出格式
        val date: Date = inputFormat.parse(inputStr)
        return outputFormat.format(date)
    }
}
