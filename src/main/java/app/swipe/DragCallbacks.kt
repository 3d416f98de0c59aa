/*
 * Bridges the drag listener interface of the adapter library to Kotlin function values, so
 * setDragCallbacks can install one listener built from the caller's lambdas or the no-op defaults.
 * The library calls the overrides, and each call lands on the constructor property of the same
 * name. Only the start callback accepts a null view holder, matching the interface's signature.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener

/**
 * Adapts three lambdas to OnItemDragListener so callers can pass plain functions. Each override forwards
 * its arguments unchanged.
 */
internal class DragCallbacks constructor(
    val onItemDragStart: (source: RecyclerView.ViewHolder?, position: Int) -> Unit,
    val onItemDragMoving: (
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) -> Unit,
    val onItemDragEnd: (viewHolder: RecyclerView.ViewHolder, position: Int) -> Unit
) : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) =
        onItemDragStart.invoke(viewHolder, position)

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) = onItemDragMoving.invoke(source, from, target, to)

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) =
        onItemDragEnd.invoke(viewHolder, position)
}
