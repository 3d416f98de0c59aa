/*
 * Exercises the PDF reader on book 5 from end to end. @Before clears the saved page, registers a
 * binder for the EPUB service, and signs in; mainScreen then loads the profile whose id 2002 forms
 * the saved-page key. open goes through detail, the start button and the read gate to
 * PdfReadBookActivity, and waits for both the book and the note state. Because controller is
 * reassigned on every open, reader and view always refer to the latest reader. Tests drive the
 * reader through its views, key events and dialogs, and check the page index, the notes `server`
 * stores, and the reading position.
 */
package club.miviria.app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.UserSession
import app.books.util.MmkvStore
import app.download.LocalBookCache
import club.miviria.app.business.book.BookDetailActivity
import club.miviria.app.business.book.ReadActivity
import club.miviria.app.business.pdf.activities.PdfReadBookActivity
import club.miviria.app.entity.BookReadingParam
import club.miviria.app.service.EpubService
import club.miviria.app.view.StatusViewLayout
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.geometerplus.zlibrary.core.view.ZLViewEnums
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import prefs.PrefsStore

/** The PDF reader on book 5 (three chapters, one page each), reached from the main screen through detail and the gate. */
class PdfReaderTest : AppTestBase() {
    private val email = "david.ho@hillside.example"
    /**
     * Set by open() or by the error test; reading reader or view before it is set throws.
     */
    private lateinit var controller: ActivityController<PdfReadBookActivity>
    private val reader get() = controller.get()
    private val view get() = reader.fbReaderView
    /**
     * Cache location for the raw book, keyed by book id 5 and the file URL; the first test writes
     * a plain PDF here so the gate finds the book already cached.
     */
    private val cached get() = LocalBookCache.getRawBookFile(5, "http://host/files/BOOK_5.pdf")

