package app.layout

import com.zalratec.epic.epub.reflow.page.entities.TextPage

/** The pages laid out after the shown one, for a renderer that draws them below it while scrolling. */
interface LayoutInfo {
    fun getNextPage(): TextPage
    fun getNextPlusPage(): TextPage
}
