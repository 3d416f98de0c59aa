package com.zalratec.epic.epub.reflow.page

/**
 * A character on screen: the page relative to the shown one, the line on it and the column in it.
 */
data class TextPos(
    val relativePagePos: Int,
    val lineIndex: Int,
    val columnIndex: Int,
)
