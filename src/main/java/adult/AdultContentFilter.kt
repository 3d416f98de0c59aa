/*
 * Loads a word set from a bundled asset on first use and finds a book record by id, checking two
 * DAOs in turn.
 */
package adult

import android.os.Handler
import android.os.Looper
import com.zalratec.epic.epub.reflow.db.AppDatabaseHolder
import com.zalratec.epic.epub.reflow.db.BookRecord
import app.util5.StringHelper
import app.util6.splitToArray
import club.miviria.app.SjrcApp
import java.io.InputStream

object AdultContentFilter {
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // Entries of the bundled list, one per line; empty if the asset can't be read
    val adultWords: HashSet<String> by lazy {
        try {
            val inputStream: InputStream = SjrcApp.getContext().assets.open("18PlusList.txt")
            val buffer = inputStream.use { it.readBytes() }
            val content = String(buffer)
            // Each line goes through StringHelper.convert before entering the set, and duplicate
            // lines collapse into one entry.
            content.splitToArray("\n").map {
                StringHelper.convert(it)
            }.toHashSet()
        } catch (e: Exception) {
            HashSet()
        }
    }

    fun findBook(bookId: String?): BookRecord? {
        if (bookId == null) return null
        // A null from bookDao is the only case that makes bookRecordDao get queried.
        return AppDatabaseHolder.getDatabase().bookDao().getBook(bookId) ?: AppDatabaseHolder.getDatabase().bookRecordDao().getBook(bookId)
    }
}
