/*
 * Wraps one non-null url string and has no other fields.
 */
package club.miviria.app.net.entity

data class UploadUrl(
    val url: String,
)
