/*
 * Room DAO for the bookmarks table. It offers list and Flow versions of the same queries, keyed by
 * book name and author, plus inserts, deletes and updates by entity. The Flow methods emit again
 * whenever the table changes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zalratec.epic.epub.reflow.db.Bookmark
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {

    /**
     * collate localized sorts names and authors by the device locale. Within one book, bookmarks
     * follow chapter and then position.
     */
    @Query("select * from bookmarks order by bookName collate localized, bookAuthor collate localized, chapterIndex, chapterPos")
    fun getAll(): List<Bookmark>

    @Query("select * from bookmarks where bookName = :bookName and bookAuthor = :bookAuthor order by chapterIndex")
    fun getBookmarks(bookName: String, bookAuthor: String): List<Bookmark>

    /**
     * key is matched as a substring of either the chapter name or the content.
     */
    @Query("SELECT * FROM bookmarks where bookName = :bookName and bookAuthor = :bookAuthor and (chapterName like '%'||:key||'%' or content like '%'||:key||'%') order by chapterIndex")
    fun searchBookmarks(bookName: String, bookAuthor: String, key: String): List<Bookmark>

    @Query("select * from bookmarks where bookName = :bookName and bookAuthor = :bookAuthor order by chapterIndex")
    fun observeBookmarks(bookName: String, bookAuthor: String): Flow<List<Bookmark>>

    @Query("SELECT * FROM bookmarks where bookName = :bookName and bookAuthor = :bookAuthor and (chapterName like '%'||:key||'%' or content like '%'||:key||'%') order by chapterIndex")
    fun searchFlow(bookName: String, bookAuthor: String, key: String): Flow<List<Bookmark>>

    /**
     * A bookmark that clashes with a stored one on a unique key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg bookmarks: Bookmark)

    @Delete
    fun deleteAll(vararg bookmarks: Bookmark)

    @Update
    fun updateBookmark(bookmark: Bookmark)

    @Query("select * from bookmarks order by bookName collate localized, bookAuthor collate localized, chapterIndex, chapterPos")
    fun observeAll(): Flow<List<Bookmark>>
}
