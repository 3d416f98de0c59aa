/*
 * Encrypts and decrypts book files with AES/CBC/PKCS7Padding. createCipher builds the key through
 * buildKeySpec, which right-pads the hex string from KEY_HEX with "0" via padRight and parses
 * digit pairs with hexToBytes, then initialises a Cipher with a fixed IV. decryptFile and
 * decryptToSiblingFile stream the input in 2048-byte chunks into a CipherOutputStream, and
 * encryptCachedBook reads its input through a CipherInputStream. All three report failure by
 * returning null. keySpecFromPassword and deriveKey build AES keys from a password or seed by
 * other means.
 */
package app.books.util

import android.os.Build
import androidx.annotation.RequiresApi
import club.miviria.app.R
import club.miviria.app.SjrcApp
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 文件的加解密
 *
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
object FileCipher {
    val UTF_8: Charset = StandardCharsets.UTF_8

    const val LOG_TAG = "wxk"

    // 创建加解密的核心密钥
    const val KEY_ALGORITHM = "AES"

    // 用来填充 Key
    const val PAD_WIDTH = 48

    // 用来填充 Key 的字符串
    const val PAD_CHAR = "0"

    // 真实密钥: the setting book_file_key, shared with the server that encrypts the books
    val KEY_HEX: String
        get() = SjrcApp.getContext().getString(R.string.book_file_key)

    const val ECB_TRANSFORMATION = "AES/ECB/PKCS7Padding"


    // -------------------------------------------------- 常用方法 --------------------------------------------------

    /**
     * 填充密钥
     *
     * @param value    待填充的值
     * @param width    填充后的最终宽度（宽度不够才填充）
     * @param padChar  填充字符
     */
    fun padRight(value: String, width: Int, padChar: String): String {
        // Appends padChar (width − length) times, so a 40-char key with width 48 gains eight "0"s;
        // a value already at or past width comes back unchanged.
        var result = value
        if (value.length < width) {
            val sb = StringBuilder()
            sb.append(value)

            for (i in 0 until width - value.length) {
                sb.append(padChar)
            }
            result = sb.toString()
        }
        return result
    }

    /**
     * 解析 [KEY_HEX] 这样的辅助方法
     *
     * @param hexString 密钥的字符串值（带 16 进制字符）
     */
    fun hexToBytes(hexString: String): ByteArray {
        val arr: ByteArray
        var s = hexString
        // An odd length gets a leading "0" so that each pair of hex digits maps to one byte: "abc"
        // becomes "0abc" and yields the two bytes 0x0a and 0xbc.
        if (hexString.length % 2 == 1) {
            // Fix invalid key
            arr = ByteArray((s.length + 1) / 2)
            s = "0$s"
        } else {
            arr = ByteArray(s.length / 2)
        }

        // Process keyhex into bytes
        var x = 0
        var i = 0
        while (i < s.length) {
            val byteStr = s.substring(i, i + 2)
            arr[x] = parseHexByte(byteStr)
            x++
            i += 2
        }
        return arr
    }

    /**
     * 解析十六进制字符串成字节类型
     */
    fun parseHexByte(inHex: String): Byte {
        val hi = inHex.toInt(16)
        // Two hex digits give 0..255, and toByte keeps the low eight bits as a signed value, so
        // "ff" becomes 255 and then -1; a pair that is not hex makes toInt throw
        // NumberFormatException.
        return hi.toByte()
    }
    // -------------------------------------------------- 核心方法 --------------------------------------------------

