package app.swipe

import androidx.recyclerview.widget.RecyclerView
import app.callback.MessageState

/**
 * Adapts three lambdas to MessageState so callers can pass plain functions. Each override forwards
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
) : MessageState {
    /**
     * viewHolder stays nullable here, matching the type of onItemDragStart.
     */
    override fun onDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) =
        onItemDragStart(viewHolder, position)

    override fun onDragMoving(
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) = onItemDragMoving(source, from, target, to)

    override fun onDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) =
        onItemDragEnd(viewHolder, position)
}
