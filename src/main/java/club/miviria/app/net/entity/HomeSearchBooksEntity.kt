/*
 * Holds one page of book results with total and paging counts.
 */
package club.miviria.app.net.entity

data class HomeSearchBooksEntity(
    var total: Int,
    var pageIndex: Int,
    var pageSize: Int,
    var items: List<BookItemEntity>,
)
