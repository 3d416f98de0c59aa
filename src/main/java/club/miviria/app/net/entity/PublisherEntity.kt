/*
 * Describes a publisher whose identity is its id alone, plus a mutable isSelect flag that marks it
 * as selected.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class PublisherEntity(
    val createdAt: String,
    val id: String,
    val publisherId: String,
    val name: NameEntity,
    val publisherGroupName: NameEntity,
    val description: NameEntity,
    val logoImage: String,
    val status: String,
    val email: String,
    val contactUserName: String,
    val address: String,
    var isSelect: Boolean = false//选中
) : Serializable {

    /**
     * Two publishers are equal when their classes and ids match, so differing names or isSelect
     * values still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as PublisherEntity
        if (id != other.id) return false
        return true
    }

    /**
     * Hashes only id, which keeps hash codes consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
