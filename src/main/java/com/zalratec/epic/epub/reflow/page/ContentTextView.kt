/*
 * Renders one laid-out TextPage on a canvas shifted right by a fixed padding, drawing each
 * character's background before the text of its line. setContent stores the page and marks each
 * column as noted or selected, using chapter offsets. It then calls the upView callback and
 * redraws. Touch helpers find a line by its vertical band and a column by x minus the padding. The
 * selection methods turn those columns into ranges of chapter offsets that include both ends.
 * paint and lineHeight follow ReadBookConfig only after initStyle has run.
 */
package com.zalratec.epic.epub.reflow.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.common.dpToPx
import app.common.spToPxFloat
import com.zalratec.epic.epub.reflow.config.ReadBookConfig
import com.zalratec.epic.epub.reflow.config.ReadStyle
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import com.zalratec.epic.epub.reflow.page.entities.column.TextColumn

/**
 * Draws one TextPage: its lines, the notes on it (a band in the note's colour under the text) and
 * the user's selection. Selection ranges are offsets in the chapter's text.
 */
class ContentTextView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * initStyle sets this paint's size, spacing, font and colour; lineHeight is derived from its
     * font spacing.
     */
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val selectPaint = Paint().apply { color = Color.parseColor("#33007AFF") }
    /**
     * onDraw sets its colour for each noted column before drawing that column's band.
     */
    private val notePaint = Paint()
    /**
     * The text is drawn shifted right by this many pixels, touch x is shifted back by it, and the
     * width given to sizeListener loses it on both sides.
     */
    private val padding = 16.dpToPx()

    var textPage = TextPage()
        private set
    /** The notes of the page's chapter, drawn on it. */
    var notes: List<NoteDataModel> = emptyList()
    /** Told the width and height text is laid out in, when this main view changes size. */
    var sizeListener: ((Int, Int) -> Unit)? = null
    /**
     * An inclusive range of chapter offsets; -1..-1 matches no column, since layout gives offsets
     * from 0 up.
     */
    var selectStart = -1
        private set
    var selectEnd = -1
        private set

    /**
     * Only the main view reports size changes to sizeListener.
     */
    private var isMainView = false
    /**
     * When false, startSelect returns without changing the selection or calling back.
     */
    private var selectAble = true
    private var layoutEnabled = true
    /**
     * The fallback band colour for a noted column that has no colour of its own.
     */
    private var noteLineColor: String? = null
    private var upView: ((TextPage) -> Unit)? = null

    /**
     * Characters are joined in line order with nothing between lines, so text selected across two
     * lines has no line break in it.
     */
    val selectedText: String
        get() = columns().filter { it.selected }.joinToString("") { it.charData }

    /** Line height for the current style: the font's spacing plus the line spacing setting. */
    val lineHeight: Float
        get() = paint.fontSpacing * (1 + ReadBookConfig.lineSpacing / 100f)

    fun setMainView(isMain: Boolean) {
        isMainView = isMain
    }

    fun initStyle() {
        paint.textSize = ReadBookConfig.textSize.spToPxFloat()
        // letterSpacing is in ems, so a setting of 10 gives 0.05 em.
        paint.letterSpacing = ReadBookConfig.letterSpacing / 200f
        // If the font resource fails to load, the default typeface is used.
        paint.typeface = if (ReadBookConfig.fontId == 0) Typeface.DEFAULT
        else runCatching { ResourcesCompat.getFont(context, ReadBookConfig.fontId) }.getOrNull() ?: Typeface.DEFAULT
        // A custom text colour of 0 counts as unset, and the configured colour is used instead.
        paint.color = ReadStyle.customTextColor().takeIf { it != 0 } ?: ReadBookConfig.textColor
        invalidate()
    }

    fun setUpView(upView: (TextPage) -> Unit) {
        this.upView = upView
    }

    fun setContent(page: TextPage) {
        textPage = page
        // Note ranges exclude their end while the selection includes it: a note from 10 to 15
        // covers offsets 10 to 14. Where notes overlap, the last matching note in the list wins.
        columns().forEach { column ->
            val note = notes.lastOrNull { column.charIndex >= it.startLocation && column.charIndex < it.endLocation }
            column.lineSelected = note != null
            column.lineColor = note?.highlightColor
            // The selection is kept in chapter offsets, so it is reapplied to each new page of the
            // same chapter.
            column.selected = column.charIndex in selectStart..selectEnd
        }
        upView?.invoke(page)
        invalidate()
    }

    fun getCurVisiblePage() = textPage

    /** This view holds only the shown page (0). */
    fun getPageAt(pageIndex: Int) = if (pageIndex == 0) textPage else TextPage()

    fun setSelectAble(selectAble: Boolean) {
        this.selectAble = selectAble
    }

    fun setLayoutEnabled(enabled: Boolean) {
        layoutEnabled = enabled
    }

    fun setNoteLineColor(color: String?) {
        noteLineColor = color
        invalidate()
    }

    /**
     * Clears only the page; notes and the selection range stay and are reapplied by the next
     * setContent.
     */
    fun recycle() {
        textPage = TextPage()
        invalidate()
    }

    /** The column under (x, y), in this view's coordinates. */
    fun columnAt(x: Float, y: Float): TextColumn? =
        textPage.lines.firstOrNull { it.isTouchY(y, 0f) }?.columns?.firstOrNull { it.isTouch(x - padding) }

    /**
     * True only over a character, not over blank space past the end of a short line.
     */
    fun isTextAt(x: Float, y: Float) = columnAt(x, y) != null

    /** The note covering the character at the offset noteKey. */
    fun findNote(noteKey: String?): NoteDataModel? =
        noteKey?.toIntOrNull()?.let { i -> notes.lastOrNull { i >= it.startLocation && i < it.endLocation } }

    /**
     * Offsets -1..-1 match no column, so every column is deselected.
     */
    fun resetSelection() = setSelectionRange(0, -1, -1)

    /**
     * pageIndex is not read; the range is applied to every column of the shown page.
     */
    fun setSelectionRange(pageIndex: Int, start: Int, end: Int) {
        selectStart = start
        selectEnd = end
        columns().forEach { it.selected = it.charIndex in start..end }
        invalidate()
    }

    /**
     * Search results share the selection fill. This range is not stored, so setContent does not
     * reapply it to a new page.
     */
    fun setHighlightRange(pageIndex: Int, start: Int, end: Int) {
        columns().forEach { it.isSearchResult = it.charIndex in start..end }
        invalidate()
    }

    fun setHighlightIndex(index: Int) = setHighlightRange(0, index, index)

    /** Selects the word (letters and digits) under (x, y), or the single character there. */
    fun longPressSelectAt(x: Float, y: Float, select: (TextPos) -> Unit) {
        // The word grows only within the touched line. For "ab cd" pressed on "b", first moves
        // back to "a" and last stops before the space.
        val line = textPage.lines.firstOrNull { it.isTouchY(y, 0f) } ?: return
        val column = columnAt(x, y) ?: return
        val i = line.columns.indexOf(column)
        var first = i
        var last = i
        fun word(c: TextColumn) = c.charData.first().isLetterOrDigit()
        if (word(column)) {
            while (first > 0 && word(line.columns[first - 1])) first--
            while (last < line.columns.size - 1 && word(line.columns[last + 1])) last++
        }
        startSelect(line.columns[first].charIndex, line.columns[last].charIndex, x, y, select)
    }

    fun startSelectAt(x: Float, y: Float, select: (TextPos) -> Unit) {
        columnAt(x, y)?.let { startSelect(it.charIndex, it.charIndex, x, y, select) }
    }

    fun selectTextAt(x: Float, y: Float, select: (TextPos) -> Unit) = startSelectAt(x, y, select)

    /** Moves the selection's far end to the character under (x, y). */
    fun moveSelectionTo(x: Float, y: Float) {
        val column = columnAt(x, y) ?: return
        // A point before selectStart is ignored, so only the far end moves.
        if (column.charIndex >= selectStart) setSelectionRange(0, selectStart, column.charIndex)
    }

    fun updateSelectionAt(x: Float, y: Float) = moveSelectionTo(x, y)

    private fun startSelect(start: Int, end: Int, x: Float, y: Float, select: (TextPos) -> Unit) {
        // With selection disabled, nothing is changed or reported.
        if (!selectAble) return
        setSelectionRange(0, start, end)
        // Callers have already found a column at (x, y), so this line index is never -1.
        val lineIndex = textPage.lines.indexOfFirst { it.isTouchY(y, 0f) }
        select(TextPos(0, lineIndex, textPage.lines[lineIndex].columns.indexOf(columnAt(x, y))))
    }

    /**
     * A lazy sequence over the columns of all lines, in line order.
     */
    private fun columns() = textPage.lines.asSequence().flatMap { it.columns }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 1080 px wide view with 40 px padding reports a width of 1000.
        if (isMainView && layoutEnabled) sizeListener?.invoke(w - 2 * padding, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Column x values start at 0 inside the text area, so shifting by the padding places them
        // on screen.
        canvas.translate(padding.toFloat(), 0f)
        for (line in textPage.lines) {
            for (column in line.columns) {
                // Selection and search highlight take precedence over a note band on the same
                // character.
                if (column.selected || column.isSearchResult) {
                    canvas.drawRect(column.start, line.lineTop, column.end, line.lineBottom, selectPaint)
                } else if (column.lineSelected) {
                    // A colour that fails to parse falls back to yellow. Masking with 0x66FFFFFF
                    // keeps the RGB but sets alpha to 0x66, so opaque 0xFFFF0000 becomes
                    // 0x66FF0000.
                    notePaint.color = runCatching { Color.parseColor(column.lineColor ?: noteLineColor) }
                        .getOrDefault(Color.YELLOW) and 0x66FFFFFF
                    canvas.drawRect(column.start, line.lineTop, column.end, line.lineBottom, notePaint)
                }
            }
            // Title lines are drawn fake-bold, as layout measured them.
            paint.isFakeBoldText = line.isTitle
            canvas.drawText(line.text, line.lineStart, line.lineBase, paint)
        }
        // Reset so that later measuring with this shared paint is not bold.
        paint.isFakeBoldText = false
        canvas.restore()
    }
}
