/*
 * Keeps the current TextPage and answers per-index page queries, where index 0 is that page, 1 is
 * the layout's next page and any other index is the page after that. Offsets stack those page
 * heights below the listener's top offset, so they follow the order in which pages are laid out.
 * Touch hit-testing uses bounds, which clearSelection resets to the full page area.
 */
package app.render

import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import app.App
import app.layout.LayoutInfo
import app.reader.ReaderSession
import app.util5.DensityUtils
import com.zalratec.epic.epub.reflow.page.TextPos
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import kotlin.math.min

abstract class PageRenderer(
    val listener: app.render.ReaderCallback
) : app.render.PageView2 {
    var selected = false
    var visible = false
    var page = TextPage()
    /**
     * The leading byte is alpha in this hex form, so both highlight and selection paints draw a
     * translucent fill.
     */
    val highlightColor = Color.parseColor("#33007AFF")
    val highlightPaint by lazy {
        Paint().apply {
            color = highlightColor
            style = Paint.Style.FILL
        }
    }
    val antiAliasPaint by lazy {
        Paint().apply {
            isAntiAlias = App.isAntiAlias()
        }
    }
    val selectionPaint by lazy {
        Paint().apply {
            color = highlightColor
            style = Paint.Style.FILL
        }
    }
    val cacheSize = 8 * 1024 * 1024

    // At most 128 MB (or the VM's max heap, if lower) up to Android 7.1, 256 MB after
    val memoryLimit: Long =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            min(
                (128 * 1024 * 1024).toLong(),
                Runtime.getRuntime().maxMemory()
            )
        } else {
            256 * 1024 * 1024.toLong()
        }
    val bounds = RectF()

    val startPos = TextPos(0, 0, 0)

    val endPos = TextPos(0, 0, 0)

    fun getTopOffset(): Int {
        return listener.getTopOffset()
    }

    fun getViewHeight(): Int {
        return listener.getHeight()
    }

    fun getLayoutInfo(): LayoutInfo {
        return listener.pageView
    }

    fun isReady(): Boolean {
        return listener.isVerticalLayout()
    }

    /**
     * Example: with top offset 10, current height 500 and next height 480, positions 0, 1 and 2
     * give 10, 510 and 990.
     */
    override fun getPageOffset(pos: Int): Float {
        return when (pos) {
            0 -> {
                getTopOffset().toFloat()
            }

            1 -> {
                getTopOffset() + page.height.toFloat()
            }

            else -> {
                // Covers every index other than 0 and 1, matching getPage, which also maps any
                // such index to the page after next.
                getTopOffset() + page.height.toFloat() + getLayoutInfo().getNextPage().height.toFloat()
            }
        }
    }

    override fun isTouchInPages(x: Float, y: Float): Boolean {
        return bounds.contains(x, y)
    }

    override fun getPage(pos: Int): TextPage {
        return when (pos) {
            0 -> page
            1 -> getLayoutInfo().getNextPage()
            else -> getLayoutInfo().getNextPlusPage()
        }
    }

    /**
     * Only swaps the reference, so the new page is not formatted until refreshPages runs.
     */
    override fun setCurrentPage(page: TextPage) {
        this.page = page
    }

    /**
     * The extra 3 dp below the page height lets touches just under the last line still count in
     * isTouchInPages.
     */
    override fun clearSelection() {
        bounds.set(
            0f,
            0f,
            ReaderSession.pageWidth().toFloat(),
            ReaderSession.pageHeight() + DensityUtils.dpToPx(3).toFloat()
        )
    }

    override fun refreshPages() {
        page.format()
    }
}
