package com.zalratec.epic.epub.reflow.page.entities.column

/**
 * One character of a line; charIndex is its offset in the chapter's text. The flags say how it is
 * drawn: selected by the user, inside a note (lineSelected, in lineColor) or a search hit.
 */
data class TextColumn(
    override val start: Float,
    override val end: Float,
    val charData: String,
    val charIndex: Int,
) : Column {
    var selected = false
    var lineSelected = false
    var lineColor: String? = null
    var isSearchResult = false
}
