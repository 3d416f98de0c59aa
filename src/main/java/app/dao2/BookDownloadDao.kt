/*
 * Room data access for book download records: look one up by its book URL, or insert one,
 * replacing any row it conflicts with.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.entity.BookDownload

@Dao
interface BookDownloadDao {

    @Query("SELECT * FROM book_download where book_url = :bookUrl ")
    fun findByUrl(bookUrl: String): BookDownload?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(download: BookDownload): Long

}
