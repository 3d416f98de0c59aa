/*
 * Room queries over the books table that test bits of the integer type column and of the group
 * bitmask. Several queries compare group against the sum of every positive groupId in book_groups,
 * so that subquery runs inside the filter. Flow-returning queries emit again whenever Room sees a
 * queried table change, while the other methods and properties run their query once per call.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import com.zalratec.epic.epub.reflow.db.Book
import com.zalratec.epic.epub.reflow.db.BookRecord

@Dao
interface BookDao {

    /**
     * All books, most recent durChapterTime first; each read of this property runs the query and
     * returns a new Flow.
     */
    @get:Query("SELECT * FROM books order by durChapterTime desc")
    val observeRecentBooks: Flow<List<Book>>

    /**
     * Keeps books with bits 32 and 256 both clear whose group shares no bit with the
     * positive-group sum. If book_groups has no positive rows, the sum is NULL, the test is never
     * true and nothing is returned.
     */
    @Query("\n        select * from books where type & 32 = 0 and type & 256 = 0\n        and ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) = 0\n        ")
    fun observeUngroupedBooks(): Flow<List<Book>>

    /**
     * Returns the single newest row with bit 16 set, or null when no row has that bit.
     */
    @get:Query("SELECT * FROM books where type & 16 > 0 ORDER BY durChapterTime DESC limit 1")
    val latestAudioBook: Book?

    @Query("\n        select * from books where type & 256 > 0\n        and ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) = 0\n        ")
    fun observeVisibleBooks(): Flow<List<Book>>

    /**
     * Also requires the show value of the groupId -4 row to differ from 1; if that row is missing,
     * the comparison is NULL and every book is excluded.
     */
    @Query("\n        select * from books where type & 8 > 0\n        and type & 256 = 0\n        and ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) = 0\n        and (select show from book_groups where groupId = -4) != 1\n        ")
    fun observeTypedVisibleBooks(): Flow<List<Book>>

    @get:Query("SELECT * FROM books")
    val all: List<Book>

    @Query("SELECT * FROM books where type & 16 > 0 order by durChapterTime desc")
    fun observeAudioBooks(): Flow<List<Book>>

    @Query("SELECT * FROM books WHERE bookUrl = :bookUrl")
    fun getBookByUrl(bookUrl: String): Book?

    @Query("SELECT bookId, name, author FROM books WHERE bookId = :bookId")
    fun getBook(bookId: String): BookRecord?

    @Query("select 1 from books where bookUrl = :bookUrl")
    fun hasBook(bookUrl: String): Boolean?

    @Query("SELECT * FROM books WHERE name like '%'||:key||'%' or author like '%'||:key||'%'")
    fun observeSearchBooks(key: String): Flow<List<Book>>

    /**
     * True when originName equals fileName exactly or origin ends with it; when no row matches,
     * the result is null rather than false.
     */
    @Query("select 1 from books where originName = :fileName or origin like '%' || :fileName")
    fun existsByFileName(fileName: String): Boolean?

    @Query("SELECT * FROM books WHERE type & 32 > 0")
    fun observeBooksWithFlag32(): Flow<List<Book>>

    @get:Query("SELECT * FROM books WHERE type & 256 > 0")
    val observeBooksWithFlag256: Flow<List<Book>>

    @Query("SELECT * FROM books where type & 256 = 0")
    fun getNonLocalBooks(): List<Book>

    /**
     * Requires bit 256 clear and canUpdate equal to 1.
     */
    @Query("SELECT * FROM books where type & 256 = 0 and canUpdate = 1")
    fun getUpdatableBooks(): List<Book>

    @get:Query("SELECT bookUrl FROM books")
    val allBookUrls: List<String>

    @Query("SELECT * FROM books WHERE name = :name and origin = :origin")
    fun getBookByNameAndOrigin(name: String, origin: String): Book?

    @Query("SELECT * FROM books WHERE name = :name and author = :author")
    fun getBookByNameAndAuthor(name: String, author: String): Book?

    @Query("SELECT * FROM books where type & :type > 0 and type & 256 = 0")
    fun getBooksByType(type: Int): List<Book>

    @Query("select * from books where originName = :fileName")
    fun getBookByFileName(fileName: String): Book?

    @Query("select max(`order`) from books")
    fun getMaxOrder(): Int

    @Query("select min(`order`) from books")
    fun getMinOrder(): Int

    /**
     * A book that conflicts with an existing row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBooks(vararg book: Book)

    @Update
    fun updateBooks(vararg books: Book)

    @Delete
    fun deleteBooks(vararg books: Book)

    @Query("SELECT COUNT(*) FROM books")
    fun getBookCount(): Int

    /**
     * Each vararg name becomes one bound value in the IN list.
     */
    @Query("SELECT * FROM books WHERE `name` in (:names)")
    fun getBooksByNames(vararg names: String): MutableList<Book>

    /**
     * Any shared bit matches, so a book with group 6 is returned for 2, 4 or 6.
     */
    @Query("SELECT * FROM books WHERE (`group` & :group) > 0")
    fun observeBooksInGroup(group: Long): Flow<List<Book>>

    @Query("SELECT * FROM books WHERE (`group` & :group) > 0")
    fun getBooksInGroup(group: Long): List<Book>

    /**
     * Subtracts the value from every book that shares a bit with it; with a single-bit value, a
     * book at 6 that loses 2 ends at 4.
     */
    @Query("update books set `group` = `group` - :group where `group` & :group > 0")
    fun removeFromGroup(group: Long)

    /**
     * Moves only books whose group equals oldGroupId exactly; a book that is also in another group
     * keeps its value.
     */
    @Query("update books set `group` = :newGroupId where `group` = :oldGroupId")
    fun changeGroup(newGroupId: Long, oldGroupId: Long)

    @Query("update books set durChapterPos = :pos where bookUrl = :bookUrl")
    fun updateDurChapterPos(bookUrl: String, pos: Int)

    /**
     * Counts the books in at least one positive group; with no positive groups the sum is NULL and
     * none are counted.
     */
    @Query("select count(bookUrl) from books where ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) > 0")
    fun getGroupCount(): Int

}
