/*
 * Holds MIME type strings as compile-time constants inside an annotation that is kept only in
 * source.
 */
package mime

@Retention(AnnotationRetention.SOURCE)
annotation class MimeTypes {
    companion object {
        const val TEXT_PLAIN = "text/plain"
        const val IMAGE_ANY = "image/*"
        const val AUDIO_ANY = "audio/*"
        const val VIDEO_ANY = "video/*"
        const val ANY_TYPE = "*/*"
    }
}
