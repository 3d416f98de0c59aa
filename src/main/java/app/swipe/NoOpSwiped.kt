/*
 * A shared, stateless default for the swiped callback, which receives the view holder, its
 * position and the swipe direction in that order and ignores them.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView

internal class NoOpSwiped private constructor() : (RecyclerView.ViewHolder, Int, Int) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder, position: Int, direction: Int) =
        ignoreSwiped(viewHolder, position, direction)

    fun ignoreSwiped(viewHolder: RecyclerView.ViewHolder, position: Int, direction: Int) {}

    companion object {
        val instance = NoOpSwiped()
    }
}
