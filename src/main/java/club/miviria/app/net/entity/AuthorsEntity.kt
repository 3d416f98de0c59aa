/*
 * Carries a serializable author record whose equality and hash use only id, so records differing
 * in name or isSelect match.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class AuthorsEntity(val authorId: String,
                         val description: Any,
                         val id: String,
                         val name: NameEntity,
                         val profileImage: String,
                         var isSelect: Boolean = false
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return  true
        // A null other gives null here, which differs from the class, so false returns.
        if (AuthorsEntity::class.java != other?.javaClass)
            return false
        other as AuthorsEntity

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
