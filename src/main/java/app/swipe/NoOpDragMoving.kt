/*
 * A shared, stateless default for the drag-moving callback. It receives the source and target view
 * holders with their from and to positions and ignores all four.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView

internal class NoOpDragMoving private constructor() :
    (
        RecyclerView.ViewHolder,
        Int,
        RecyclerView.ViewHolder,
        Int
    ) -> Unit {

    override fun invoke(
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) = ignoreDragMoving(source, from, target, to)

    fun ignoreDragMoving(
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) {
    }

    companion object {
        val instance = NoOpDragMoving()
    }
}
