/*
 * Detects and removes a leading UTF-8 byte order mark from raw bytes or from text; both strip
 * functions use hasBom for the check.
 */
package app.util5

import kotlin.text.Charsets

object Bom {
    // UTF-8 byte order mark
    @JvmField
    val BOM = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())

    fun hasBom(bytes: ByteArray): Boolean {
        // Inputs shorter than three bytes return false before any index is read.
        return bytes.size >= 3 && bytes[0] == BOM[0] && bytes[1] == BOM[1] && bytes[2] == BOM[2]
    }

    fun stripBom(xmlText: String): String {
        // A BOM in a String is the character U+FEFF, which UTF-8 encodes as these three bytes.
        val bytes = xmlText.toByteArray(Charsets.UTF_8)
        return if (hasBom(bytes)) {
            String(bytes, 3, bytes.size - 3, Charsets.UTF_8)
        } else {
            xmlText
        }
    }

    fun stripBomBytes(bytes: ByteArray): ByteArray {
        return if (hasBom(bytes)) {
            val newBytes = ByteArray(bytes.size - 3)
            System.arraycopy(bytes, 3, newBytes, 0, bytes.size - 3)
            newBytes
        } else {
            // Without a BOM the caller gets back the same array instance, not a copy.
            bytes
        }
    }
}
