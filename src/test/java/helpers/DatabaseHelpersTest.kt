/*
 * Exercises two Room databases and helpers built on the reader one. The two DAO tests each build a
 * fresh in-memory database with main-thread queries allowed and close it at the end; the remaining
 * tests use the file-backed database from AppDatabaseHolder, seeding tables that have no DAO here
 * through exec's raw SQL. The expected lists encode each query's sort key or conflict rule, so
 * changing a query's ordering or replace behaviour shows up as a changed list.
 */
package helpers

import adult.AdultContentFilter
import androidx.room.Room
import app.book.BookSourcePart
import app.db.entity.BookDownload
import app.db.entity.BookMark
import app.reader.replace.TextReplaceConfig
import app.rss.RssArticle
import app.rss.RssReadRecord
import com.zalratec.epic.epub.reflow.db.AppDatabase
import com.zalratec.epic.epub.reflow.db.AppDatabaseHolder
import com.zalratec.epic.epub.reflow.db.Book
import com.zalratec.epic.epub.reflow.db.BookRecord
import com.zalratec.epic.epub.reflow.db.Bookmark
import com.zalratec.epic.epub.reflow.db.HttpTtsEntity
import com.zalratec.epic.epub.reflow.db.KeyboardAssist
import com.zalratec.epic.epub.reflow.help.CacheManager
import entity.CacheRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.CachedObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sqlite.DatabaseCompat
import club.miviria.app.database.AppDatabase as MainDatabase

