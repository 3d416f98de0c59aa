/*
 * Room DAO that reads one bookRecords row by bookId, or null when none matches.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalratec.epic.epub.reflow.db.BookRecord

@Dao
interface BookRecordDao {

    @Query("SELECT * FROM bookRecords WHERE bookId = :bookId")
    fun getBook(bookId: String): BookRecord?
}
