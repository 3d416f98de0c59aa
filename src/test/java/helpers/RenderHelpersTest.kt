/*
 * Checks the page arithmetic that PageRenderer's base class does alone, using an anonymous
 * subclass whose drawing, touch and selection hooks do nothing. A fake vertical ReaderCallback
 * supplies a top offset of 100 and fixed following pages, so offsets and page lookup follow from
 * page heights only. Selection bounds come from the page size held by ReaderSession, which the
 * test sets before reading them and clears at the end.
 */
package helpers

import android.graphics.Canvas
import app.layout.LayoutInfo
import app.reader.ReaderSession
import app.render.PageRenderer
import app.render.ReaderCallback
import app.util5.DensityUtils
import com.zalratec.epic.epub.reflow.page.TextPos
import com.zalratec.epic.epub.reflow.page.entities.TextLine
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import com.zalratec.epic.epub.reflow.page.entities.column.Column
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vertical reflow renderer's base (PageRenderer): page offsets, pages around the shown one, selection bounds. */
@RunWith(RobolectricTestRunner::class)
class RenderHelpersTest {
    private val next = TextPage(height = 700f)
    private val nextPlus = TextPage(height = 600f)
    private val callback = object : ReaderCallback {
        override val pageView = object : LayoutInfo {
            override fun getNextPage() = next
            override fun getNextPlusPage() = nextPlus
        }
        override fun isVerticalLayout() = true
        // This 100 is what getPageOffset(0) returns, the start of the first page.
        override fun getTopOffset() = 100
        override fun getHeight() = 2000
    }
    private val renderer = object : PageRenderer(callback) {
        override fun drawPages(canvas: Canvas) = Unit
        override fun findTouchedColumn(touchY: Float, touchX: Float, touched: (Float, TextPos, TextPage, TextLine, Column) -> Unit) = Unit
        override fun findTouchedColumnOnLine(touchY: Float, touchX: Float, touched: (Float, TextPos, TextPage, TextLine, Column) -> Unit) = Unit
        override fun selectStartAt(touchY: Float, touchX: Float, upSelectedStart: (Float, Float, Float) -> Unit) = Unit
        override fun selectEndAt(touchY: Float, touchX: Float, upSelectedEnd: (Float, Float) -> Unit) = Unit
        override fun restoreSelectionStart(pagePos: Int, lineIndex: Int, columnIndex: Int, upSelectedStart: (Float, Float, Float) -> Unit) = Unit
        override fun restoreSelectionEnd(pagePos: Int, lineIndex: Int, columnIndex: Int, upSelectedEnd: (Float, Float) -> Unit) = Unit
    }

    @Test
    fun pageOffsetsPagesAndSelectionBounds() {
        val current = TextPage(height = 800f)
        renderer.setCurrentPage(current)
        // Each offset adds the previous page's height: 100, then 100+800=900, then 900+700=1600;
        // index -1 is expected to give the same offset as index 2.
        assertEquals(listOf(100f, 900f, 1600f, 1600f), listOf(0, 1, 2, -1).map { renderer.getPageOffset(it) })
        // Index 5 lies past the three known pages and is expected to return the next-plus page.
        assertEquals(listOf(current, next, nextPlus, nextPlus), listOf(0, 1, 2, 5).map { renderer.getPage(it) })

        // No page size has been set yet, so no point counts as inside.
        assertFalse(renderer.isTouchInPages(10f, 10f))
        ReaderSession.setPageSize(300, 500)
        // clearSelection runs after setPageSize so that the bounds take the 300 by 500 size; the
        // bottom edge adds 3 dp to the page height.
        renderer.clearSelection()
        val bottom = 500f + DensityUtils.dpToPx(3)
        assertEquals(listOf(0f, 0f, 300f, bottom), renderer.bounds.run { listOf(left, top, right, bottom) })
        // The right and bottom edges are exclusive: x 299 and bottom-1 fall inside, while x 300 or
        // y equal to bottom fall outside.
        assertTrue(renderer.isTouchInPages(299f, bottom - 1))
        assertFalse(renderer.isTouchInPages(300f, 10f))
        assertFalse(renderer.isTouchInPages(10f, bottom))
        // Clears the shared page size so later tests do not inherit 300 by 500.
        ReaderSession.setPageSize(0, 0)
    }
}
