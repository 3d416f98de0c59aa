package com.zalratec.epic.epub.reflow.page.entities

import com.zalratec.epic.epub.reflow.page.entities.column.TextColumn

/**
 * A line of a page; the y values are from the page's top, charStart is the offset of its first
 * character in the chapter's text.
 */
class TextLine(
    val text: String,
    val columns: List<TextColumn>,
    val lineTop: Float,
    val lineBase: Float,
    val lineBottom: Float,
    val charStart: Int,
    val isTitle: Boolean = false,
) {
    val lineStart: Float get() = columns.firstOrNull()?.start ?: 0f
    val lineEnd: Float get() = columns.lastOrNull()?.end ?: 0f

    fun isTouchY(y: Float, offset: Float) = y >= lineTop + offset && y < lineBottom + offset
}
