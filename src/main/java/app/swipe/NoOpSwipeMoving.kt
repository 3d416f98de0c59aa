/*
 * A shared, stateless default for the swipe-moving callback. It is called with the canvas, the
 * view holder, the horizontal and vertical offsets and the active flag, draws nothing and ignores
 * every argument.
 */
package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

internal class NoOpSwipeMoving private constructor() :
    (
        Canvas,
        RecyclerView.ViewHolder,
        Float,
        Float,
        Boolean
    ) -> Unit {

    override fun invoke(
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) = ignoreSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive)

    fun ignoreSwipeMoving(
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
    }

    companion object {
        val instance = NoOpSwipeMoving()
    }
}
