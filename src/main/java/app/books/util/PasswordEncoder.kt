package app.books.util

import android.util.Base64

/**
 * Passwords leave the device Base64-encoded (UTF-8, one line).
 */
object PasswordEncoder {
    fun encode(password: String): String =
        Base64.encodeToString(password.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
