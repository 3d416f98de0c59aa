/*
 * Room DAO that reads the book_sources row whose bookSourceUrl equals key, or null.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalratec.epic.epub.reflow.db.BookSource

@Dao
interface BookSourceDao {

    @Query("select * from book_sources where bookSourceUrl = :key")
    fun getBookSource(key: String): BookSource?
}
