/*
 * Bridges the adapter library's swipe listener to four Kotlin function values, so
 * setSwipeCallbacks can assemble it from caller lambdas or no-op defaults. The library drives the
 * overrides, and each one lands on the constructor property of the same name. The lambdas are
 * public vals, so they can be read back from the listener. Start is the only callback whose view
 * holder may be null.
 */
package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.listener.OnItemSwipeListener

/**
 * Adapts four lambdas to OnItemSwipeListener. Each override forwards its arguments unchanged and,
 * but for onItemSwiped (the library passes the direction before the position), in the same order.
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
) : OnItemSwipeListener {
    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, position: Int) =
        onItemSwipeStart.invoke(viewHolder, position)

    /**
     * A direction d and a position p arrive from the library as (holder, d, p) and leave as
     * (holder, p, d), matching the order declared by the onItemSwiped property and NoOpSwiped.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) =
        onItemSwiped.invoke(viewHolder, position, direction)

    override fun onItemSwipeEnd(viewHolder: RecyclerView.ViewHolder, position: Int) =
        onItemSwipeEnd.invoke(viewHolder, position)

    override fun onItemSwipeMoving(
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) =
        onItemSwipeMoving.invoke(canvas, viewHolder, dX, dY, isCurrentlyActive)
}
