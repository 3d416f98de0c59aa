package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached value; deadline is in epoch millis, 0 for never expiring.
 */
@Entity(tableName = "caches")
data class CacheRecord(
    @PrimaryKey
    var key: String = "",
    var value: String? = null,
    var deadline: Long = 0,
)
