/*
 * Holds reading-quota counters and formats counts of seconds as hour strings.
 */
package club.miviria.app.net.entity

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

data class ReadTimeEntity(
    val isSharingTime: Boolean = false,
    val schoolTotalBoughtQuota: Int?,
    val schoolUsedQuota: Int?,
    val totalQuota: Int?,
    val usedQuota: Int?,
    var totalUsedQuota: Int?,
    val count: Int?,
    var bookId: String?,  //当前阅读刊物的ID
) {

    /**
     * Uses the school pool when isSharingTime is set, otherwise the personal one; nulls count as 0
     * and a negative remainder becomes 0, e.g. 100 bought and 120 used gives 0.
     */
    val safeLeftQuota: Int get() {
        return if (isSharingTime) {
            val left = (schoolTotalBoughtQuota ?: 0) - (schoolUsedQuota ?: 0)
            if (left > 0) left else 0
        } else {
            val left = (totalQuota ?: 0) - (usedQuota ?: 0)
            if (left > 0) left else 0
        }
    }

}

/**
 * Treats the Int as seconds: 5400 divides to 1.5 hours and returns "1.5".
 */
fun Int.getTimeHour(): String {
    return round(div(3600.0), 2)
}

/**
 * Dividing by one only sets the scale with half-up rounding, so 1.255 gives "1.26"; converting
 * back through Double drops trailing zeros. A negative scale throws IllegalArgumentException.
 */
fun round(value: Double, scale: Int): String {
    require(scale >= 0) { "The scale must be a positive integer or zero" }
    val b1 = BigDecimal(value.toString())
    val b2 = BigDecimal("1")
    return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble().toString()
}

/**
 * Floors to at most two decimals and omits trailing zeros: 1.239 gives "1.23", and 2.0 gives "2".
 */
fun getNoMoreThanTwoDigits(value: Double): String {
    val df = DecimalFormat("0.##").apply {
        this.roundingMode = RoundingMode.FLOOR
    }
    return df.format(value)
}
