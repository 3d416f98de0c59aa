/*
 * Request body that pairs a Credential with its credential type and a ticket type.
 */
package club.miviria.app.net.entity.request

data class CommentRequest(
    val credential: Credential,
    val credentialType: String,
    val ticketType: String
)
