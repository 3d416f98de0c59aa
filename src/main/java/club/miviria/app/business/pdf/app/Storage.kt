/*
 * Opens PDFs from content Uris and keeps per-book reading state. load checks the header and wraps
 * the Uri in a Book. read turns that Book into an FBook that owns the open PDDocument and serves
 * page text, chapters and the title createCover draws. save writes a Book's RecentInfo to one JSON
 * file per bookId under storagePath, and RecentInfo's Context/Uri constructor reads it back. The
 * caller closes each FBook.
 */
package club.miviria.app.business.pdf.app

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import club.miviria.app.business.pdf.entity.PdfChapterItem
import club.miviria.app.databinding.CoverGenerateBinding
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.Closeable
import java.io.File
import java.io.IOException
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition
import org.geometerplus.zlibrary.text.view.ZLTextPosition
import org.json.JSONObject

/**
 * The reader's books: opens a PDF (pdfbox-android does the PDF work), makes its cover and keeps
 * its last position in a small JSON file.
 */
class Storage(private val context: Context) {

    val storagePath: Uri get() = Uri.fromFile(File(context.filesDir, "pdf_recent").apply { mkdirs() })

    /** The book at uri; anything but a PDF is refused. */
    fun load(uri: Uri, bookId: String): Book {
        // Only five bytes are checked, against the PDF signature. A shorter file leaves zero bytes
        // in head and is refused. The stream is closed before the Book is made.
        val head = ByteArray(5)
        context.contentResolver.openInputStream(uri)!!.use { it.read(head) }
        if (String(head, Charsets.US_ASCII) != "%PDF-") throw RuntimeException("Unsupported format")
        return Book(uri, bookId)
    }

    fun read(book: Book?): FBook {
        PDFBoxResourceLoader.init(context)
        try {
            // PDDocument.load reads the whole stream, so the stream can close once it returns. A
            // null book fails at book!!.
            return FBook(book!!, context.contentResolver.openInputStream(book.url)!!.use { PDDocument.load(it) })
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Renders the cover layout off-screen at 300×400 px with the PDF title and the stored authors,
     * then writes a PNG to file. PNG is lossless, so the quality value 100 has no effect.
     */
    fun createCover(fbook: FBook?, file: File) {
        val binding = CoverGenerateBinding.inflate(LayoutInflater.from(context))
        binding.title.text = fbook?.doc?.documentInformation?.title
        binding.author.text = fbook?.book?.info?.authors
        val root = binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(COVER_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(COVER_HEIGHT, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, COVER_WIDTH, COVER_HEIGHT)
        val bitmap = Bitmap.createBitmap(COVER_WIDTH, COVER_HEIGHT, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A null book gives the name null.json.
     */
    fun recentUri(book: Book?): Uri? = Uri.fromFile(File(storagePath.path!!, "${book?.bookId}.json"))

    fun move(uri: Uri, to: Uri) {
        val from = File(uri.path!!)
        from.renameTo(File(to.path!!, from.name))
    }

    fun save(book: Book?) {
        // Overwrites the book's JSON file. toJson writes only last, authors and position, so font
        // sizes and bookmarks are not kept on disk.
        File(recentUri(book)!!.path!!).writeText(book!!.info.toJson().toString())
    }

    class Book(val url: Uri, var bookId: String) {
        var info = RecentInfo()
        var coverBitmap: Bitmap? = null
    }

    /** A marked passage of a book. */
    class Bookmark(var text: String? = null, var start: ZLTextPosition? = null)

    class RecentInfo() {
        var position: ZLTextPosition? = null
        var fontsize: Int? = null
        var fontsizes: HashMap<String, Int>? = null
        var bookmarks: ArrayList<Bookmark>? = null
        var last = 0L
        var authors: String? = null

        /**
         * The font-size map and bookmark list become new collections. The Bookmark objects and
         * position stay shared with info.
         */
        constructor(info: RecentInfo) : this() {
            position = info.position
            fontsize = info.fontsize
            fontsizes = info.fontsizes?.let { HashMap(it) }
            bookmarks = info.bookmarks?.let { ArrayList(it) }
            last = info.last
            authors = info.authors
        }

        /**
         * Reads what toJson wrote. For example, {"position":12} gives position paragraph 12, last
         * 0 and authors null. A missing position stays null.
         */
        constructor(context: Context, uri: Uri) : this() {
            val json = JSONObject(context.contentResolver.openInputStream(uri)!!.use { it.reader().readText() })
            if (json.has("position")) position = ZLTextFixedPosition(json.getInt("position"), 0, 0)
            last = json.optLong("last")
            authors = json.optString("authors", null)
        }

        /** Keeps this info's own font sizes over the others and the later of the two times. */
        fun merge(fontsizes: Map<String, Int>?, last: Long) {
            // Example: own map {a=12} merged with {a=14, b=16} gives {a=12, b=16}. A null own map
            // is created on the first entry, and last always takes the larger value.
            fontsizes?.forEach { (k, v) -> this.fontsizes = (this.fontsizes ?: HashMap()).apply { putIfAbsent(k, v) } }
            this.last = maxOf(this.last, last)
        }

        /**
         * JSONObject.put drops the key when authors is null, and the constructor then reads it
         * back as null.
         */
        fun toJson(): JSONObject = JSONObject().put("last", last).put("authors", authors).apply {
            position?.let { put("position", it.paragraphIndex) }
        }
    }

    /** An open PDF: its pages' text (read once each) and its outline. */
    class FBook(val book: Book, val doc: PDDocument) : Closeable {
        private val texts = arrayOfNulls<String>(doc.numberOfPages)

        val pageCount get() = texts.size

        val chapters: List<PdfChapterItem> by lazy { ArrayList<PdfChapterItem>().apply { outline(doc.documentCatalog.documentOutline, 0) } }

        /**
         * Walks the outline depth-first, adding each entry before its children, with treeLevel 0
         * at the top. The entry's id is its 0-based page index in doc.pages, as text.
         */
        private fun ArrayList<PdfChapterItem>.outline(node: PDOutlineNode?, level: Int) {
            var item = node?.firstChild
            while (item != null) {
                val page = doc.pages.indexOf(item.findDestinationPage(doc))
                add(PdfChapterItem("$page", item.title, page, treeLevel = level))
                outline(item, level + 1)
                item = item.nextSibling
            }
        }

        /**
         * pdfbox counts pages from 1, so index 0 extracts page 1. Each page's text is extracted
         * once and then served from texts.
         */
        fun pageText(index: Int): String = texts[index] ?: PDFTextStripper().run {
            startPage = index + 1
            endPage = index + 1
            getText(doc)
        }.also { texts[index] = it }

        override fun close() = doc.close()
    }

    companion object {
        private const val COVER_WIDTH = 300
        private const val COVER_HEIGHT = 400

        fun coverFile(context: Context, book: Book?): File = File(context.cacheDir, "pdf_cover_${book?.bookId}.png")
    }
}
