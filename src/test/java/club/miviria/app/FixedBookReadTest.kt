/*
 * Holds two tests. The first writes book 4's plain EPUB from the test server into the cache and
 * routes to the fixed-layout reader with a BookReadingParam. It then builds the started activity
 * and checks the pager's page count, the first page's loaded HTML and its chapter path. The second
 * writes small zip archives and checks what CbzParser makes of them.
 */
package club.miviria.app

import android.Manifest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.publication.CbzParser
import club.miviria.app.business.book.fixed.FixedBookReadActivity
import club.miviria.app.entity.BookReadingParam
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.readium.r2.shared.publication.Publication
import org.readium.r2.streamer.container.ContainerError
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The older Readium-based fixed-layout reader, opened by its route on book 4, and the CBZ parser. */
class FixedBookReadTest : AppTestBase() {

    @Test
    fun openedByItsRouteItShowsTheBooksPages() {
        startLauncher()
        signIn("emma.lau@students.harbourview.example", "Emma2024!")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Written to the cache so the path passed in the param points at real bytes.
        val epub = File(app.cacheDir, "raw_BOOK_4.epub").apply { writeBytes(server.plainFile(4)) }
        val param = BookReadingParam(4, epub.path, "files/BOOK_4.epub", "A Pocket Guide to Tide Pools", null, false, "SUBSCRIPTION", null)
        // The Intent this navigation produced is passed to buildActivity on the next line, so the
        // activity receives the parcel under key_book_data.
        ARouter.getInstance().build("/app/FixedBookReadActivity").withParcelable("key_book_data", param).navigation()
        val controller = Robolectric.buildActivity(FixedBookReadActivity::class.java, nextStarted()).setup()
        val pager = controller.get().getViewPager()
        assertEquals(3, pager.adapter!!.itemCount)
        // A lambda, so the first page is looked up afresh on each check. The ?. calls yield null
        // while the pager's child or its holder does not exist yet.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        // Reads the HTML last handed to loadDataWithBaseURL through the WebView's Robolectric
        // shadow; nothing is rendered.
        waitUntil { page()?.findViewById<WebView>(R.id.folioWebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.contains("<h1>Reading the Tide</h1>") == true }
        assertEquals("/OEBPS/chapter1.xhtml", page()!!.findViewById<TextView>(R.id.textView).text.toString())
        // Runs the lifecycle through to destroy, so the activity is torn down at the end.
        controller.pause().stop().destroy()
    }

    @Test
    fun cbzParserReadsTheImagesOfAComicArchive() {
        fun zip(name: String, vararg entries: String) = File(app.cacheDir, name).apply {
            // Each entry holds one byte; only the entry names matter to these checks.
            ZipOutputStream(outputStream()).use { zip -> entries.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(1); zip.closeEntry() } }
        }
        val box = CbzParser().parse(zip("comic.cbz", "p2.png", "p1.jpg", "credits.txt").path, "Rock Pools")!!
        // Only the image entries make up the reading order, each with a leading slash. p1 comes
        // before p2 though it was written second, and the text entry is left out.
        assertEquals(listOf("/p1.jpg", "/p2.png"), box.publication.readingOrder.map { it.href })
        assertEquals("Rock Pools", box.publication.metadata.title)
        assertEquals(Publication.TYPE.CBZ, box.publication.type)
        // no image in it: nothing parsed; no file: the container error
        assertNull(CbzParser().parse(zip("text.cbz", "credits.txt").path, "Rock Pools"))
        // A path with no file behind it throws ContainerError.missingFile instead of returning
        // null.
        assertThrows(ContainerError.missingFile::class.java) { CbzParser().parse(File(app.cacheDir, "none.cbz").path, "Rock Pools") }
    }
}
