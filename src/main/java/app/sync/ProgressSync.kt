package app.sync

import app.book.BookProgress
import app.database.AppDatabase
import com.zalratec.epic.epub.reflow.db.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProgressSync {
    /** The progress last stored for the book in the reader's database. */
    suspend fun fetchProgress(book: Book): BookProgress? = withContext(Dispatchers.IO) {
        AppDatabase.bookDao().getBookByUrl(book.bookUrl)?.let { BookProgress(it) }
    }
}
