/*
 * Groups a list of books with an appStyle string and a localized name.
 */
package club.miviria.app.net.entity

data class NewestEntity(
    var books: List<BookItemEntity>,
    var appStyle: String,
    var name: NameEntity
)
