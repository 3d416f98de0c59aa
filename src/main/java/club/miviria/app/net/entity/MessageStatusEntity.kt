/*
 * Pairs a nullable approval timestamp with a nullable status string; both are read-only.
 */
package club.miviria.app.net.entity

data class MessageStatusEntity(
    val approvalTime: Long?, val status: String?
)
