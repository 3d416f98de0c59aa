/*
 * Holds an optional id, defaulting to 0, plus a nullable title and content.
 */
package club.miviria.app.net.entity

data class MessageReceiveEntity(
    var id: Int? = 0,
    var title: String? = null,
    var content: String? = null
)