/** The two Room databases' DAOs, their holders and the helpers on the reader database. */
@RunWith(RobolectricTestRunner::class)
class DatabaseHelpersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The arguments bind to the `?` placeholders in order.
     */
    private fun exec(sql: String, vararg args: Any?) = AppDatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(sql, args)

    @Test
    fun readerDaosStoreFindAndDeleteRowsInTheirTables() = runBlocking<Unit> {
        val reader = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val books = reader.bookDao()
        // durChapterTime decides the recent order below: Emma (2) comes before Dune (1).
        val old = Book("/b/dune.epub", 7, "Dune", "Herbert", durChapterTime = 1, originName = "dune.epub", origin = "/b/dune.epub")
        books.insertBooks(old, Book("/b/emma.epub", 8, "Emma", "Austen", durChapterTime = 2))
        assertEquals(listOf("Emma", "Dune"), books.observeRecentBooks.first().map { it.name })
        // Looked up by the numeric id given as text, returning a BookRecord of id, name and
        // author.
        assertEquals(BookRecord("7", "Dune", "Herbert"), books.getBook("7"))
        books.updateDurChapterPos(old.bookUrl, 42)
        assertEquals(42, books.getBookByUrl(old.bookUrl)!!.durChapterPos)
        // Matches on originName, the bare file name, not the full path.
        assertEquals(true, books.existsByFileName("dune.epub"))
        // An unknown URL gives null rather than false.
        assertNull(books.hasBook("/b/none.epub"))
        assertTrue(books.getBooksByNames().isEmpty())
        books.deleteBooks(old)
        assertEquals(listOf("/b/emma.epub"), books.allBookUrls)

        val marks = reader.bookmarkDao()
        val mark = Bookmark(1, "Dune", "Herbert", 2, content = "spice")
        marks.insertAll(mark, Bookmark(2, "Dune", "Herbert", 1, content = "sand"), Bookmark(3, "Emma", "Austen"))
        // Only the two Dune marks come back, time 2 before time 1; the Emma mark is left out by
        // name and author.
        assertEquals(listOf(2L, 1L), marks.getBookmarks("Dune", "Herbert").map { it.time })
        // "spi" finds "spice" but not "sand", so the search matches part of the content.
        assertEquals(listOf(1L), marks.searchBookmarks("Dune", "Herbert", "spi").map { it.time })
        marks.updateBookmark(mark.copy(content = "worm"))
        // Only the first field is set, yet the time 2 mark is gone, so deletion matches on that
        // field alone.
        marks.deleteAll(Bookmark(2))
        // The Emma mark never had content, so its content stays null.
        assertEquals(listOf("worm" to 1L, null to 3L), marks.observeAll().first().map { it.content to it.time })

        val tts = reader.httpTtsDao()
        tts.insertAll(HttpTtsEntity(-1, "Built-in"), HttpTtsEntity(5, "Mine", enabledCookieJar = false))
        assertEquals("Mine", tts.getNameById(5))
        assertEquals(false, tts.findById(5)!!.enabledCookieJar)
        // enabledCookieJar defaults to null, which is kept apart from an explicit false.
        assertNull(tts.findById(-1)!!.enabledCookieJar)
        // Removes the id -1 row, leaving only id 5.
        tts.deleteNegativeIds()
        assertEquals(listOf(5L), tts.observeAll().first().map { it.id })
        assertEquals(1, tts.getCount())

        val keys = reader.keyboardAssistDao()
        keys.insert(KeyboardAssist(0, "a", "@", 2), KeyboardAssist(0, "b", "#", 1), KeyboardAssist(1, "c", "$", 9))
        // Type 0 rows come back by serial number, b (1) before a (2); the type 1 row is left out.
        assertEquals(listOf("b", "a"), keys.getByType(0).map { it.key })
        assertEquals(9, keys.getMaxSerialNo())
        // Matched by type and key, this gives a the value "!" and serial 0, which moves it ahead
        // of b.
        keys.update(KeyboardAssist(0, "a", "!", 0))
        // Type and key are enough to delete the row.
        keys.delete(KeyboardAssist(1, "c"))
        assertEquals(listOf("!", "#"), keys.observeAll().first().map { it.value })

        val rss = reader.rssArticleDao()
        rss.insertArticles(RssArticle("feed", "news", "One", 1, "l1"), RssArticle("feed", "news", "Two", 2, "l2"), RssArticle("feed", "news", "Three", 3, "l3"))
        rss.insertReadRecords(RssReadRecord("l2"))
        // A second record for l2 with false still leaves that article marked read, as the
        // assertion shows.
        rss.insertReadRecords(RssReadRecord("l2", false))
        // Articles come highest order first: 3, 2, 1.
        assertEquals(listOf("Three" to false, "Two" to true, "One" to false), rss.getArticlesWithRead("feed", "news").first().map { it.title to it.read })
        // With 2 given, only "One" (order 1) is removed.
        rss.deleteOlderArticles("feed", "news", 2)
        assertNull(rss.getByOriginAndLink("feed", "l1"))
        // Deletes every article of the origin, whatever its sort string.
        rss.delete("feed")
        assertTrue(rss.getArticlesWithRead("feed", "news").first().isEmpty())
        reader.close()
    }

    @Test
    fun mainDatabaseDaosStoreAndFindRows() {
        val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
        val downloads = db.getNoteDao()
        // insert returns the new row id, reused on the next line to write a second row with the
        // same id.
        val id = downloads.insert(BookDownload(0, "7", "Dune", "http://x/7.epub", "/c/7.epub")).toInt()
        // The same id again replaces the row, so the lookup returns the newer file path.
        downloads.insert(BookDownload(id, "7", "Dune", "http://x/7.epub", "/c/7b.epub"))
        assertEquals("/c/7b.epub", downloads.findByUrl("http://x/7.epub")!!.filePath)
        assertNull(downloads.findByUrl("http://x/8.epub"))

        val marks = db.getBookDao()
        val mark = BookMark(0, 7, 2, 0.5, "2024-01-01", 0.1)
        // The generated id is written back so that update below targets this row.
        mark.bookmarkId = marks.insert(mark).toInt()
        marks.insert(BookMark(0, 7, 3, 0.2, "2024-01-02", 0.4))
        marks.update(mark.apply { inChapter = 0.75 })
        // Only book 7's chapter 2 mark matches, and it holds the updated 0.75.
        assertEquals(listOf(0.75), marks.findByBookAndChapter(7, 2).map { it.inChapter })
        assertTrue(marks.findByBookAndChapter(8, 2).isEmpty())
        db.close()
    }

    @Test
    fun databaseCompatRefusesSqlAndTheHolderKeepsOneReaderDatabase() {
        val db = AppDatabaseHolder.getDatabase()
        // getDatabase returns the same instance on each call.
        assertSame(db, AppDatabaseHolder.getDatabase())
        assertEquals("bookniverse.db", db.openHelper.databaseName)
        assertThrows(UnsupportedOperationException::class.java) {
            // A plain delete through DatabaseCompat throws instead of running.
            DatabaseCompat.execSql(db.openHelper.writableDatabase, "delete from books", null)
        }
        // The holder's database runs without write-ahead logging.
        assertFalse(DatabaseCompat.isWriteAheadLogging(db.openHelper.writableDatabase))
    }

    @Test
    fun cacheManagerKeepsValuesUntilTheirDeadlineAndEvictsTheLeastRecentlyUsed() {
        CacheManager.put("cm.count", 12)
        CacheManager.removeFromMemory("cm.count")
        // removeFromMemory drops only the in-memory copy, so this value is read back from the
        // stored row.
        assertEquals(12, CacheManager.getInt("cm.count"))
        // The last argument is a lifetime in seconds: 30 × 24 × 3600 = 2,592,000, thirty days.
        CacheManager.put("cm.month", "kept", 30 * 24 * 3600)
        CacheManager.removeFromMemory("cm.month")
        assertEquals("kept", CacheManager.getString("cm.month"))
        // remove clears both copies, so the read finds nothing.
        CacheManager.remove("cm.count")
        assertNull(CacheManager.getString("cm.count"))
        // A stored row whose deadline is one millisecond in the past reads as null, so expired
        // rows are ignored.
        AppDatabaseHolder.getDatabase().cacheDao().insert(CacheRecord("cm.old", "stale", System.currentTimeMillis() - 1))
        assertNull(CacheManager.getString("cm.old"))

        val obj = CachedObject()
        CacheManager.put("cm.obj", obj)
        // Objects come back as the same instance.
        assertSame(obj, CacheManager.getCachedObject("cm.obj"))
        CacheManager.put("cm.bytes", byteArrayOf(1, 2))
        assertEquals(listOf<Byte>(1, 2), CacheManager.getBytes("cm.bytes")!!.toList())
        CacheManager.putString("cm.disk", "on disk")
        assertEquals("on disk", CacheManager.getDiskString("cm.disk"))
        // putString writes only the disk copy, which getString does not read.
        assertNull(CacheManager.getString("cm.disk"))

        // 50 MiB, weighed at two bytes a char: two quarter-size strings fill it exactly
        val half = "x".repeat(50 * 1024 * 1024 / 4)
        // Each string is 13,107,200 chars, or 26,214,400 bytes at two per char; the two together
        // total 52,428,800, the whole 50 MiB.
        CacheManager.putMemory("cm.a", half)
        CacheManager.putMemory("cm.b", half)
        // Reading cm.a makes cm.b the least recently used entry.
        CacheManager.getMemoryObject("cm.a")
        // Even a one-char string overflows the full cache, so cm.b is evicted and cm.a stays.
        CacheManager.putMemory("cm.c", "y")
        assertSame(half, CacheManager.getMemoryObject("cm.a"))
        assertNull(CacheManager.getMemoryObject("cm.b"))
        assertEquals("y", CacheManager.getMemoryObject("cm.c"))
    }

    @Test
    fun adultFilterFindsBooksInTheShelfThenTheRecordsAndSourcesFindTheirBook() {
        AppDatabaseHolder.getDatabase().bookDao().insertBooks(Book("/b/a.epub", 31, "Shelved", "A"))
        // findBook searches the shelf first, then bookRecords; id 31 is only on the shelf and 32
        // only in the records.
        exec("INSERT OR REPLACE INTO bookRecords (bookId, name, author) VALUES (?, ?, ?)", "32", "Recorded", "B")
        assertEquals("Shelved", AdultContentFilter.findBook("31")!!.name)
        assertEquals("Recorded", AdultContentFilter.findBook("32")!!.name)
        assertNull(AdultContentFilter.findBook("33"))
        // A null id finds nothing instead of throwing.
        assertNull(AdultContentFilter.findBook(null))
        // without the 18PlusList.txt asset the word list is empty
        assertTrue(AdultContentFilter.adultWords.isEmpty())

        exec("INSERT OR REPLACE INTO book_sources (bookSourceUrl, bookSourceName) VALUES (?, ?)", "http://src", "Source")
        // Looks up its book source by URL in book_sources; groups are held as one comma-separated
        // string.
        val part = BookSourcePart("http://src", "Source", "a,b")
        assertEquals("Source", part.bookSource!!.bookSourceName)
        assertNull(BookSourcePart("http://none").bookSource)
        // Adding "b,c" to "a,b" yields a, b and c, with b once.
        part.addGroups("b,c")
        assertEquals(setOf("a", "b", "c"), part.bookSourceGroup!!.split(",").toSet())
        part.removeGroups("a,c")
        // The display name is the source name followed by the remaining groups in brackets.
        assertEquals("Source (b)", part.getDisplayName())
    }

    @Test
    fun textReplaceConfigPrintsOneTextALine() {
        // With the first list holding a and b, toString gives one text a line; the null third
        // argument does not stop it.
        assertEquals("a\nb", TextReplaceConfig(true, listOf("a", "b"), null).toString())
        assertEquals("", TextReplaceConfig(false, emptyList(), emptyList()).toString())
    }
}
