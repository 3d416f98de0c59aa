/*
 * Pairs a numeric book id with a version string.
 */
package club.miviria.app.net.entity

data class AddShelfEntity(
    val bookId: Int,
    val version: String
)
