package app.cache

import android.net.Uri
import app.loader.BookLoader
import com.zalratec.epic.epub.reflow.db.Book
import com.zalratec.epic.epub.reflow.db.BookChapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The parsed content of the books being read: chapter lists from the EPUB and chapter texts, kept
 * in memory per book file.
 */
object BookFiles {
    private val texts = HashMap<String, String>()

    /** Drops what was read from the book file at uri, so it is read again. */
    fun deleteUri(uri: Uri) {
        texts.keys.removeAll { it.startsWith("$uri#") }
    }

    suspend fun parseChapters(book: Book): List<BookChapter> = withContext(Dispatchers.IO) {
        BookLoader.chapters(book)
    }

    fun chapterText(book: Book, chapter: BookChapter): String =
        texts.getOrPut("${book.bookUrl}#${chapter.url}") { BookLoader.chapterText(book, chapter.url) }
}
