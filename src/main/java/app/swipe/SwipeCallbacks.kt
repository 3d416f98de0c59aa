package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.callback.SwipeListener

/**
 * Adapts four lambdas to SwipeListener. Each override forwards its arguments unchanged and in the
 * same order.
 */
internal class SwipeCallbacks constructor(
    val onItemSwipeStart: (viewHolder: RecyclerView.ViewHolder?, position: Int) -> Unit,
    val onItemSwipeMoving: (
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) -> Unit,
    val onItemSwiped: (viewHolder: RecyclerView.ViewHolder, position: Int, direction: Int) -> Unit,
    val onItemSwipeEnd: (viewHolder: RecyclerView.ViewHolder, position: Int) -> Unit
) : SwipeListener {
    /**
     * Only start takes a nullable view holder; swiped, end and moving always receive one.
     */
    override fun onSwipeStart(viewHolder: RecyclerView.ViewHolder?, position: Int) =
        onItemSwipeStart(viewHolder, position)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int, direction: Int) =
        onItemSwiped(viewHolder, position, direction)

    override fun onSwipeEnd(viewHolder: RecyclerView.ViewHolder, position: Int) =
        onItemSwipeEnd(viewHolder, position)

    /**
     * Canvas and offsets pass straight through, so drawing during a swipe is left entirely to
     * onItemSwipeMoving.
     */
    override fun onSwipeMoving(
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) =
        onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive)
}
