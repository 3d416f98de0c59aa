/*
 * Stateless helpers for Android apps that format byte counts, decode byte arrays into bitmaps and
 * drawables, parse loosely typed values, read text from a stream and join arrays. bytesToDrawable
 * chains decodeBitmap into toDrawable. Each parser swallows its own failure and returns a fallback
 * value rather than throwing.
 */
package app.util2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object MediaUtils {

    /**
     * 字节单位
     */
    const val BYTES_PER_GB: Long = 1024 * 1024 * 1024
    const val BYTES_PER_MB: Long = 1024 * 1024
    const val BYTES_PER_KB: Long = 1024

    /**
     * 格式化文件大小
     */
    @NonNull
    fun formatSize(byteLength: Long): String {
        // Zero and negative sizes both return the bare string "0" with no unit, which also keeps
        // log10 from receiving a non-positive input.
        if (byteLength <= 0) return "0"
        val units = arrayOf("b", "kb", "M", "G", "T")
        val d = byteLength.toDouble()
        // The power of 1024 comes from the logarithm and is capped at the last unit; for 1536
        // bytes, log base 1024 is about 1.06, giving group 1, so 1536 / 1024 formats as "1.5 kb".
        val digitGroups = (log10(d) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        return DecimalFormat("#,##0.##").format(d / (1024.0.pow(digitGroups.toDouble()))) + " " + units[digitGroups]
    }


    /**
     * 位图转换
     */
    @JvmOverloads
    @Nullable
    fun decodeBitmap(@NonNull bytes: ByteArray, outWidth: Int = -1, outHeight: Int = -1): Bitmap? {
        var bitmap: Bitmap? = null
        // An empty array skips decoding entirely and returns null.
        if (0 != bytes.size) {
            try {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = null // 由解码器自行选择像素格式
                if (outWidth > 0 && outHeight > 0) {
                    options.outWidth = outWidth
                    options.outHeight = outHeight
                }
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                // Scaling happens only when both target sizes are positive; otherwise the bitmap
                // keeps the size it was decoded at.
                if (outWidth > 0 && outHeight > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap!!, outWidth, outHeight, true)
                }
                // 固定位图密度为 96
                bitmap!!.density = 96
            } catch (ignored: Throwable) {
            }
        }
        // This is null when the bytes are empty or when decoding throws, including the null that
        // decodeByteArray returns for unreadable data; no error reaches the caller.
        return bitmap
    }


    /**
     * 把位图转换成可绘制对象
     */
    fun toDrawable(bitmap: Bitmap?): Drawable? {
        return if (null == bitmap) null else BitmapDrawable(Resources.getSystem(), bitmap)
    }

    /**
     * 字节转换成这个可绘制对象
     */
    @Nullable
    fun bytesToDrawable(@NonNull bytes: ByteArray): Drawable? {
        val bitmap = decodeBitmap(bytes)
        return toDrawable(bitmap)
    }


    /**
     * 取浮点
     */
    fun toFloat(@NonNull obj: Any): Float {
        try {
            return obj.toString().toFloat()
        } catch (ignored: Throwable) {
        }
        // Any value whose string form does not parse, such as "abc", yields -1, so a real -1 looks
        // the same as a failure.
        return -1f
    }


    /**
     * 取整数
     *
     * @return 整数
     */
    fun toInt(@NonNull obj: Any): Int {
        try {
            return obj.toString().toInt()
        } catch (ignored: Throwable) {
        }
        return -1
    }


    /**
     * 小端数据转换成整数（低字节序）
     */
    fun toLittleEndianInt(@NonNull bytes: ByteArray): Int {
        var v = 0
        for (i in bytes.indices) {
            // Masking with 0xFF stops negative bytes from sign-extending, and byte i is shifted
            // left by 8 * i; for the bytes 0x01, 0x02 the result is 0x0201, which is 513.
            v += bytes[i].toInt() and 0xFF shl i * 8
        }
        return v
    }


    /**
     * 读取输入流中的文本
     *
     * @param is      输入流
     * @param charset 编码
     * @return 字符串
     */
    @JvmOverloads
    @NonNull
    fun readText(@NonNull `is`: InputStream, @NonNull charset: String = "utf-8"): String {
        val builder = StringBuilder()
        // use closes the stream when the block ends, and runCatching discards any read or charset
        // error, so the result holds whatever lines were gathered before the error.
        runCatching { `is`.use {
            //字符流
            val reader = BufferedReader(InputStreamReader(`is`, charset))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
                // Every line, including the last, gets a newline, so any original line endings
                // become \n and non-empty text always ends with one.
                builder.append("\n")
            }
            reader.close()
            `is`.close()
        } }
        return builder.toString()
    }


    /**
     * 每个元素后都接上分隔符拼接成字符串
     */
    @NonNull
    fun joinToString(@NonNull objects: Array<Any?>, @NonNull tag: String): String {
        val paths = StringBuilder()
        objects.forEach {
            // The tag follows every element including the last, and nulls print as "null"; ["a",
            // "b"] with "," gives "a,b,", and an empty array gives an empty string.
            paths.append(it).append(tag)
        }
        return paths.toString()
    }


}
