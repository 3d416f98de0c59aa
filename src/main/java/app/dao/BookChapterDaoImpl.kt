/*
 * Runs the BookChapterDao statements on the chapters table as raw SQL. Reads go through list,
 * which turns each cursor row into a BookChapter. Each write is its own execSQL on the writable
 * database. Every lookup is limited to one bookUrl, and the list queries order chapters by index.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zalratec.epic.epub.reflow.db.BookChapter

/**
 * BookChapterDao over the chapters table; rows are read by column name, writes bind every column.
 */
class BookChapterDaoImpl(private val db: RoomDatabase) : BookChapterDao {

    /**
     * Matches key anywhere in the title, so "war" finds "The War Ends". SQLite's LIKE ignores
     * ASCII case.
     */
    override fun searchByTitle(bookUrl: String, key: String) =
        list("SELECT * FROM chapters where bookUrl = ? and title like '%'||?||'%' order by `index`", bookUrl, key)

    /**
     * Both ends are inclusive: start 3 and end 5 give indexes 3, 4 and 5.
     */
    override fun getRange(bookUrl: String, start: Int, end: Int) =
        list("select * from chapters where bookUrl = ? and `index` >= ? and `index` <= ? order by `index`", bookUrl, start, end)

    override fun deleteByBookUrl(bookUrl: String) {
        db.openHelper.writableDatabase.execSQL("delete from chapters where bookUrl = ?", arrayOf(bookUrl))
    }

    override fun getByIndex(bookUrl: String, index: Int) =
        list("select * from chapters where bookUrl = ? and `index` = ?", bookUrl, index).firstOrNull()

    /**
     * Rows are matched by url and bookUrl, which are then set to the same values, so only title
     * and index change.
     */
    override fun updateChapters(vararg chapters: BookChapter) {
        chapters.forEach {
            db.openHelper.writableDatabase.execSQL(
                "UPDATE OR ABORT `chapters` SET `url` = ?,`title` = ?,`bookUrl` = ?,`index` = ? WHERE `url` = ? AND `bookUrl` = ?",
                arrayOf(it.url, it.title, it.bookUrl, it.index, it.url, it.bookUrl)
            )
        }
    }

    override fun getByTitle(bookUrl: String, title: String) =
        list("select * from chapters where bookUrl = ? and `title` = ?", bookUrl, title).firstOrNull()

    override fun getAllByBookUrl(bookUrl: String) =
        list("select * from chapters where bookUrl = ? order by `index`", bookUrl)

    /**
     * count(url) skips rows whose url is NULL.
     */
    override fun countByBookUrl(bookUrl: String): Int =
        db.query(SimpleSQLiteQuery("select count(url) from chapters where bookUrl = ?", arrayOf(bookUrl))).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }

    /**
     * A chapter that clashes with a stored row on a unique key replaces that row.
     */
    override fun insertChapters(vararg chapters: BookChapter) {
        chapters.forEach {
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `chapters` (`url`,`title`,`bookUrl`,`index`) VALUES (?,?,?,?)",
                arrayOf(it.url, it.title, it.bookUrl, it.index)
            )
        }
    }

    private fun list(sql: String, vararg args: Any): List<BookChapter> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            val url = c.getColumnIndexOrThrow("url")
            val title = c.getColumnIndexOrThrow("title")
            val bookUrl = c.getColumnIndexOrThrow("bookUrl")
            val index = c.getColumnIndexOrThrow("index")
            // The sequence ends at its first null, which comes when the cursor runs out. toList
            // runs inside use so every row is read before the cursor closes.
            generateSequence { if (c.moveToNext()) BookChapter(c.getString(url), c.getString(title), c.getString(bookUrl), c.getInt(index)) else null }
                .toList()
        }
}
