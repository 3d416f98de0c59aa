package com.zalratec.epic.epub.reflow.page.entities

import android.graphics.Paint
import com.zalratec.epic.epub.reflow.page.entities.column.TextColumn
import kotlin.math.max

/**
 * A page of a chapter: its lines and the part of the chapter's text they show
 * (charStart until charEnd).
 */
class TextPage(
    val index: Int = 0,
    val lines: List<TextLine> = emptyList(),
    val text: String = "",
    val chapterIndex: Int = 0,
    val chapterUrl: String = "",
    val title: String = "",
    val charStart: Int = 0,
    val charEnd: Int = 0,
    val height: Float = 0f,
) {
    var isBookmark = false

    /** Pages come out of layout() laid out for the size and style already; nothing is left to do. */
    fun format() = this

    companion object {
        /**
         * Lays a chapter's text (a paragraph a line) out into pages of lines at most width wide,
         * each page at most height high. Lines break after a space where one fits, else after the
         * last character that fits; paragraphs are half a line apart. A first paragraph equal to
         * the title is a title line.
         */
        fun layout(
            text: String, paint: Paint, width: Int, height: Int, lineHeight: Float,
            chapterIndex: Int, chapterUrl: String, title: String,
        ): List<TextPage> {
            val pages = ArrayList<TextPage>()
            var lines = ArrayList<TextLine>()
            var y = 0f
            fun endPage() {
                val start = lines.firstOrNull()?.charStart ?: 0
                val end = lines.lastOrNull()?.let { it.charStart + it.text.length } ?: 0
                pages += TextPage(pages.size, lines, text.substring(start, end), chapterIndex, chapterUrl, title, start, end, y)
                lines = ArrayList()
                y = 0f
            }
            var offset = 0
            text.split('\n').forEachIndexed { index, paragraph ->
                val isTitle = index == 0 && paragraph.equals(title, true)
                paint.isFakeBoldText = isTitle
                val widths = FloatArray(paragraph.length)
                paint.getTextWidths(paragraph, widths)
                var i = 0
                while (i < paragraph.length) {
                    var end = i
                    var x = 0f
                    while (end < paragraph.length && x + widths[end] <= width) x += widths[end++]
                    end = max(end, i + 1)
                    if (end < paragraph.length) {
                        val space = paragraph.lastIndexOf(' ', end - 1)
                        if (space >= i) end = space + 1
                    }
                    if (y + lineHeight > height && lines.isNotEmpty()) endPage()
                    var left = 0f
                    val columns = (i until end).map {
                        val w = widths[it]
                        TextColumn(left, left + w, paragraph[it].toString(), offset + it).also { left += w }
                    }
                    lines += TextLine(
                        paragraph.substring(i, end), columns, y, y - paint.fontMetrics.ascent, y + lineHeight,
                        offset + i, isTitle
                    )
                    y += lineHeight
                    i = end
                }
                y += lineHeight / 2
                offset += paragraph.length + 1
            }
            paint.isFakeBoldText = false
            if (lines.isNotEmpty() || pages.isEmpty()) endPage()
            return pages
        }
    }
}
