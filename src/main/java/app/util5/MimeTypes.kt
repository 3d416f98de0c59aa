/*
 * Maps the extension of a path to a coarse MIME type, ignoring case. The Uri and File entry points
 * both pass their string form to getMimeTypeFromPath.
 */
package app.util5

import android.net.Uri
import java.io.File

object MimeTypes {
    @JvmStatic
    fun getUriMimeType(uri: Uri): String? {
        return getMimeTypeFromPath(uri.toString())
    }

    @JvmStatic
    fun getFileMimeType(file: File): String? {
        return getMimeTypeFromPath(file.absolutePath)
    }

    @JvmStatic
    fun getMimeTypeFromPath(path: String?): String? {
        return when (val extension = path?.substringAfterLast(".")?.lowercase()) {
            "m4a", "mid", "mp3", "ogg", "wav", "xmf" -> {
                "audio/*"
            }
            "bmp", "gif", "jpg", "png", "jpeg" -> {
                "image/*"
            }
            "3gp", "mp4" -> {
                "video/*"
            }
            "txt", "json" -> {
                "text/plain"
            }
            "apk" -> {
                "application/vnd.android.package-archive"
            }
            else -> {
                null
            }
        }
    }
}
