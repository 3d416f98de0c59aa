/*
 * Renders an FBook one page at a time and reports moves to a Listener. All moves end in
 * gotoPosition, which clamps the index held in page, redraws and calls onProcessChange. Turns add
 * onScrollingFinished. Search and volume-key actions come in as strings through
 * FBReaderApp.runAction. A position's paragraphIndex is used as the page index throughout.
 */
package club.miviria.app.business.pdf.widgets

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.Window
import club.miviria.app.business.pdf.app.Storage
import club.miviria.app.business.pdf.entity.PdfChapterItem
import org.geometerplus.zlibrary.core.view.ZLViewEnums
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition
import org.geometerplus.zlibrary.text.view.ZLTextPosition

/**
 * The PDF page view: shows one page at a time, as the page's text drawn plainly (no rasterising);
 * a tap on the left or right third turns the page, one in the middle asks for the menu.
 */
class FBReaderView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class Widgets { CONTINUOUS, PAGING }

    interface Listener {
        fun ttsStatus(enabled: Boolean)
        fun gotoPosition()
        fun onProcessChange(page: Int, totalPage: Int)
        fun onShowReadMenu()
        fun onDismissDialog()
        fun onSelectionEnd(left: Int, top: Int, right: Int, bottom: Int)
        fun onScrollingFinished(index: ZLViewEnums.PageIndex)
        fun onSearchClose()
        fun onBookNoteClick(booknote: Storage.Bookmark)
        fun onBookmarksUpdate()
    }

    class Option<T>(var value: T)

    class Config {
        fun <T> setValue(option: Option<T>, value: T) {
            option.value = value
        }
    }

    class PageTurningOptions {
        val Animation = Option(ZLViewEnums.Animation.curl)
    }

    inner class FBReaderApp {
        val PageTurningOptions = PageTurningOptions()

        val pdfChapters: List<PdfChapterItem> get() = fbook?.chapters ?: emptyList()

        /**
         * Unknown action names are ignored. For "search", no params gives a null query, which
         * search ignores; a non-String first param throws ClassCastException.
         */
        fun runAction(action: String, vararg params: Any?) {
            when (action) {
                "volumeKeyScrollForward" -> nextPage()
                "volumeKeyScrollBackward" -> previousPage()
                "search" -> search(params.firstOrNull() as String?)
            }
        }
    }

    val config = Config()
    val fbReaderApp = FBReaderApp()
    var listener: Listener? = null
    var book: Storage.Book? = null
    var isPinch = false
    private var fbook: Storage.FBook? = null
    private var page = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * resources.displayMetrics.scaledDensity }

    /** The shown page, 1-based. */
    val currentPage get() = page + 1

    /**
     * The page index is carried as paragraphIndex, the same field gotoPosition and RecentInfo read
     * back.
     */
    val position: ZLTextPosition get() = ZLTextFixedPosition(page, 0, 0)

    /** The index in the outline of the chapter the page is in (-1 before the first). */
    val currentChapterIndex get() = fbReaderApp.pdfChapters.indexOfLast { it.pageIndex <= page }

    /**
     * getOrNull turns index -1 into a null name; this happens before the first chapter or when
     * there is no outline.
     */
    val currentChapterName: String? get() = fbReaderApp.pdfChapters.getOrNull(currentChapterIndex)?.chapterName

    /** The first line of a page's text. */
    fun findFrontText(pageIndex: Int): String? = fbook?.pageText(pageIndex)?.trim()?.lineSequence()?.firstOrNull()

    /** One page at a time whatever the mode: the stand-in engine has no continuous view. */
    fun setWidget(widget: Widgets) {}

    fun setWindow(window: Window) {}

    fun setActivity(activity: Activity) {}

    /**
     * Always opens at page 0, so a saved position must be applied with gotoPosition afterwards.
     * With a null fbook, book is cleared and gotoPosition returns early.
     */
    fun loadBook(fbook: Storage.FBook?) {
        this.fbook = fbook
        book = fbook?.book
        gotoPosition(ZLTextFixedPosition(0, 0, 0))
    }

    fun closeBook() {
        fbook = null
        book = null
    }

    fun gotoPosition(position: ZLTextPosition) {
        val count = fbook?.pageCount ?: return
        // Indexes are clamped. With 10 pages, 15 shows index 9 and -3 shows index 0. A book with
        // zero pages makes coerceIn(0, -1) throw.
        page = position.paragraphIndex.coerceIn(0, count - 1)
        invalidate()
        // Reports a 1-based page: index 2 of 10 gives (3, 10).
        listener?.onProcessChange(currentPage, count)
    }

    fun previousPage() = turn(-1, ZLViewEnums.PageIndex.previous)

    fun nextPage() = turn(1, ZLViewEnums.PageIndex.next)

    private fun turn(by: Int, index: ZLViewEnums.PageIndex) {
        val count = fbook?.pageCount ?: return
        // At either end the turn is dropped without any callback: on index 0, previousPage does
        // nothing.
        if (page + by !in 0 until count) return
        gotoPosition(ZLTextFixedPosition(page + by, 0, 0))
        listener?.onScrollingFinished(index)
    }

    /** Goes to the first page from the shown one on that holds the query (any case). */
    private fun search(query: String?) {
        val fbook = fbook ?: return
        if (query.isNullOrEmpty()) return
        // Scans from the shown page to the last page without wrapping, so a match only on earlier
        // pages is not found. Each page scanned has its text extracted and cached.
        val hit = (page until fbook.pageCount).firstOrNull { fbook.pageText(it).contains(query, true) } ?: return
        gotoPosition(ZLTextFixedPosition(hit, 0, 0))
    }

    fun pinchClose() {
        isPinch = false
    }

    fun configWidget(prefs: SharedPreferences?) {}

    fun configColorProfile(prefs: SharedPreferences?) = invalidate()

    fun showControls() = invalidate()

    fun updateTheme() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val text = fbook?.pageText(page) ?: return
        canvas.drawColor(Color.WHITE)
        // The first baseline sits two text sizes below the top padding, and each line moves down
        // by fontSpacing. Lines are not wrapped.
        var y = paddingTop + paint.textSize * 2
        text.lineSequence().forEach {
            canvas.drawText(it, paddingLeft + paint.textSize, y, paint)
            y += paint.fontSpacing
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Acts only on finger-up. Returning true claims the gesture so ACTION_UP arrives. With
        // width 900, x 250 goes back, x 700 goes forward and x 450 asks for the menu.
        if (event.action == MotionEvent.ACTION_UP) {
            when {
                event.x < width / 3f -> previousPage()
                event.x > width * 2 / 3f -> nextPage()
                else -> listener?.onShowReadMenu()
            }
        }
        return true
    }
}
