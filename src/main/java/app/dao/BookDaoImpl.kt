/*
 * Runs the BookDao queries on the books table as raw SQL. Reads go through books, which builds a
 * Book from each row. observe wraps that same read in a Room flow. Writes go through write,
 * binding values against the names in COLUMNS. type and group are bit sets tested with &, and the
 * group filters compare a book's group with the sum of the positive group ids.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zalratec.epic.epub.reflow.db.Book
import com.zalratec.epic.epub.reflow.db.BookRecord
import java.util.concurrent.Callable

/**
 * BookDao over the books table (book_groups is read by the group queries); rows are read by column
 * name, writes run in a transaction so that observers are told.
 */
class BookDaoImpl(private val db: RoomDatabase) : BookDao {

    /**
     * Shows the most recently read books first, by durChapterTime descending.
     */
    override val observeRecentBooks get() = observe("SELECT * FROM books order by durChapterTime desc")

    /**
     * Keeps books with neither type bit 32 nor 256 whose group shares no bit with the summed group
     * ids. With groups 1, 2 and 4 the sum is 7, so a book in group 8 or 0 passes and one in group
     * 2 does not.
     */
    override fun observeUngroupedBooks() =
        observe("select * from books where type & 32 = 0 and type & 256 = 0 and ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) = 0")

    /**
     * Audio books carry type bit 16. The one with the latest durChapterTime is returned, or null
     * when there is none.
     */
    override val latestAudioBook get() = books("SELECT * FROM books where type & 16 > 0 ORDER BY durChapterTime DESC limit 1").firstOrNull()

    override fun observeVisibleBooks() =
        observe("select * from books where type & 256 > 0 and ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) = 0")

    /**
     * Needs type bit 8 set, bit 256 clear and no positive group. The book_groups row with groupId
     * -4 must also have show other than 1.
     */
    override fun observeTypedVisibleBooks() =
        observe("select * from books where type & 8 > 0 and type & 256 = 0 and ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) = 0 and (select show from book_groups where groupId = -4) != 1")

    override val all: List<Book> get() = books("SELECT * FROM books")

    override fun observeAudioBooks() = observe("SELECT * FROM books where type & 16 > 0 order by durChapterTime desc")

    override fun getBookByUrl(bookUrl: String) = books("SELECT * FROM books WHERE bookUrl = ?", bookUrl).firstOrNull()

    /**
     * Columns are read by position, so the select list must stay in the order passed to
     * BookRecord.
     */
    override fun getBook(bookId: String): BookRecord? =
        db.query(SimpleSQLiteQuery("SELECT bookId, name, author FROM books WHERE bookId = ?", arrayOf(bookId))).use {
            if (it.moveToFirst()) BookRecord(it.getString(0), it.getString(1), it.getString(2)) else null
        }

    /**
     * Returns true when a row exists and null, not false, when none does, as flag returns.
     */
    override fun hasBook(bookUrl: String) = flag("select 1 from books where bookUrl = ?", bookUrl)

    override fun observeSearchBooks(key: String) =
        observe("SELECT * FROM books WHERE name like '%'||?||'%' or author like '%'||?||'%'", key, key)

    /**
     * Matches on originName, or on an origin that ends with fileName, so origin "books/a.epub"
     * matches "a.epub".
     */
    override fun existsByFileName(fileName: String) =
        flag("select 1 from books where originName = ? or origin like '%' || ?", fileName, fileName)

    override fun observeBooksWithFlag32() = observe("SELECT * FROM books WHERE type & 32 > 0")

    override val observeBooksWithFlag256 get() = observe("SELECT * FROM books WHERE type & 256 > 0")

    override fun getNonLocalBooks() = books("SELECT * FROM books where type & 256 = 0")

    override fun getUpdatableBooks() = books("SELECT * FROM books where type & 256 = 0 and canUpdate = 1")

    override val allBookUrls: List<String>
        get() = db.query(SimpleSQLiteQuery("SELECT bookUrl FROM books")).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    override fun getBookByNameAndOrigin(name: String, origin: String) =
        books("SELECT * FROM books WHERE name = ? and origin = ?", name, origin).firstOrNull()

    override fun getBookByNameAndAuthor(name: String, author: String) =
        books("SELECT * FROM books WHERE name = ? and author = ?", name, author).firstOrNull()

    /**
     * type works as a mask, and any shared bit matches: 24 finds books with bit 8 or 16. Books
     * with bit 256 are left out.
     */
    override fun getBooksByType(type: Int) = books("SELECT * FROM books where type & ? > 0 and type & 256 = 0", type)

    override fun getBookByFileName(fileName: String) = books("select * from books where originName = ?", fileName).firstOrNull()

    override fun getMaxOrder() = int("select max(`order`) from books")

    override fun getMinOrder() = int("select min(`order`) from books")

    /**
     * A book that clashes with a stored row on a unique key replaces that row. Names and
     * placeholders both come from COLUMNS, giving one ? per value from values.
     */
    override fun insertBooks(vararg book: Book) = write {
        book.forEach { execSQL("INSERT OR REPLACE INTO `books` (${COLUMNS.joinToString(",") { "`$it`" }}) VALUES (${COLUMNS.joinToString(",") { "?" }})", values(it)) }
    }

