/*
 * Pairs a book id with whether that book has been read.
 */
package club.miviria.app.net.entity

data class CheckBookReadEntity(
    val bookId: String,
    val isRead: Boolean
)
