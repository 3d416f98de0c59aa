/*
 * Request body listing the book ids to delete from the bookshelf, with a version string.
 */
package club.miviria.app.net.entity.request

data class DelBookshelfRequest(
    val version: String,
    val bookIds : List<Int>
)