    override fun updateBooks(vararg books: Book) = write {
        // The bookUrl appended after values fills the final WHERE placeholder.
        books.forEach { execSQL("UPDATE OR ABORT `books` SET ${COLUMNS.joinToString(",") { "`$it` = ?" }} WHERE `bookUrl` = ?", values(it) + it.bookUrl) }
    }

    override fun deleteBooks(vararg books: Book) = write {
        books.forEach { execSQL("DELETE FROM `books` WHERE `bookUrl` = ?", arrayOf(it.bookUrl)) }
    }

    override fun getBookCount() = int("SELECT COUNT(*) FROM books")

    /**
     * Adds one placeholder per name, so two names give in (?,?), bound in the same order.
     */
    override fun getBooksByNames(vararg names: String) =
        books("SELECT * FROM books WHERE `name` in (${names.joinToString(",") { "?" }})", *names)

    override fun observeBooksInGroup(group: Long) = observe("SELECT * FROM books WHERE (`group` & ?) > 0", group)

    override fun getBooksInGroup(group: Long) = books("SELECT * FROM books WHERE (`group` & ?) > 0", group)

    override fun removeFromGroup(group: Long) = write {
        // Subtracts group from each book whose group shares a bit with it. With group 4, a book in
        // 6 (4+2) ends up in 2.
        execSQL("update books set `group` = `group` - ? where `group` & ? > 0", arrayOf(group, group))
    }

    override fun changeGroup(newGroupId: Long, oldGroupId: Long) = write {
        // Only books whose group equals oldGroupId exactly are changed.
        execSQL("update books set `group` = ? where `group` = ?", arrayOf(newGroupId, oldGroupId))
    }

    override fun updateDurChapterPos(bookUrl: String, pos: Int) = write {
        execSQL("update books set durChapterPos = ? where bookUrl = ?", arrayOf(pos, bookUrl))
    }

    /**
     * Counts the books in at least one positive group, the opposite test of the ungrouped queries.
     */
    override fun getGroupCount() = int("select count(bookUrl) from books where ((SELECT sum(groupId) FROM book_groups where groupId > 0) & `group`) > 0")

    /**
     * runInTransaction commits the whole block together, or rolls it back and rethrows when the
     * block throws.
     */
    private fun write(block: androidx.sqlite.db.SupportSQLiteDatabase.() -> Unit) =
        db.runInTransaction { db.openHelper.writableDatabase.block() }

    /**
     * Reads the first column of the first row, or 0 when there is no row.
     */
    private fun int(sql: String): Int = db.query(SimpleSQLiteQuery(sql)).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Returns null when there is no row or the first value is NULL.
     */
    private fun flag(sql: String, vararg args: Any): Boolean? = db.query(SimpleSQLiteQuery(sql, args)).use {
        if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) != 0 else null
    }

    /**
     * Room re-runs books(sql, args) and emits a new list whenever books or book_groups is
     * invalidated. false means the read is not wrapped in a transaction.
     */
    private fun observe(sql: String, vararg args: Any) =
        CoroutinesRoom.createFlow(db, false, arrayOf("books", "book_groups"), Callable<List<Book>> { books(sql, *args) })

    /**
     * Must stay in the order of COLUMNS, since insertBooks and updateBooks bind these values by
     * position against those names.
     */
    private fun values(b: Book) = arrayOf<Any?>(
        b.bookUrl, b.bookId, b.name, b.author, b.tocUrl, b.durChapterIndex, b.durChapterPos, b.durChapterTime,
        b.durChapterTitle, b.origin, b.originName, b.type, b.group, b.canUpdate, b.order
    )

    /**
     * toMutableList runs inside use because the sequence is lazy, so all rows are read before the
     * cursor closes. col looks up each column index by name on every row.
     */
    private fun books(sql: String, vararg args: Any): MutableList<Book> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            fun col(name: String) = c.getColumnIndexOrThrow(name)
            generateSequence {
                if (!c.moveToNext()) null else Book(
                    c.getString(col("bookUrl")), c.getLong(col("bookId")), c.getString(col("name")),
                    c.getString(col("author")), c.getString(col("tocUrl")), c.getInt(col("durChapterIndex")),
                    c.getInt(col("durChapterPos")), c.getLong(col("durChapterTime")),
                    c.getString(col("durChapterTitle")), c.getString(col("origin")), c.getString(col("originName")),
                    c.getInt(col("type")), c.getLong(col("group")), c.getInt(col("canUpdate")) != 0, c.getInt(col("order"))
                )
            }.toMutableList()
        }

    companion object {
        private val COLUMNS = listOf(
            "bookUrl", "bookId", "name", "author", "tocUrl", "durChapterIndex", "durChapterPos", "durChapterTime",
            "durChapterTitle", "origin", "originName", "type", "group", "canUpdate", "order"
        )
    }
}
