/*
 * Extension functions that format numbers for display and convert between dp, sp and pixels.
 * Decimal formatters build a BigDecimal from the number's string form, so rounding works on the
 * printed digits. The HKD formatters take cents, divide by 100, format as zh-HK currency, then
 * trim trailing zeros and a dangling point. Conversions use system display metrics rather than a
 * Context.
 */
package app.common

import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

// 将 Int 金额格式化为带千分位
fun Int.formatThousands(): String {
    // The grouping separator comes from the default locale; 1234567 gives "1,234,567" where that
    // separator is a comma.
    val formatter = DecimalFormat()
    formatter.applyPattern("#,###")
    return formatter.format(this)
}

fun Float.formatOneDecimal(): String {
    // Building from toString keeps the printed digits, so 2.45f rounds HALF_UP to "2.5"; the
    // trailing zero is kept, so 3f gives "3.0".
    val bd = BigDecimal(this.toString())
    val rounded = bd.setScale(1, RoundingMode.HALF_UP)
    return rounded.toString()
}

fun Double.formatTwoDecimalsDouble(): String {
    val bd = BigDecimal(this.toString())
    val rounded = bd.setScale(2, RoundingMode.HALF_UP)
    // toPlainString avoids exponent form: 100.0 rounds to 100.00, strips to 1E+2 and prints "100".
    // NaN or infinite input makes the BigDecimal constructor throw.
    val cleaned = rounded.stripTrailingZeros().toPlainString()
    return cleaned
}

fun Float.formatTwoDecimalsFloat(): String {
    val bd = BigDecimal(this.toString())
    val rounded = bd.setScale(2, RoundingMode.HALF_UP)
    val cleaned = rounded.stripTrailingZeros().toPlainString()
    return cleaned
}

fun Number.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // The Number is truncated to Int before scaling, and adding 0.5 rounds to nearest: at density
    // 2.75, 10 gives 28, while 1.5 counts as 1.
    return (this.toInt() * density + 0.5f).toInt()
}

fun Number.dpToPxFloat(): Float {
    val density = Resources.getSystem().displayMetrics.density
    return (this.toInt() * density)
}

fun Number.spToPx(): Int {
    val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
    return (this.toInt() * scaledDensity + 0.5f).toInt()
}

fun Number.spToPxFloat(): Float {
    val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
    return (this.toInt() * scaledDensity )
}

fun Int.pxToDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}

fun Int.dpToPxInt(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Truncates instead of rounding: 2 at density 2.75 gives 5, where dpToPx gives 6.
    return (this * density).toInt()
}

fun Double.formatHkdFromDouble(): String {
    // The Double is truncated to whole cents first.
    val bdInt = BigDecimal.valueOf(this.toLong()) // 原始是分
    val bdYuan = bdInt.divide(BigDecimal(100)).toString()

    val format = NumberFormat.getCurrencyInstance(Locale("zh", "HK"))
    var formatted = format.format(BigDecimal(bdYuan))

    // 去除多余的 .00 或 .0
    if (formatted.contains(".")) {
        // Zeros are trimmed only when a decimal point exists, so integer digits stay intact: 12300
        // cents formats as 123.00 and ends as 123, while 12350 ends as 123.5.
        while (formatted.endsWith("0")) {
            formatted = formatted.substring(0, formatted.length - 1)
        }
    }
    // 去掉最后多余的小数点
    if (formatted.endsWith(".")) {
        formatted = formatted.substring(0, formatted.length - 1)
    }

    return formatted
}
fun Int.formatHkdFromCents(): String {
    val bdInt = BigDecimal.valueOf(this.toLong()) // 原始是分
    val bdYuan = bdInt.divide(BigDecimal(100)).toString()

    val format = NumberFormat.getCurrencyInstance(Locale("zh", "HK"))
    var formatted = format.format(BigDecimal(bdYuan))

    // 去除多余的 .00 或 .0
    if (formatted.contains(".")) {
        while (formatted.endsWith("0")) {
            formatted = formatted.substring(0, formatted.length - 1)
        }
    }
    // 去掉最后多余的小数点
    if (formatted.endsWith(".")) {
        formatted = formatted.substring(0, formatted.length - 1)
    }

    return formatted
}
fun Long.formatHkdFromLong(): String {
    val bdInt = BigDecimal.valueOf(this) // 原始是分
    val bdYuan = bdInt.divide(BigDecimal(100)).toString()

    val format = NumberFormat.getCurrencyInstance(Locale("zh", "HK"))
    var formatted = format.format(BigDecimal(bdYuan))

    // 去除多余的 .00 或 .0
    if (formatted.contains(".")) {
        while (formatted.endsWith("0")) {
            formatted = formatted.substring(0, formatted.length - 1)
        }
    }
    // 去掉最后多余的小数点
    if (formatted.endsWith(".")) {
        formatted = formatted.substring(0, formatted.length - 1)
    }

    return formatted
}

fun Int.formatHkdFromCentsInt(): String {
    val bdInt = BigDecimal.valueOf(this.toLong()) // 原始是分
    val bdYuan = bdInt.divide(BigDecimal(100)).toString()

    val format = NumberFormat.getCurrencyInstance(Locale("zh", "HK"))
    var formatted = format.format(BigDecimal(bdYuan))

    // 去除多余的 .00 或 .0
    if (formatted.contains(".")) {
        while (formatted.endsWith("0")) {
            formatted = formatted.substring(0, formatted.length - 1)
        }
    }
    // 去掉最后多余的小数点
    if (formatted.endsWith(".")) {
        formatted = formatted.substring(0, formatted.length - 1)
    }

    return formatted
}

fun Number.formatUpToTwoDecimals(): String {
    val df = DecimalFormat("0.##")
    // 1.666 gives "1.66"; 1234 gives "1234" with no grouping.
    df.roundingMode = RoundingMode.FLOOR // 向下舍去
    // FLOOR rounds toward negative infinity, so -1.666 gives "-1.67".
    return df.format(this)
}

fun String.integerPart(): String {
    // Returns the text before the first dot, the whole string if there is no dot, and "" for ".5".
    return split(".")[0]
}
