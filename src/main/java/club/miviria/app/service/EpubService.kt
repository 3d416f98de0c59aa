package club.miviria.app.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.skytree.epub.BookInformation
import reader.BookRepository
import java.io.File

/**
 * Installs EPUB files into the engine's book list, where the readers find them by path or code.
 */
class EpubService : Service() {
    private val binder = EpubBinder()

    inner class EpubBinder : Binder() {
        fun getService(): EpubService = this@EpubService
    }

    override fun onBind(intent: Intent): IBinder = binder

    fun openBook(path: String) {
        val file = File(path)
        val book = BookInformation(file.name, file.parent, this)
        book.makeInformation()
        BookRepository.database.insertBook(book)
    }
}
