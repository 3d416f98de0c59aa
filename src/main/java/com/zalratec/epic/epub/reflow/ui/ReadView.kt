package com.zalratec.epic.epub.reflow.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import app.reader.ReaderSession
import com.zalratec.epic.epub.reflow.config.ReadBookConfig
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import kotlin.math.abs

/**
 * The reflow reader's page area: shows ReaderSession's current page and turns pages by tapping
 * the left or right third, by swiping, or from the reader's buttons; a tap in the middle asks for
 * the menu, a tap on a note opens it, and a long press starts a text selection that a drag extends.
 */
class ReadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface CallBack {
        fun showMenu()
        fun onPageChanged()
        fun onTextSelected(page: TextPage, start: Int, end: Int, text: String)
        fun onNoteClick(note: NoteDataModel)
    }

    val curPage = PageView(context)
    var callBack: CallBack? = null
    /** 1 slides the new page in, 2 (and any other value) turns it in like a page of paper. */
    var pageAnim = 2
    private var selecting = false

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val content = curPage.contentTextView
            val x = e.x - content.left
            val y = e.y - content.top
            val note = content.columnAt(x, y)?.let { content.findNote(it.charIndex.toString()) }
            when {
                note != null -> callBack?.onNoteClick(note)
                e.x < width / 3f -> prevPage()
                e.x > width * 2 / 3f -> nextPage()
                else -> callBack?.showMenu()
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1?.x ?: e2.x)
            val dy = e2.y - (e1?.y ?: e2.y)
            if (abs(dx) > abs(dy)) {
                if (dx < 0) nextPage() else prevPage()
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val content = curPage.contentTextView
            content.longPressSelectAt(e.x - content.left, e.y - content.top) { selecting = true }
        }
    })

    init {
        addView(curPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        curPage.setAsMainView()
        curPage.contentTextView.sizeListener = { w, h -> ReaderSession.setPageSize(w, h) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (selecting) {
            val content = curPage.contentTextView
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> content.moveSelectionTo(event.x - content.left, event.y - content.top)
                MotionEvent.ACTION_UP -> {
                    selecting = false
                    callBack?.onTextSelected(content.textPage, content.selectStart, content.selectEnd, content.selectedText)
                }
                MotionEvent.ACTION_CANCEL -> selecting = false
            }
            return true
        }
        return detector.onTouchEvent(event)
    }

    fun nextPage() {
        if (ReaderSession.moveToNextPage()) turn(1)
    }

    fun prevPage() {
        if (ReaderSession.moveToPrevPage()) turn(-1)
    }

    private fun turn(direction: Int) {
        upContent()
        scrollTo()
        if (pageAnim == 1) {
            curPage.translationX = direction * width.toFloat()
            curPage.animate().translationX(0f).setDuration(300).start()
        } else {
            curPage.pivotX = if (direction > 0) 0f else width.toFloat()
            curPage.rotationY = direction * -90f
            curPage.animate().rotationY(0f).setDuration(400).start()
        }
    }

    /** Shows the session's current page with the book's notes and bookmarks on it. */
    fun upContent(resetPageOffset: Boolean = true) {
        val page = ReaderSession.currentTextPage() ?: return
        curPage.contentTextView.notes = ReaderSession.notesOf(page.chapterUrl)
        page.isBookmark = ReaderSession.isBookmark(page)
        curPage.showPage(page, resetPageOffset)
        callBack?.onPageChanged()
    }

    /** Restyles the page from ReadBookConfig and lays the book out again at the current position. */
    fun upStyle() {
        curPage.contentTextView.initStyle()
        curPage.updateBackground()
        setBackgroundColor(ReadBookConfig.bgMeanColor)
        ReaderSession.relayout()
    }

    /** Brings the page to rest pageOffset pixels across, ending a turn still under way. */
    fun scrollTo(pageOffset: Int = 0, animate: Boolean = false) {
        curPage.animate().cancel()
        curPage.rotationY = 0f
        if (animate) curPage.animate().translationX(pageOffset.toFloat()).start()
        else curPage.translationX = pageOffset.toFloat()
    }

    fun clearSelection() {
        curPage.resetSelection()
        curPage.contentTextView.invalidate()
    }
}
