/*
 * Serializable message record where id defaults to "0", title and message default to null, and
 * type must be given.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class MessageAppEntity(
        var id: String? = "0",
        var title: NameEntity? = null,
        var message: NameEntity? = null,
        var type: String
) : Serializable
