/*
 * Bundles style strings, sort and paging counts, two flags, a non-null book list and a
 * NewestEntity value.
 */
package club.miviria.app.net.entity

data class HomeNewestEntity(
    var appStyle: String,
    var webStyle: String,
    var name: NameEntity,
    var status: String,
    var sort: Int, var id: Int, var total: Int, var pageSize: Int, var isFixedSort: Boolean, var isPermanent: Boolean
    , var books: List<BookItemEntity>, var items: NewestEntity
) {
}
