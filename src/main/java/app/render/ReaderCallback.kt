package app.render

import app.layout.LayoutInfo

/**
 * Exposes the page layout, a vertical-layout flag, the current page's top offset and the height.
 */
interface ReaderCallback {
    val pageView: LayoutInfo
    fun isVerticalLayout(): Boolean
    fun getTopOffset(): Int
    fun getHeight(): Int
}
