/*
 * Request body whose type and identify are plain strings, so type accepts any value.
 */
package club.miviria.app.net.entity

data class SendEmailCodeRequest(
    val type: String,
    val identify: String,
)
