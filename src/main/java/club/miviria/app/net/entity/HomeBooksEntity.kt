/*
 * Holds a nullable book list that HomePageEntity.booksList falls back to.
 */
package club.miviria.app.net.entity

data class HomeBooksEntity(
    var appImage: String?,
    var name: NameEntity?,
    var url: String?, var description: NameEntity?, var id: Int, var book: List<BookItemEntity>?
) {
}
