/*
 * Room data access for PDF notes. Every method suspends, so callers run them from a coroutine:
 * insert with replace, update, delete by page, and list by book.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import club.miviria.app.database.tables.PdfBookNote

@Dao
interface PdfBookNoteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(download: PdfBookNote): Long

    @Update
    suspend fun update(download: PdfBookNote)

    /**
     * Matches on page index alone, so notes on that page are removed for every book.
     */
    @Query("DELETE FROM pdf_book_note where page_index = :pageIndex")
    suspend fun deleteByPageIndex(pageIndex: Int)
    
    @Query("SELECT * FROM pdf_book_note where book_id = :bookId ")
    suspend fun findByBookId(bookId: String): List<PdfBookNote>
    
}
