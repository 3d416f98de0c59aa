/*
 * Room data access for bookmarks: insert with replace on conflict, update an existing row, and
 * list the bookmarks of one chapter of a book.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.entity.BookMark

@Dao
interface BookMarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookMark: BookMark): Long

    @Update
    fun update(bookMark: BookMark)

    /**
     * Returns a list because the query does not limit matches to one; the list is empty when none
     * match.
     */
    @Query("SELECT * FROM book_mark where book_id = :bookId and chapter_index = :chapterIndex")
    fun findByBookAndChapter(bookId: Int, chapterIndex: Int): List<BookMark>
    
}
