/*
 * Keeps one shared book list and settings loaded from a SkyDatabase. initialize must run first
 * because database is lateinit, and every load and search method reads it.
 */
package reader

import android.content.Context
import com.seltevo.skyak.SkyDatabase
import com.seltevo.skyak.SkySetting
import com.skytree.epub.BookInformation

object BookRepository {
    val instance get() = this

    lateinit var database: SkyDatabase
        private set
    private var settings: SkySetting? = null
    /**
     * This list is reassigned by each load or search, so a reference taken earlier does not follow
     * later loads.
     */
    var books: java.util.ArrayList<BookInformation> = java.util.ArrayList()
        private set
    private var bookListMode = 0

    fun initialize(context: Context) {
        database = SkyDatabase(context)
        loadBooks()
        loadSettings()
    }

    fun loadSettings() {
        settings = database.fetchSetting()
    }

    fun loadBooks() {
        books = database.fetchBooks(bookListMode, "")
    }

    fun searchBooks(keyword: String?) {
        books = database.fetchBooks(bookListMode, keyword)
    }
}
