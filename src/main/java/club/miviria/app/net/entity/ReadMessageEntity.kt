/*
 * Wraps the single numeric id of a message.
 */
package club.miviria.app.net.entity

data class ReadMessageEntity(
    val id: Long
)
