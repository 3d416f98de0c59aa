package app.render

import app.layout.LayoutInfo

/**
 * Exposes the page layout, a vertical-layout flag and the integer width and height.
 */
interface ReaderCallback {
    val pageView: LayoutInfo
    fun isVerticalLayout(): Boolean
    fun getWidth(): Int
    fun getHeight(): Int
}
