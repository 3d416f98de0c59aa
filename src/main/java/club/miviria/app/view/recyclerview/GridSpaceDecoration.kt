package club.miviria.app.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the columns and rows of a grid of spanCount columns, with optional margins
 * left of the first column and right of the last.
 */
open class GridSpaceDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val leftMargin: Int = 0,
    private val rightMargin: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell gives up the same width: the margins and the gaps spread over the columns.
        val total = leftMargin + rightMargin + spacing * (spanCount - 1)
        val perCell = total / spanCount
        outRect.left = leftMargin + column * (spacing - perCell)
        outRect.right = perCell - outRect.left
        if (position >= spanCount) outRect.top = spacing
    }
}
