/*
 * Response that carries only one non-null status Boolean.
 */
package club.miviria.app.net.entity

data class SendEmailCodeResponse(
    val status: Boolean
)
