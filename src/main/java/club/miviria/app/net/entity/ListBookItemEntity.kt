package club.miviria.app.net.entity

/**
 *  <p>
 *  树籍 传List的pageIndex
 *  </p>
 */
data class ListBookItemEntity(
        val pageIndex: Int,
        val list : List<BookItemEntity>?
)