    @Before
    fun signedIn() {
        // The key combines user id 2002 and book 5; removing it keeps a page saved by an earlier
        // test from moving the start page.
        MmkvStore.instance.remove("key_book_read_page_index-2002-5")
        // the gate binds the EPUB service (as on a device)
        val binder = Robolectric.setupService(EpubService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, EpubService::class.java), binder)
        startLauncher()
        signIn(email, server.passwordOf(email))
    }

    /** The main screen, where the profile (whose id keys the saved page) is loaded. */
    private fun mainScreen() {
        startLauncher()
        // When signed in, the launcher must lead to MainActivity.
        val main = nextStarted().also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // Waits until the profile with id 2002 is held by UserSession, since the saved-page key
        // depends on it.
        waitUntil { UserSession.getUserInfo()?.id == 2002 }
    }

    /** Detail's start button, the gate (the decrypted book already in its cache), its swipe: the reader, loaded. */
    private fun open() {
        ARouter.getInstance().build("/app/BookDetailActivity").withString("key_book_id", "5").withString("key_version", "REFERENCE").navigation()
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, nextStarted()).setup().get()
        waitUntil { detail.findViewById<StatusViewLayout>(R.id.svl_book).currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        detail.findViewById<View>(R.id.bt_start_read).performClick()
        // Once passed, the gate starts the PDF reader, whose intent is the next one started.
        swipeThroughGate(Robolectric.buildActivity(ReadActivity::class.java, nextStarted()).setup().get())
        controller = Robolectric.buildActivity(PdfReadBookActivity::class.java, nextStarted()).setup()
        // The note state is awaited too, so the bookmark icon reflects stored notes before any
        // check.
        waitUntil { view.book != null && reader.bookNoteViewModel.stateLiveData.value != null }
    }

    private fun list(tab: Int): RecyclerView =
        reader.bookCatalogueBottomDialog.also { waitUntil { it.isShowing } }.viewPager!!.findViewWithTag<RecyclerView>(app.getString(tab)).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun pagesTurnSearchFindsAPageTheCatalogueAndBookmarksWorkAndReadingResumes() {
        cached.apply { parentFile!!.mkdirs() }.writeBytes(server.plainFile(5))
        mainScreen()
        open()
        // The private totalPageIndex field must equal PDFBox's page count for the same bytes.
        assertEquals(PDDocument.load(server.plainFile(5)).use { it.numberOfPages }, ReflectionHelpers.getField<Int>(reader, "totalPageIndex"))
        assertEquals(1, view.currentPage)
        assertEquals(listOf("Before the City", "Reclaiming the Shore", "The Container Age"), view.fbReaderApp.pdfChapters.map { it.chapterName })
        assertFalse(reader.tvPrevious.isEnabled)

        // buttons, volume keys (with their setting on), the page-turn mode
        reader.tvNext.performClick()
        assertEquals(2, view.currentPage)
        // With the volume setting off, volume-down leaves the page unchanged.
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(2, view.currentPage)
        PrefsStore<Boolean>().put("sp_read_settings_volume_next", true)
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(3, view.currentPage)
        // Next is disabled on page 3, the last page.
        assertFalse(reader.tvNext.isEnabled)
        PrefsStore<Boolean>().put("sp_read_settings_volume_next", false)
        reader.findViewById<View>(R.id.img_font).performClick()
        reader.bottomMenuFontDialog.findViewById<View>(R.id.tv_page_turn)!!.performClick()
        // tv_turn1 selects the slide animation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_turn1).performClick()
        assertEquals(ZLViewEnums.Animation.slide, view.fbReaderApp.PageTurningOptions.Animation.value)

        // the catalogue is the outline; search goes to the page the word is on
        reader.findViewById<View>(R.id.img_content).performClick()
        assertEquals(3, list(R.string.tab_contents).adapter!!.itemCount)
        list(R.string.tab_contents).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(1, view.currentPage)
        // Search jumps to page 2, where the word occurs, and the chapter label follows.
        reader.search("reclamation")
        assertEquals(2, view.currentPage)
        assertEquals("Reclaiming the Shore", reader.tvCatalogueName.text.toString())

        // a bookmark on page 2: a note of type 0 with its page, then in the catalogue's bookmarks
        reader.imgReadBookmark.performClick()
        waitUntil { reader.bookNoteViewModel.notes.size == 1 }
        val note = server.notesOf(email, 5).single().getAsJsonObject("note")
        assertEquals(listOf(0, 2), listOf(note.get("type").asInt, note.get("pageIndex").asInt))
        assertEquals("Chapter 2", note.get("bookContent").asString)
        assertTrue(reader.imgReadBookmark.isSelected)
        reader.findViewById<View>(R.id.img_content).performClick()
        assertEquals(1, list(R.string.tab_bookmarks).adapter!!.itemCount)

        // leaving keeps the page on the device and reports it; the next opening starts there, from
        // the device's copy or, without it, from the server's
        controller.pause().stop().destroy()
        waitUntil { server.readingPosition(email, 5)?.get("chapterLocation")?.asInt == 2 }
        assertEquals(2, MmkvStore.instance.get<Int>("key_book_read_page_index-2002-5", 0))
        open()
        assertEquals(2, view.currentPage)
        assertTrue(reader.imgReadBookmark.isSelected)
        controller.pause().stop().destroy()
        // Without the local copy, the third opening can only take the page from the server's
        // position.
        MmkvStore.instance.remove("key_book_read_page_index-2002-5")
        open()
        assertEquals(2, view.currentPage)
        controller.pause().stop().destroy()
    }

    @Test
    fun aFileThatIsNoPdfOrNoReadablePdfShowsTheError() {
        // Two bad inputs: bytes that are not a PDF at all, and a PDF header with no readable body.
        listOf("not a pdf".toByteArray(), "%PDF-1.4 broken".toByteArray()).forEach { bytes ->
            val file = File(app.cacheDir, "raw_BOOK_5.pdf").apply { writeBytes(bytes) }
            // The parameters point straight at the cache file, bypassing detail and the gate.
            val param = BookReadingParam(5, file.path, "files/BOOK_5.pdf", "Rivers of Time", null, false, "REFERENCE", null)
            ARouter.getInstance().build("/app/PdfReadBookActivity").withParcelable("key_book_data", param).navigation()
            controller = Robolectric.buildActivity(PdfReadBookActivity::class.java, nextStarted()).setup()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // No book is set when the error dialog shows.
            assertEquals(null, view.book)
            // Dismissing it makes the next pass wait for a new dialog rather than match this one.
            ShadowDialog.getLatestDialog().dismiss()
            controller.pause().stop().destroy()
        }
    }
}
