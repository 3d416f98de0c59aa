/*
 * Pairs a Long messageId with an Int time value.
 */
package club.miviria.app.net.entity

data class ApplyTimeEntity(
    val messageId: Long,
    val time: Int
)
