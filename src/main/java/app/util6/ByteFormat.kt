/*
 * Turns bytes into text: toHex writes two HEX_CHARS per byte, high nibble first, and formatBytes
 * divides a count by 1024 raised to its magnitude.
 */
package app.util6

import app.codec.HEX_CHARS

@Suppress("NOTHING_TO_INLINE")
inline fun ByteArray.toHex(): String {
    val len = size
    val chars = CharArray(len * 2)
    var i = 0
    var j = 0
    while (i < len) {
        val curByte = this[i].toInt() and 0xFF
        chars[j++] = HEX_CHARS[curByte ushr 4] // while Byte is signed, >>> makes a positive shift
        chars[j++] = HEX_CHARS[curByte and 0x0F]
        i++
    }
    return String(chars)
}

fun Long.formatBytes(): String {
    val unit = 1024
    if (this < unit) return this.toString() + "B"
    // For example, 1536 gives exp 1, prefix K and "1.5 KB".
    val exp = (Math.log(this.toDouble()) / Math.log(unit.toDouble())).toInt()
    val pre = ("KMGTPE"[exp - 1]).toString()
    return String.format("%.1f %sB", this / Math.pow(unit.toDouble(), exp.toDouble()), pre)
}
