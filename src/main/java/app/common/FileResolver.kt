/*
 * Turns a file or content Uri into a java.io.File by copying content Uris into the app's cache
 * directory; below API 29 it returns null.
 */
package app.common

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileResolver {

    fun resolveFile(uri: Uri, context: Context): File? {
        val contentResolver = context.contentResolver
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // api>=29
            when {
                // For the file scheme the path is used directly, and requireNotNull throws if the
                // Uri has no path.
                uri.scheme == ContentResolver.SCHEME_FILE -> requireNotNull(uri.path).let { path ->
                    File(path)
                }
                uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                    // The name is current millis, then a random 0–9999, then the extension mapped
                    // from the resolver's MIME type; millis 1000 and random 42 with image/png give
                    // 100042.png.
                    val fileName = "${System.currentTimeMillis()}${(0..9999).random()}."+ MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
                    // openInputStream can return null, and then use is skipped and the result is
                    // null.
                    val inputStream: InputStream? = contentResolver.openInputStream(uri)
                    inputStream?.use {
                        val filePath = context.cacheDir.absolutePath + File.separator + fileName
                        val file = File(filePath)
                        val fos = FileOutputStream(file)
                        try {
                            fos.use { out -> android.os.FileUtils.copy(it, out) }
                        } catch (e: Exception) {
                            // A failed copy deletes the partial file and rethrows, so no
                            // half-written file stays in the cache.
                            file.delete()
                            throw e
                        }
                        file
                    }
                }

                else -> null
            }
        } else null
    }

}
