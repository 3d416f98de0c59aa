package app.rss

import androidx.room.Entity
import androidx.room.Ignore

/**
 * An article of an RSS source; read comes from rssReadRecords, not from this table.
 */
@Entity(tableName = "rssArticles", primaryKeys = ["origin", "link"])
data class RssArticle(
    var origin: String = "",
    var sort: String = "",
    var title: String = "",
    var order: Long = 0,
    var link: String = "",
    var pubDate: String? = null,
    var description: String? = null,
    var content: String? = null,
    var image: String? = null,
    var variable: String? = null,
    @Ignore
    var read: Boolean = false,
)
