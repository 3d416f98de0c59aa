package app.style

import com.zalratec.epic.epub.reflow.db.Book
import java.io.File

object BookDownloads {
    /** True when the book's decrypted file is on the device. */
    fun isDownloaded(book: Book) = File(book.bookUrl).isFile
}
