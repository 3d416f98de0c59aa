package app.book

/**
 * 缓存记录数据
 */
data class BookCacheEntity(

    var bookId: Long? = null,

    var bookName: String? = null,

    var coverUrl: String? = null,

    val createTime: String? = null,

    val fileSize: Long? = null,

    val localPath: String? = null,

    var selected: Boolean? = false
)
