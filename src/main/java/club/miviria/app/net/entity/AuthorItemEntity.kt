/*
 * Describes one page of category labels with total count, index and size.
 */
package club.miviria.app.net.entity

data class AuthorItemEntity(
    var total: Int,
    var pageIndex: Int,
    var pageSize: Int,
    var items: List<CategoryLabelEntity>
)
