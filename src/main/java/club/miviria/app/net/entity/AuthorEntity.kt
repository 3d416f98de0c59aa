/*
 * Holds an author's image, optional name and description, and author flag.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class AuthorEntity(
    var profileImage: String,
    var description: NameEntity?,
    var name: NameEntity?,
    var isAuthor: Boolean = false
): Serializable
