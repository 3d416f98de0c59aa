/*
 * Opens the fixed-layout reader with a locally written copy of book 4 and the launch intent
 * ARouter records. It then drives page turns, the catalogue sheet and bookmarks while checking
 * what the test server stores. Most assertions read either the page counter text or the server's
 * saved reading position. The controller is kept so each test can pause, stop and destroy the
 * reader. A reopened reader is given the stored position to resume from.
 */
package club.miviria.app

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.business.book.MagazineActivity
import club.miviria.app.entity.BookReadingParam
import club.miviria.app.net.entity.request.PosEntity
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The fixed-layout reader on book 4 (one spine item a page), started as ReadActivity starts it. */
class MagazineTest : AppTestBase() {
    private val email = "carol.lee@students.hillside.example"
    private lateinit var controller: ActivityController<MagazineActivity>
    private val reader get() = controller.get()
    /**
     * The counter reads "page/total", one-based, for example "2/3" for the second of three pages.
     */
    private val counter get() = reader.findViewById<TextView>(R.id.tv_catalogue_name).text.toString()

    private fun open(pos: PosEntity? = null) {
        // The book's bytes are fetched from the server and written only when the cached file is
        // missing, so later opens reuse the same file.
        val epub = File(app.cacheDir, "raw_BOOK_4.epub").apply { if (!exists()) writeBytes(server.plainFile(4)) }
        val param = BookReadingParam(4, epub.path, "files/BOOK_4.epub", "A Pocket Guide to Tide Pools", null, false, "SUBSCRIPTION", pos)
        ARouter.getInstance().build("/app/MagazineActivity").withParcelable("key_book_data", param).withInt("key_book_code", 4).navigation()
        // The activity is built from the intent the navigation recorded, which carries the
        // parcelable reading parameters and the book code.
        controller = Robolectric.buildActivity(MagazineActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun catalogueList(tab: Int): RecyclerView {
        // Tapping the content shows the catalogue sheet. The tab's page is found by a tag equal to
        // the tab's title string, and the main looper is idled so its rows are bound before use.
        reader.findViewById<View>(R.id.img_content).performClick()
        waitUntil { reader.bookCatalogueBottomDialog.isShowing }
        return reader.bookCatalogueBottomDialog.viewPager!!.findViewWithTag<RecyclerView>(app.getString(tab)).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Needs the row to be laid out already; a missing holder throws.
     */
    private fun RecyclerView.click(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun pagesTurnWithTheButtonsAndReadingResumesThere() {
        startLauncher()
        signIn(email, "Library88")
        // each page posts its position at once; the server keeps the last to arrive, so each is awaited
        fun savedAt(page: Int) = waitUntil { server.readingPosition(email, 4)?.get("chapterLocation")?.asInt == page }
        open()
        assertEquals(4, reader.bookCode)
        assertEquals("1/3", counter)
        savedAt(0)
        // On the first page, previous leaves the counter at 1/3.
        reader.tvPrevious.performClick()
        assertEquals("1/3", counter)
        reader.tvNext.performClick()
        assertEquals("2/3", counter)
        // Right after a turn the next button is not clickable; 500 ms of looper time makes it
        // clickable again.
        assertFalse(reader.tvNext.isClickable)
        savedAt(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(reader.tvNext.isClickable)
        reader.tvPrevious.performClick()
        assertEquals("1/3", counter)
        savedAt(0)
        reader.tvNext.performClick()
        savedAt(1)
        // From 2/3 these two clicks end on 3/3, the last page, which is saved as location 2.
        reader.tvNext.performClick()
        reader.tvNext.performClick()
        assertEquals("3/3", counter)
        savedAt(2)
        controller.pause().stop().destroy()

        // The stored chapter location and position are passed back in a PosEntity, so the new
        // reader opens on the page last saved.
        val pos = server.readingPosition(email, 4)!!
        open(PosEntity(null, pos.get("chapterLocation").asInt, pos.get("position").asFloat))
        assertEquals("3/3", counter)
        controller.pause().stop().destroy()
    }

    @Test
    fun theCatalogueGoesToAPageAndABookmarkIsListedThere() {
        startLauncher()
        signIn(email, "Library88")
        open()
        // Waits for the note view model's first state, so bookmarks are loaded before the bookmark
        // icon is used.
        waitUntil { reader.bookNoteViewModel.stateLiveData.value != null }
        val contents = catalogueList(R.string.tab_contents)
        // The first text of each of the three rows is its chapter title, in page order.
        assertEquals(listOf("Reading the Tide", "Who Lives Here", "Leave It as You Found It"), (0 until 3).map {
            contents.findViewHolderForAdapterPosition(it)!!.itemView.let(::texts).first() })
        // Row 1 is the second page: choosing it turns to 2/3 and closes the sheet.
        contents.click(1)
        assertEquals("2/3", counter)
        assertFalse(reader.bookCatalogueBottomDialog.isShowing)

        reader.imgReadBookmark.performClick()
        // Both sides must hold the one note: the server's copy and the reader's own list.
        waitUntil { server.notesOf(email, 4).size == 1 && reader.bookNoteViewModel.notes.size == 1 }
        val note = server.notesOf(email, 4)[0].getAsJsonObject("note")
        // The stored note is type 0 on page index 1, named after that page's chapter.
        assertEquals(0, note.get("type").asInt)
        assertEquals(1, note.get("pageIndex").asInt)
        assertEquals("Who Lives Here", note.get("chapterName").asString)
        reader.tvNext.performClick()
        // The icon's selected state follows whether the current page has a bookmark. It is off on
        // page 3 and on again after jumping back to page 2 from the bookmarks tab.
        assertFalse(reader.imgReadBookmark.isSelected)
        val bookmarks = catalogueList(R.string.tab_bookmarks)
        assertEquals(1, bookmarks.adapter!!.itemCount)
        bookmarks.click(0)
        assertEquals("2/3", counter)
        assertTrue(reader.imgReadBookmark.isSelected)

        // taken off its page again
        reader.imgReadBookmark.performClick()
        waitUntil { server.notesOf(email, 4).isEmpty() }
        controller.pause().stop().destroy()
    }
}
