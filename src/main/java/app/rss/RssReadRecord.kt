package app.rss

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks the article whose link is record as read.
 */
@Entity(tableName = "rssReadRecords")
data class RssReadRecord(
    @PrimaryKey
    var record: String = "",
    var read: Boolean = true,
)
