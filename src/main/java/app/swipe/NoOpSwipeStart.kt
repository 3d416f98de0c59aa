/*
 * A shared, stateless default for the swipe-start callback; it accepts a possibly null view holder
 * and a position and ignores both.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView

internal class NoOpSwipeStart private constructor() : (RecyclerView.ViewHolder?, Int) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder?, position: Int) =
        ignoreSwipeStart(viewHolder, position)

    fun ignoreSwipeStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {}

    companion object {
        val instance = NoOpSwipeStart()
    }
}
