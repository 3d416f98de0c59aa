/*
 * Describes one home recommendation section with its display styles, paging counts, ordering flags
 * and two book lists.
 */
package club.miviria.app.net.entity

data class HomeRecommendEntity(
    var appStyle: String,
    var webStyle: String,
    var name: NameEntity,
    var status: String,
    var sort: Int,
    var id: Int,
    var total: Int,
    var pageSize: Int,
    var isFixedSort: Boolean,
    var isPermanent: Boolean,
    var books: List<BookItemEntity>,
    var items: List<BookItemEntity>,
)
