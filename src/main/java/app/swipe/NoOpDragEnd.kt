/*
 * A shared, stateless default for the drag-end callback: it accepts a view holder and a position
 * and does nothing with them.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView

internal class NoOpDragEnd private constructor() : (RecyclerView.ViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder, position: Int) =
        ignoreDragEnd(viewHolder, position)

    fun ignoreDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) {}

    companion object {
        val instance = NoOpDragEnd()
    }
}
