/*
 * A shared, stateless default for the drag-start callback; the view holder may be null, and both
 * it and the position are ignored.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView

internal class NoOpDragStart private constructor() : (RecyclerView.ViewHolder?, Int) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder?, position: Int) =
        ignoreDragStart(viewHolder, position)

    fun ignoreDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {}

    companion object {
        val instance = NoOpDragStart()
    }
}
