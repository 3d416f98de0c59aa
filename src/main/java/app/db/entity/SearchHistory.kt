/*
 * Room entity for search_history rows, each holding a user id and a searched keyName, with sid
 * generated on insert.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
class SearchHistory(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "sid")
        var searchId: Int = 0,

        @ColumnInfo(name = "user_id")
        var userId: String?,

        @ColumnInfo(name = "key_name")
        var keyName: String?
) {

    /**
     * Shows only keyName, so log output omits sid and userId.
     */
    override fun toString(): String {
        return "keyName = $keyName"
    }
}
