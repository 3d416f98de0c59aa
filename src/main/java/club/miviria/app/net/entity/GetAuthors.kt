/*
 * One page of authors: total count, page index, page size and items.
 */
package club.miviria.app.net.entity

data class GetAuthors(
    var total:Int,
    var pageIndex:Int,
    var pageSize:Int,
    var items:MutableList<AuthorsEntity>
)
