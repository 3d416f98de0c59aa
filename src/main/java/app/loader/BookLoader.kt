package app.loader

import android.text.Html
import android.util.Xml
import com.zalratec.epic.epub.reflow.db.Book
import com.zalratec.epic.epub.reflow.db.BookChapter
import java.io.File
import java.net.URI
import java.util.zip.ZipFile
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a decrypted EPUB: its chapters in spine order, titled from the table of contents (the EPUB 3
 * nav document, else the NCX), and a chapter's text from its XHTML.
 */
object BookLoader {

    /**
     * A load run in scope; the callbacks get the scope and the result (or the error), on context
     * when one is given.
     */
    class LoadTask<T>(scope: CoroutineScope, load: suspend () -> T) {
        private var context: CoroutineContext = EmptyCoroutineContext
        private var loaded: suspend (CoroutineScope, T) -> Unit = { _, _ -> }
        private var failed: suspend (CoroutineScope, Throwable) -> Unit = { _, _ -> }

        init {
            scope.launch {
                // The load runs on IO first, so the callbacks chained after the call are set.
                val result = runCatching { withContext(Dispatchers.IO) { load() } }
                result.onSuccess { withContext(context) { loaded(this, it) } }
                    .onFailure { failed(this, it) }
            }
        }

        fun onLoaded(context: CoroutineContext = EmptyCoroutineContext, block: suspend (CoroutineScope, T) -> Unit) = apply {
            this.context = context
            loaded = block
        }

        fun onFailure(block: suspend (CoroutineScope, Throwable) -> Unit) = apply { failed = block }
    }

    /** Name and author from the package document; a book kept as the same book keeps its own. */
    fun loadFromSource(scope: CoroutineScope, source: File, book: Book, treatAsSameBook: Boolean) =
        LoadTask(scope) {
            ZipFile(source).use { zip ->
                parse(zip, opfPath(zip)) { p, text ->
                    when (p.name) {
                        "title" -> if (!treatAsSameBook || book.name.isEmpty()) book.name = text()
                        "creator" -> if (!treatAsSameBook || book.author.isEmpty()) book.author = text()
                    }
                }
            }
            book
        }

    fun loadChapters(scope: CoroutineScope, source: File, book: Book) =
        LoadTask(scope) { chapters(book, source) }

    fun chapters(book: Book, source: File = File(book.bookUrl)): List<BookChapter> = ZipFile(source).use { zip ->
        val opf = opfPath(zip)
        val items = HashMap<String, String>()
        val spine = ArrayList<String>()
        var ncxId = ""
        var nav = ""
        parse(zip, opf) { p, _ ->
            when (p.name) {
                "item" -> {
                    val href = resolve(opf, p.getAttributeValue(null, "href").orEmpty())
                    items[p.getAttributeValue(null, "id").orEmpty()] = href
                    if (p.getAttributeValue(null, "properties").orEmpty().split(' ').contains("nav")) nav = href
                }
                "spine" -> ncxId = p.getAttributeValue(null, "toc").orEmpty()
                "itemref" -> spine += p.getAttributeValue(null, "idref").orEmpty()
            }
        }
        book.tocUrl = nav.ifEmpty { items[ncxId].orEmpty() }
        val titles = if (book.tocUrl.isEmpty()) emptyMap() else tocTitles(zip, book.tocUrl)
        spine.mapNotNull { items[it] }.mapIndexed { index, href ->
            BookChapter(href, titles[href].orEmpty(), book.bookUrl, index)
        }
    }

    /** The chapter's body as plain text, one paragraph a line. */
    fun chapterText(book: Book, href: String): String = ZipFile(book.bookUrl).use { zip ->
        val html = zip.getInputStream(zip.getEntry(href)).reader().readText()
        val body = html.substringAfter("<body").substringAfter('>').substringBeforeLast("</body>")
        Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT).toString()
            .replace("\ufffc", "")
            .lines().map { it.trim() }.filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    private fun opfPath(zip: ZipFile): String {
        var path = ""
        parse(zip, "META-INF/container.xml") { p, _ ->
            if (p.name == "rootfile" && path.isEmpty()) path = p.getAttributeValue(null, "full-path").orEmpty()
        }
        return path
    }

    /** Document path -> title: the nav's toc links, or the NCX's navPoints. */
    private fun tocTitles(zip: ZipFile, toc: String): Map<String, String> {
        val titles = LinkedHashMap<String, String>()
        var inToc = false
        var label = ""
        parse(zip, toc) { p, text ->
            when (p.name) {
                "nav" -> inToc = p.getAttributeValue("http://www.idpf.org/2007/ops", "type") == "toc"
                "a" -> if (inToc) {
                    val href = p.getAttributeValue(null, "href").orEmpty()
                    titles.putIfAbsent(resolve(toc, href), text())
                }
                "text" -> label = text()
                "content" -> titles.putIfAbsent(resolve(toc, p.getAttributeValue(null, "src").orEmpty()), label)
            }
        }
        return titles
    }

    /**
     * Calls onTag at each start tag (local names, namespaces processed); text() reads the element's
     * text, moving past its end.
     */
    private fun parse(zip: ZipFile, path: String, onTag: (XmlPullParser, () -> String) -> Unit) {
        val entry = zip.getEntry(path) ?: return
        zip.getInputStream(entry).use { input ->
            val p = Xml.newPullParser()
            p.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true)
            p.setInput(input, null)
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if (p.eventType == XmlPullParser.START_TAG) onTag(p) { text(p) }
            }
        }
    }

    private fun text(p: XmlPullParser): String {
        val sb = StringBuilder()
        var depth = 1
        while (depth > 0) {
            when (p.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.TEXT -> sb.append(p.text)
                XmlPullParser.END_DOCUMENT -> depth = 0
            }
        }
        return sb.toString().trim().replace(Regex("\\s+"), " ")
    }

    /** href (fragment dropped) relative to the document at base, as a path inside the zip. */
    private fun resolve(base: String, href: String): String =
        URI("file:///$base").resolve(href.substringBefore('#')).path.removePrefix("/")
}
