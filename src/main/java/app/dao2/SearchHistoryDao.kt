/*
 * Stores search keywords per user in Room. Reads and deletes are always scoped by userId.
 * addKeyItem checks for the keyword, deletes any match and then inserts, so a repeated keyword is
 * written as a new row instead of keeping the old one; query lists rows by descending sid.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.entity.SearchHistory

@Dao
interface SearchHistoryDao {

    /**
     * With IGNORE, an insert that conflicts changes nothing, and Room then returns -1 instead of a
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(history: SearchHistory): Long

    @Query("DELETE FROM search_history where user_id=:userId and key_name = :key")
    fun deleteByUserAndKey(userId: String, key: String)

    @Query("DELETE FROM search_history where user_id=:userId")
    fun deleteByUser(userId: String): Int

    @Query("SELECT * FROM search_history where user_id=:userId order by sid desc")
    fun query(userId: String): List<SearchHistory>

    @Query("SELECT * FROM search_history where user_id=:userId and key_name = :key ")
    fun findByUserAndKey(userId: String, key: String): SearchHistory?

    /**
     * Replaces any existing entry with the same key, then inserts it anew.
     */
    fun addKeyItem(userId: String, keyItem: String): Long {
        // Blank keywords, such as an empty or all-space string, are never stored; 0 is returned
        // without touching the database.
        if (keyItem.isBlank()) return 0L

        // The lookup only decides whether a delete is needed; insert runs in both cases.
        val old = findByUserAndKey(userId, keyItem)
        if (old != null) {
            deleteByUserAndKey(userId, keyItem)
        }

        return insert(
            SearchHistory(
                userId = userId,
                keyName = keyItem,
            )
        )
    }

}
