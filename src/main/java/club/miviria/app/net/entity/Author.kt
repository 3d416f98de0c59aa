/*
 * Serializable author record; description is untyped Any, and name is a NameEntity.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class Author(
    val authorId: String,
    val description: Any,
    val id: String,
    val name: NameEntity,
    val profileImage: String
): Serializable
