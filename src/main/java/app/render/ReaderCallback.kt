package app.render

import sg.PageLayout

/**
 * Exposes the page layout, a vertical-layout flag and the integer width and height.
 */
interface ReaderCallback {
    val pageView: PageLayout
    fun isVerticalLayout(): Boolean
    fun getWidth(): Int
    fun getHeight(): Int
}
