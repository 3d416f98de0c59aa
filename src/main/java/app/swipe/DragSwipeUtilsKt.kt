/*
 * Extension functions that install drag and swipe listeners on a QuickDragAndSwipe from plain
 * lambdas. Each function wraps its arguments in DragCallbacks or SwipeCallbacks and hands the
 * result to the library's setter. Any lambda left out falls back to the matching shared no-op
 * object, not to a callback from an earlier call. Both functions return the receiver through
 * apply, so calls can be chained.
 */
package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe

fun QuickDragAndSwipe.setDragCallbacks(
    onItemDragStart: (source: RecyclerView.ViewHolder?, position: Int) -> Unit = NoOpDragStart.instance,
    onItemDragMoving: (
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) -> Unit = NoOpDragMoving.instance,
    onItemDragEnd: (viewHolder: RecyclerView.ViewHolder, position: Int) -> Unit = NoOpDragEnd.instance
) = apply {
    setItemDragListener(DragCallbacks(onItemDragStart, onItemDragMoving, onItemDragEnd))
}

fun QuickDragAndSwipe.setSwipeCallbacks(
    onItemSwipeStart: (viewHolder: RecyclerView.ViewHolder?, position: Int) -> Unit = NoOpSwipeStart.instance,
    onItemSwipeMoving: (
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) -> Unit = NoOpSwipeMoving.instance,
    onItemSwiped: (viewHolder: RecyclerView.ViewHolder, position: Int, direction: Int) -> Unit = NoOpSwiped.instance,
    onItemSwipeEnd: (viewHolder: RecyclerView.ViewHolder, position: Int) -> Unit = NoOpSwipeEnd.instance
) = apply {
    setItemSwipeListener(SwipeCallbacks(onItemSwipeStart, onItemSwipeMoving, onItemSwiped, onItemSwipeEnd))
}
