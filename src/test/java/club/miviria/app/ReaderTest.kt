/*
 * Robolectric tests of the reflow reader, ReflowBookReadActivity, with native graphics so that
 * text is laid out into real pages. Before each test the persisted reader settings are removed,
 * the launcher is started, the user signs in and the test registers with EventBus; after the test
 * it unregisters. open() writes the book's EPUB to the cache folder and navigates through ARouter.
 * It builds the activity from the started intent and waits until the first page has text and the
 * note state has loaded. Helpers synthesize touch events on ReadView and read the catalogue
 * dialog's lists. The tests cover page turns, the catalogue, settings kept in MmkvStore, bookmarks
 * and notes on the server, reporting and resuming the reading position, and reading-time charges
 * seen through ValueHolder events.
 */
package club.miviria.app

import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.books.util.MmkvStore
import app.holder.ValueHolder
import app.reader.ReaderSession
import club.miviria.app.business.book.reflow.ReflowBookReadActivity
import club.miviria.app.entity.BookReadingParam
import club.miviria.app.net.entity.request.PosEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.zalratec.epic.epub.reflow.ui.ReadView
import java.io.File
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The reflow reader on book 1 (four short chapters), started as ReadActivity starts it; native
 * graphics so that text is measured as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderTest : AppTestBase() {
    private val email = "alice.chan@students.harbourview.example"
    /**
     * Every ValueHolder posted on the default EventBus while this test is registered ends up here.
     */
    private val events = ArrayList<ValueHolder<*>>()
    /**
     * Assigned in open(). The getters below read it on each use, so after a reopen they point at
     * the new activity.
     */
    private lateinit var controller: ActivityController<ReflowBookReadActivity>
    private val reader get() = controller.get()
    private val readView get() = reader.findViewById<ReadView>(R.id.read_view)
    /**
     * This is the laid-out text page shown by the current page view; its text, index and lines are
     * what the tests inspect.
     */
    private val page get() = readView.curPage.contentTextView.textPage

    /**
     * With the default thread mode, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(event: ValueHolder<*>) {
        events += event
    }

    @Before
    fun signInAndListen() {
        // the reader's settings outlive a test in this JVM (the store is opened once)
        listOf("key_font_size_progress", "key_read_page_anim", "key_font_id", "key_font_name", "key_read_bg_color", "key_eye_shield_mode").forEach { MmkvStore.instance.remove(it) }
        // The launcher is started before sign-in, so that sign-in happens with a screen up.
        startLauncher()
        signIn(email, "Reading2024")
        EventBus.getDefault().register(this)
    }

    @After
    fun stopListening() = EventBus.getDefault().unregister(this)

    private fun open(file: String = "raw_BOOK_1.epub", pos: PosEntity? = null) {
        // The file is written only if it is missing, so reopening the same name reuses the same
        // copy. A new name gives a fresh copy with no local progress.
        val epub = File(app.cacheDir, file).apply { if (!exists()) writeBytes(server.plainFile(1)) }
        // pos is the server-side reading position that the reader should start from; null lets it
        // use its own progress.
        val param = BookReadingParam(1, epub.path, "files/BOOK_1.epub", "The Lantern Keeper of Lamma Island", null, false, "SUBSCRIPTION", pos)
        // Navigation only records the started intent under Robolectric, and the activity is then
        // built from that intent so it receives the same extras.
        ARouter.getInstance().build("/app/ReadBookActivity").withParcelable("key_book_data", param).withInt("key_book_code", 0).navigation()
        controller = Robolectric.buildActivity(ReflowBookReadActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The check on the note state keeps tests from touching bookmarks or notes before the
        // reader has loaded them.
        waitUntil { page.text.isNotEmpty() && reader.bookNoteViewModel.stateLiveData.value != null }
    }

    /**
     * MotionEvent.obtain takes the down time, event time, action, coordinates and meta state.
     * Passing the same down time to every event of a gesture makes them one gesture.
     */
    private fun touch(action: Int, x: Float, y: Float, down: Long = SystemClock.uptimeMillis(), at: Long = down) =
        readView.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0))

    /**
     * By default y is the vertical middle of the view, so only x decides where the tap lands.
     */
    private fun tap(x: Float, y: Float = readView.height / 2f) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    /**
     * DOWN, MOVE at the midpoint after 20 ms, then UP after 40 ms, all sharing down time t. A
     * left-to-right swipe turns back a page.
     */
    private fun swipe(fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        val y = readView.height / 2f
        touch(MotionEvent.ACTION_DOWN, fromX, y, t)
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, t, t + 20)
        touch(MotionEvent.ACTION_UP, toX, y, t, t + 40)
    }

    /**
     * Each page of the catalogue dialog's ViewPager is tagged with its tab title, and idling lets
     * the adapter bind its rows.
     */
    private fun list(dialogTab: Int): RecyclerView {
        val tab = app.getString(dialogTab)
        return reader.bookCatalogueBottomDialog.viewPager!!.findViewWithTag<RecyclerView>(tab).also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The view holder exists only for rows already laid out. An id of 0 clicks the whole row; any
     * other id clicks that child view of the row.
     */
    private fun RecyclerView.click(position: Int, id: Int = 0) {
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) item else item.findViewById(id)).performClick()
    }

    /**
     * The total is summed over every chapter's pages as ReaderSession currently lays them out, so
     * a change of font size changes it.
     */
    private fun totalPages() = (0 until ReaderSession.chapterCount()).sumOf { ReaderSession.pages(it).size }

    @Test
    fun pagesTurnAcrossChaptersAndTheCatalogueJumps() {
        open()
        // The first page begins with the chapter title followed by its text.
        assertTrue(page.text.startsWith("The Dark Lantern\nKit woke to silence."))
        assertEquals(0, page.index)
        // A tap near the right edge turns forward, here to the start of the second chapter.
        tap(readView.width * 0.9f)
        assertTrue(page.text.startsWith("Footprints in the Sand"))
        swipe(readView.width * 0.2f, readView.width * 0.8f)
        assertTrue(page.text.startsWith("The Dark Lantern"))
        reader.findViewById<TextView>(R.id.tv_next).performClick()
        assertTrue(page.text.startsWith("Footprints in the Sand"))
        // The volume-up key turns back.
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null)
        assertTrue(page.text.startsWith("The Dark Lantern"))
        // On the book's first page there is nothing before it, so the previous button is disabled.
        assertFalse(reader.findViewById<View>(R.id.tv_previous).isEnabled)

        // the middle of the page brings the menu; its contents entry opens the catalogue
        assertFalse(reader.findViewById<View>(R.id.ll_bottom_read).isShown)
        tap(readView.width / 2f)
        assertTrue(reader.findViewById<View>(R.id.ll_bottom_read).isShown)
        reader.findViewById<View>(R.id.img_content).performClick()
        waitUntil { reader.bookCatalogueBottomDialog.isShowing }
        val contents = list(R.string.tab_contents)
        assertEquals(4, contents.adapter!!.itemCount)
        // Row 2 is the third chapter. Choosing it jumps there, closes the dialog and updates the
        // chapter name in the menu.
        contents.click(2)
        waitUntil { page.text.startsWith("The Ferry at Dawn") }
        assertFalse(reader.bookCatalogueBottomDialog.isShowing)
        assertEquals("The Ferry at Dawn", reader.findViewById<TextView>(R.id.tv_catalogue_name).text.toString())
    }

    @Test
    fun aBiggerFontGivesMorePagesAndTheSettingsStay() {
        open()
        val pagesBefore = totalPages()
        reader.findViewById<View>(R.id.img_font).performClick()
        val dialog = reader.bottomMenuFontDialog
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        // a tap at the seek bar's right end picks the biggest size
        val bar = dialog.findViewById<SeekBar>(R.id.seekbar_font)!!
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width - 1f, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.width - 1f, bar.height / 2f, 0))
        // 45 is the stored progress for the biggest size.
        assertEquals(45, MmkvStore.instance.get<Int>("key_font_size_progress", 0))
        val totalPagesAfter = totalPages()
        // A bigger font fits less text on each page, so the book takes more pages; the message
        // shows both counts.
        assertTrue("$pagesBefore -> $totalPagesAfter", totalPagesAfter > pagesBefore)
        assertTrue(page.text.startsWith("The Dark Lantern"))

        // the page-turn choice, from the same menu
        dialog.findViewById<View>(R.id.tv_page_turn)!!.performClick()
        // The first page-turn option is stored as 1 and applied to ReadView at once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_turn1).performClick()
        assertEquals(1, MmkvStore.instance.get<Int>("key_read_page_anim", 0))
        assertEquals(1, readView.pageAnim)

        // a font of the font list
        reader.findViewById<View>(R.id.img_font).performClick()
        dialog.findViewById<View>(R.id.tv_font)!!.performClick()
        val fonts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_font)
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 of the font list is fangsong; it is stored by resource id, and the page paint no
        // longer uses the default typeface.
        fonts.click(1)
        assertEquals(R.font.fangsong, MmkvStore.instance.get<Int>("key_font_id", 0))
        assertTrue(readView.curPage.contentTextView.paint.typeface != Typeface.DEFAULT)

        // the dark background of the light menu, with light text
        reader.findViewById<View>(R.id.img_light).performClick()
        val dark = reader.bottomMenuLightDialog.findViewById<RadioButton>(R.id.rb_6)!!
        dark.isPressed = true
        dark.performClick()
        // The background is stored as a hex string, and the text is painted in a light colour.
        assertEquals("#113721", MmkvStore.instance.get("key_read_bg_color", ""))
        assertEquals(Color.parseColor("#E8ECEA"), readView.curPage.contentTextView.paint.color)

        // reopened, the reader keeps them
        val pagesNow = totalPages()
        // The activity is destroyed and then reopened with the same file. Everything below must
        // come back from MmkvStore.
        controller.pause().stop().destroy()
        open()
        assertEquals(1, readView.pageAnim)
        assertEquals(pagesNow, totalPages())
        assertEquals(Color.parseColor("#E8ECEA"), readView.curPage.contentTextView.paint.color)
        reader.findViewById<View>(R.id.img_font).performClick()
        // After the reopen, the font seek bar shows progress 10.
        assertEquals(10, reader.bottomMenuFontDialog.fontSizeSeekBar!!.progress)
    }

    @Test
    fun aBookmarkAndANoteAreSavedListedOpenedAndDeleted() {
        open()
        // bookmark on the first page
        reader.findViewById<View>(R.id.img_read_bookmark).performClick()
        // The toggle saves on the server, so the test waits until the session reports the page as
        // bookmarked.
        waitUntil { ReaderSession.isBookmark(page) }
        // Type 0 marks a bookmark, tied to the chapter's file inside the EPUB.
        val bookmark = server.notesOf(email, 1).single().getAsJsonObject("note")
        assertEquals(0, bookmark.get("type").asInt)
        assertEquals("OEBPS/chapter1.xhtml", bookmark.get("chapterId").asString)
        assertTrue(readView.curPage.ivBookmark.isShown)

        // a note on a word of the second chapter: long press, write, pick a colour, save
        tap(readView.width * 0.9f)
        // The target is the second character of the page's second line. It is reached through the
        // content view's offset, a 16 dp padding and the middle of that column, so the selection
        // lands inside the line's first word.
        val line = page.lines[1]
        val content = readView.curPage.contentTextView
        val x = content.left + 16 * app.resources.displayMetrics.density + (line.columns[1].start + line.columns[1].end) / 2
        val y = content.top + (line.lineTop + line.lineBottom) / 2
        touch(MotionEvent.ACTION_DOWN, x, y)
        // The finger stays down for 700 ms, long enough for a long press, which selects the word
        // and opens the note dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        touch(MotionEvent.ACTION_UP, x, y)
        val word = line.text.substringBefore(' ')
        assertEquals(word, content.selectedText)
        val noteDialog = ShadowDialog.getLatestDialog()
        noteDialog.findViewById<EditText>(R.id.edt_note).setText("Who was here?")
        // The second colour choice is saved as #1BB59A.
        noteDialog.findViewById<View>(R.id.radio2).performClick()
        noteDialog.findViewById<View>(R.id.tv_save).performClick()
        // The test waits for the note on the server and for the highlight to show on the first
        // column of that line.
        waitUntil { server.notesOf(email, 1).size == 2 && page.lines[1].columns[0].lineSelected }
        val note = server.notesOf(email, 1)[1].getAsJsonObject("note")
        assertEquals(1, note.get("type").asInt)
        assertEquals(word, note.get("bookContent").asString)
        assertEquals("Who was here?", note.get("noteContent").asString)
        assertEquals("#1BB59A", note.get("highlightColor").asString)

        // both listed; opening the bookmark goes back to its page
        reader.findViewById<View>(R.id.img_content).performClick()
        waitUntil { reader.bookCatalogueBottomDialog.isShowing }
        assertEquals(1, list(R.string.tab_notes).adapter!!.itemCount)
        val bookmarks = list(R.string.tab_bookmarks)
        assertEquals(1, bookmarks.adapter!!.itemCount)
        // Opening the bookmark goes back to the first page, where the bookmark button shows as
        // selected.
        bookmarks.click(0)
        waitUntil { page.text.startsWith("The Dark Lantern") }
        assertTrue(reader.findViewById<View>(R.id.img_read_bookmark).isSelected)

        // the note, opened from its text, is edited
        reader.findViewById<View>(R.id.img_content).performClick()
        waitUntil { reader.bookCatalogueBottomDialog.isShowing }
        // Opening the note goes to its page. Tapping the highlighted word at the same spot then
        // opens the edit dialog with the saved text.
        list(R.string.tab_notes).click(0)
        waitUntil { page.text.startsWith("Footprints in the Sand") }
        tap(x, y)
        val editDialog = ShadowDialog.getLatestDialog()
        assertEquals("Who was here?", editDialog.findViewById<EditText>(R.id.edt_note).text.toString())
        editDialog.findViewById<EditText>(R.id.edt_note).setText("Grandpa Lo")
        editDialog.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { server.notesOf(email, 1).any { it.getAsJsonObject("note").get("noteContent").asString == "Grandpa Lo" } }

        // deleted: the note from the list, the bookmark from its page
        reader.findViewById<View>(R.id.img_content).performClick()
        waitUntil { reader.bookCatalogueBottomDialog.isShowing }
        // The row's delete control removes the note and leaves only the bookmark on the server.
        list(R.string.tab_notes).click(0, R.id.tv_delete)
        waitUntil { server.notesOf(email, 1).size == 1 }
        // A tap near the left edge goes back to the bookmarked first page, where the bookmark
        // button toggles it off.
        tap(readView.width * 0.1f)
        reader.findViewById<View>(R.id.img_read_bookmark).performClick()
        waitUntil { server.notesOf(email, 1).isEmpty() && !ReaderSession.isBookmark(page) }
        assertFalse(readView.curPage.ivBookmark.isShown)
    }

    @Test
    fun thePositionIsReportedAndReadingResumesThere() {
        open()
        // Two forward taps reach the third chapter.
        tap(readView.width * 0.9f)
        tap(readView.width * 0.9f)
        waitUntil { server.readingPosition(email, 1)?.get("chapterId")?.asString == "OEBPS/chapter3.xhtml" }
        val pos = server.readingPosition(email, 1)!!
        assertEquals(0, pos.get("chapterLocation").asInt)
        // The reported position for the third chapter's page is about 0.75.
        assertEquals(0.75, pos.get("position").asDouble, 0.01)
        controller.pause().stop().destroy()

        // a new copy of the book (no local progress) opens at the reported position
        open("BOOK_1_again.epub", PosEntity(pos.get("chapterId").asString, pos.get("chapterLocation").asInt, pos.get("position").asFloat))
        waitUntil { page.text.startsWith("The Ferry at Dawn") }
    }

    @Test
    fun readingTimeIsChargedEveryThreeSecondsWithTheTipAndTheEndOfTheQuota() {
        // a user of her own, so that no charge still in flight from another test lands on her
        val email = "emma.lau@students.harbourview.example"
        signIn(email, "Emma2024!")
        // With a quota of 100 s and 76 s used, 24 s are left before reading starts.
        server.setQuotaSeconds(email, 100)
        server.setUsedSeconds(email, 76)
        open()
        // the reader charges once the answer to reading-time/start has given it the session
        waitUntil { ReflectionHelpers.getField<String?>(reader.bookReadViewModel, "sessionId") != null }
        val tip = reader.findViewById<TextView>(R.id.tv_tip)
        val looper = shadowOf(Looper.getMainLooper())

        // One 3-second tick charges 3 s, taking 76 to 79; 21 s left is not yet low enough for the
        // tip.
        looper.idleFor(Duration.ofSeconds(3))
        waitUntil { server.usedSeconds(email) == 79L }
        assertFalse(tip.visibility == View.VISIBLE)

        // 18 of 100 seconds left is under the 20 % of the code: the tip, and a low-reading-time event for the main screen
        looper.idleFor(Duration.ofSeconds(3))
        waitUntil { tip.visibility == View.VISIBLE }
        assertEquals(82L, server.usedSeconds(email))
        assertEquals(app.getString(R.string.your_reading_hours_), tip.text.toString())
        // The event's value -777777 is what the code posts for this case.
        assertTrue(events.any { it.kind == ValueHolder.KIND_LOW_READING_TIME && it.value == -777777 })

        // used past the quota: a stop-reading event with 80008, on which the main screen closes the reader with its dialog
        server.setUsedSeconds(email, 99)
        looper.idleFor(Duration.ofSeconds(3))
        waitUntil { events.any { it.kind == ValueHolder.KIND_STOP_READING && it.value == 80008 } }
        assertEquals(102L, server.usedSeconds(email))

        controller.pause().stop().destroy()
        // Destroying the reader must close its reading session on the server.
        waitUntil { server.openReadingSessions(email) == 0 }
    }

    @Test
    fun aWarnedReaderGetsTheTipAndTenIdleMinutesEndTheReading() {
        // With the warning set, the tip and a stop-reading event valued -777777 appear at once.
        server.setReadingWarning(email, true)
        open()
        val tip = reader.findViewById<TextView>(R.id.tv_tip)
        waitUntil { tip.visibility == View.VISIBLE }
        assertTrue(events.any { it.kind == ValueHolder.KIND_STOP_READING && it.value == -777777 })
        assertFalse(events.any { it.value == -777778 })
        // Ten idle minutes on the main looper produce the second event, valued -777778.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(events.any { it.kind == ValueHolder.KIND_STOP_READING && it.value == -777778 })
        // The warning is cleared so that the shared account starts the next test without it.
        server.setReadingWarning(email, false)
    }
}
