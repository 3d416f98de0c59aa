/*
 * Returns the payload of a JWT as text: the token is split on dots, and the middle part is decoded
 * as URL-safe Base64 and read as UTF-8.
 */
package app.books.util

import android.util.Base64
import java.io.UnsupportedEncodingException

/**
 * JWT 的解码
 */
object JwtDecoder {
    /**
     * Android 下解码实现的方法
     *
     * @param jwtEncoded  编码的 JWT
     */
    fun decodePayload(jwtEncoded: String): String {
        var jwtPayload = ""
        try {
            val jwtParts = jwtEncoded.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Fewer than two parts throws IndexOutOfBoundsException and bad Base64 throws
            // IllegalArgumentException; both are caught, so the method returns an empty string.
            jwtPayload = decodeBase64Url(jwtParts[1])
        } catch (e: UnsupportedEncodingException) {
        } catch (e: IndexOutOfBoundsException) {
        } catch (e: IllegalArgumentException) {
        }

        return jwtPayload

    }

    /**
     * 实现解析
     *
     * @param base64Str  base64 编码的字符串
     */
    fun decodeBase64Url(base64Str: String): String {
        val decodedBytes = Base64.decode(base64Str, Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
