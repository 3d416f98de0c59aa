/*
 * A shared, stateless default for the swipe-end callback, which receives the swiped view holder
 * and its position and does nothing.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView

internal class NoOpSwipeEnd private constructor() : (RecyclerView.ViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder, position: Int) =
        ignoreSwipeEnd(viewHolder, position)

    fun ignoreSwipeEnd(viewHolder: RecyclerView.ViewHolder, position: Int) {}

    companion object {
        val instance = NoOpSwipeEnd()
    }
}