    /**
     * 生成的所有 Cipher 的核心入口
     *
     * @param key  十六进制密钥
     * @param mode 加密或解密模式
     */
    fun createCipher(key: String, mode: Int): Cipher? {
        // Any failure, such as a key length AES rejects or a missing transformation, is logged and
        // turned into a null return instead of an exception.
        return try {
            val specAES = buildKeySpec(key)
            val cipherAES = Cipher.getInstance("AES/CBC/PKCS7Padding")

            // 初始向量
            val ivArray = hexToBytes("4a16f2f95fae9b4b0b256a1c53e0a530")
            // The IV is a fixed 32-digit hex string, which gives 16 bytes, the AES block size;
            // encryption and decryption must use this same IV for a file to round-trip.
            cipherAES.init(mode, specAES, IvParameterSpec(ivArray))

            // 返回核心类
            cipherAES
        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    /**
     * 创建 Key 的核心
     *
     * @param key  十六进制密钥
     */
    @Throws(NoSuchAlgorithmException::class)
    fun buildKeySpec(key: String): SecretKeySpec {
        // Hex convert bytes
        val keyHex = padRight(key, PAD_WIDTH, PAD_CHAR)
        // Padding to 48 hex digits gives 24 bytes, a 192-bit AES key; a longer hex key is
        // converted at its full length.
        val buf = hexToBytes(keyHex)

        return SecretKeySpec(buf, KEY_ALGORITHM)
    }

    /**
     * 通过密钥生成 [SecretKeySpec]
     *
     * @param key  密钥
     */
    @Throws(NoSuchAlgorithmException::class)
    fun keySpecFromPassword(key: String): SecretKeySpec {
        val passwordBytes = key.toByteArray(UTF_8)

        // A SecureRandom seeded with the password is not repeatable on Android, so the 192-bit key
        // is the first 24 bytes of the password's SHA-256 digest: the same password, the same key.
        val staticKeyEncoded = MessageDigest.getInstance("SHA-256").digest(passwordBytes).copyOf(24)
        return SecretKeySpec(staticKeyEncoded, KEY_ALGORITHM)
    }

    /**
     * 用 SHA1PRNG 以种子生成 192 位 AES 密钥
     *
     * @param seed  原始种子
     */
    @Throws(Exception::class)
    fun deriveKey(seed: ByteArray): SecretKey {
        val sr = SecureRandom.getInstance("SHA1PRNG")
        sr.setSeed(seed)
        val generator = KeyGenerator.getInstance(KEY_ALGORITHM)
        // The generator draws its 192 key bits from sr, so the resulting key depends on how the
        // provider's SHA1PRNG uses the seed.
        generator.init(192, sr)
        return generator.generateKey()
    }

    // -------------------------------------------------- 公开的业务方法 --------------------------------------------------

    /**
     * 解密
     *
     * @param inFile  解密源文件
     * @param outFile 最终输出文件
     */
    fun decryptFile(inFile: File, outFile: File): File? {
        try {
            //若文件已经存在，则不再重新生成，直接使用
            if (outFile.exists()) {
                return outFile
            }
            //创建解密的算法
            val ciper = createCipher(KEY_HEX, Cipher.DECRYPT_MODE)
            //创建输入流（数据源）
            val fis = FileInputStream(inFile)
            var cos: CipherOutputStream? = null
            try {
                //创建CipherOutputStream(关联上解密算法)
                cos = CipherOutputStream(FileOutputStream(outFile), ciper)
                //读取数据解密输出
                val b = ByteArray(2048)
                var len: Int
                // read returns -1 only at end of stream, so the loop ends there; each chunk of up
                // to 2048 bytes is decrypted and written.
                while (fis.read(b).also { len = it } >= 0) {
                    cos.write(b, 0, len)
                    cos.flush()
                }
                // Closing inside the try runs the cipher's final block and padding check, so a
                // failure there reaches the IOException handler and deletes outFile; closeQuietly
                // covers paths where an exception skipped this line.
                cos.close()
            } finally {
                closeQuietly(cos)
                closeQuietly(fis)
            }
            return outFile
        } catch (e: IOException) {
            // Removing the partial output matters because the existence check above would
            // otherwise return it on the next call.
            outFile.delete()
            e.printStackTrace()
            return null
        }
    }

    fun decryptToSiblingFile(inFile: File): File? {
        try {
            val parent = inFile.parentFile
            val parentName = parent.name
            val fileName = inFile.name
            // The output name depends only on whether the input name ends in "pdf", so all inputs
            // in one directory map to one of two output files there.
            val outFile = if (fileName.endsWith("pdf")) {
                File(parent.path, "解密文件.pdf")
            } else {
                File(parent.path, "解密文件.epub")
            }
            if (outFile.exists()) {
                return outFile
            }

            val ciper = createCipher(KEY_HEX, Cipher.DECRYPT_MODE)
            val fis = FileInputStream(inFile)
            var cos: CipherOutputStream? = null
            try {
                //创建输出流（数据输出位置）并关联解密算法
                cos = CipherOutputStream(FileOutputStream(outFile), ciper)
                //读取数据解密输出
                val b = ByteArray(2048)
                var len: Int
                // 读数据流 -> 关联数据输出流写数据
                while (fis.read(b).also { len = it } >= 0) {
                    cos.write(b, 0, len)
                    cos.flush()
                }
                cos.close()
            } catch (e: IOException) {
                // Deleting before rethrowing stops a partial file from being returned by the
                // existence check later; the outer handler then logs the error and returns null.
                outFile.delete()
                throw e
            } finally {
                closeQuietly(cos)
                closeQuietly(fis)
            }
            return outFile
        } catch (e: IOException) {
            logError(e)
            return null
        }
    }

    fun encryptCachedBook(): File? {
        try {
            val path =
                "data/data/com.example.reader/cache/13/BOOK_8f865fda00014a75960287d0112f8c7f.pdf"
            val inputFile = File(path)
            val outputFile = File(inputFile.parent, "加密后.pdf")
            val fos = FileOutputStream(outputFile)
            var cis: CipherInputStream? = null
            try {
                val cipher = createCipher(KEY_HEX, Cipher.ENCRYPT_MODE)
                cis = CipherInputStream(FileInputStream(inputFile), cipher)

                val b = ByteArray(2048)
                var len: Int
                // cis.read returns already-encrypted bytes, and the final padded block only
                // appears once the input is exhausted, so the loop has to run until -1.
                while (cis.read(b).also { len = it } != -1) {
                    fos.write(b, 0, len)
                    fos.flush()
                }
                cis.close()
            } finally {
                closeQuietly(cis)
                closeQuietly(fos)
            }
            return outputFile
        } catch (e: Exception) {
            logError(e)
            return null
        }
    }

    /**
     * Close this `Closeable`, but squelch the potential exception and log it.
     *
     * 关闭 [Closeable]
     *
     * @param closeable 可关闭项
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            // A null closeable is skipped and any close failure is only logged, so cleanup in
            // finally blocks cannot replace the exception already in flight.
            closeable?.close()
        } catch (e: Exception) {
            logError(e)
        }
    }

    fun logError(exception: Exception) {
        exception.printStackTrace()
    }
}
