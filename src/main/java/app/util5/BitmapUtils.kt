/*
 * Stateless helpers for byte-size labels, decoding bitmaps and drawables from byte arrays, lenient
 * number parsing, little-endian integers and reading streams as text. Decoding runs from
 * decodeDrawable through decodeBitmap into decodeBitmapSized, which can downsample after a first
 * pass that reads only the image bounds. Several helpers swallow failures with runCatching and
 * return null, -1 or partial text instead of throwing.
 */
package app.util5

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object BitmapUtils {
    /**
     * Binary multiples: each unit is 1024 times the one before.
     */
    const val BYTES_PER_GB = 1024 * 1024 * 1024.toLong()
    const val BYTES_PER_MB = 1024 * 1024.toLong()
    const val BYTES_PER_KB = 1024.toLong()

    fun formatByteSize(bytes: Long): String {
        // Zero and negatives return a bare "0" with no unit, which also keeps log10 away from
        // non-positive input.
        if (bytes <= 0) return "0"

        val si = arrayOf("b", "kb", "M", "G", "T")
        // The unit index is the whole part of the log base 1024 of bytes, capped at "T"; e.g. 1536
        // gives about 1.06, so index 1, and 1536 / 1024 = 1.5 prints "1.5 kb".
        val digitGroups = (log10(bytes.toDouble()) / log10(BYTES_PER_KB.toDouble())).toInt()
            .coerceAtMost(si.size - 1)
        val number = bytes / BYTES_PER_KB.toDouble().pow(digitGroups.toDouble())
        // Up to two decimals, with grouping in the default locale; e.g. 1023 bytes stays at index
        // 0 and prints "1,023 b".
        val df = DecimalFormat("#,##0.##")
        val formattedBytes = df.format(number)

        return "$formattedBytes ${si[digitGroups]}"
    }

    @JvmOverloads
    fun decodeBitmapSized(bitmapBytes: ByteArray, requestWidth: Int = -1, requestHeight: Int = -1): Bitmap? {
        var rv: Bitmap? = null
        if (bitmapBytes.isNotEmpty()) {
            runCatching {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = null
                if (requestWidth > 0 && requestHeight > 0) {
                    // This first pass only fills outWidth and outHeight and does not allocate
                    // pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size, options)
                    var sampleSize = 1
                    // Doubles the sample size while the next halving still meets both requested
                    // sizes; e.g. a 4000x3000 image with a 1000x700 request stops at 4, which
                    // decodes to about 1000x750.
                    while (options.outWidth / (sampleSize * 2) >= requestWidth &&
                        options.outHeight / (sampleSize * 2) >= requestHeight) {
                        sampleSize *= 2
                    }
                    options.inSampleSize = sampleSize
                    options.inJustDecodeBounds = false
                }
                rv = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size, options)
                // A failed decode leaves rv null, so !! throws inside runCatching and the method
                // returns null.
                rv!!.density = 96
            }
        }
        return rv
    }

    private fun toDrawable(bitmap: Bitmap?): Drawable? {
        if (bitmap == null) {
            return null
        }
        // Wraps the bitmap with the system Resources rather than an app context's resources.
        return BitmapDrawable(Resources.getSystem(), bitmap)
    }

    fun decodeDrawable(buffer: ByteArray): Drawable? {
        return toDrawable(decodeBitmap(buffer))
    }

    fun parseFloatOrDefault(any: Any): Float {
        return runCatching {
            // Returns -1f when the text is not a float, e.g. "abc".
            any.toString().toFloat()
        }.getOrDefault(-1f)
    }

    fun parseIntOrDefault(any: Any): Int {
        return runCatching {
            any.toString().toInt()
        }.getOrDefault(-1)
    }

    // Little-endian: the first byte is the lowest one
    fun bytesToInt(bytes: ByteArray): Int {
        var result = 0
        for (i in bytes.indices)
            // Each byte is masked to 0..255 so sign extension can't leak into higher bits, then
            // shifted into place; e.g. [0x01, 0x02] gives 1 + 512 = 513.
            result += bytes[i].toInt() and 0xFF shl 8 * i
        return result
    }

    @JvmOverloads
    fun decodeBitmap(bitmapBytes: ByteArray): Bitmap? {
        return decodeBitmapSized(bitmapBytes, -1, -1)
    }

    @JvmOverloads
    fun decodeBitmapWithWidth(bitmapBytes: ByteArray, screenWidth: Int): Bitmap? {
        return decodeBitmapSized(bitmapBytes, screenWidth, -1)
    }

    @JvmOverloads
    fun readText(inputStream: InputStream, charset: String = "utf-8"): String {
        val builder = StringBuilder()
        // Any error, such as an unknown charset name, is swallowed and whatever was read so far is
        // returned.
        runCatching {
            val br = BufferedReader(InputStreamReader(inputStream, charset))
            var line: String?
            try {
                // readLine drops line terminators and each line gets "\n" back, so non-empty
                // output always ends with a newline.
                while (br.readLine().also { line = it } != null) {
                    builder.append(line).append("\n")
                }
            } finally {
                // Closes the caller's stream as well, so it can't be read again afterwards.
                br.close()
                inputStream.close()
            }
        }
        return builder.toString()
    }

    fun joinToString(array: Array<Any>, splitStr: String): String {
        val stringBuilder = StringBuilder()
        // The separator follows every element, the last one included: ["a", "b"] with "," gives
        // "a,b,".
        array.forEach {
            stringBuilder.append(it).append(splitStr)
        }
        return stringBuilder.toString()
    }

    fun readUtf8Text(inputStream: InputStream): String {
        return readText(inputStream)
    }
}
