/*
 * One page of publishers: total count, page index, page size and items.
 */
package club.miviria.app.net.entity

data class GetPublisher(
    var total:Int,
    var pageIndex:Int,
    var pageSize:Int,
    var items:MutableList<PublisherEntity>
)
