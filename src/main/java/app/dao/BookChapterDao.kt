/*
 * Room queries on the chapters table, always scoped by bookUrl and, where a list comes back,
 * sorted by the index column.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zalratec.epic.epub.reflow.db.BookChapter

@Dao
interface BookChapterDao {

    /**
     * key is wrapped in % on both sides, so it matches anywhere in the title; a % or _ inside key
     * also acts as a wildcard.
     */
    @Query("SELECT * FROM chapters where bookUrl = :bookUrl and title like '%'||:key||'%' order by `index`")
    fun searchByTitle(bookUrl: String, key: String): List<BookChapter>

    /**
     * Both ends are inclusive: start 3 and end 5 return chapters 3, 4 and 5 where they exist.
     */
    @Query("select * from chapters where bookUrl = :bookUrl and `index` >= :start and `index` <= :end order by `index`")
    fun getRange(bookUrl: String, start: Int, end: Int): List<BookChapter>

    @Query("delete from chapters where bookUrl = :bookUrl")
    fun deleteByBookUrl(bookUrl: String)

    @Query("select * from chapters where bookUrl = :bookUrl and `index` = :index")
    fun getByIndex(bookUrl: String, index: Int): BookChapter?

    @Update
    fun updateChapters(vararg chapters: BookChapter)

    @Query("select * from chapters where bookUrl = :bookUrl and `title` = :title")
    fun getByTitle(bookUrl: String, title: String): BookChapter?

    @Query("select * from chapters where bookUrl = :bookUrl order by `index`")
    fun getAllByBookUrl(bookUrl: String): List<BookChapter>

    /**
     * Counts only rows whose url is not null.
     */
    @Query("select count(url) from chapters where bookUrl = :bookUrl")
    fun countByBookUrl(bookUrl: String): Int

    /**
     * A chapter that conflicts with an existing row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChapters(vararg chapters: BookChapter)

}
