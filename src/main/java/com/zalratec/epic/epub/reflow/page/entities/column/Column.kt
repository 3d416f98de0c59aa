package com.zalratec.epic.epub.reflow.page.entities.column

/**
 * A piece of a line between two x positions.
 */
interface Column {
    val start: Float
    val end: Float

    fun isTouch(x: Float) = x >= start && x <= end
}
