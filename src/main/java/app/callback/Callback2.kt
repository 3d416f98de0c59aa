/*
 * Callback interface that reports either one selected position or a changed start and end range.
 */
package app.callback

interface Callback2 {
    fun onSelected(position: Int)
    fun onRangeChanged(start: Int, end: Int)
}
