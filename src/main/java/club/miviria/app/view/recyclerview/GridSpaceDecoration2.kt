/*
 * Runs the parent's column offsets, then swaps the top gap of every row but the first for
 * rowSpacing, so rows and columns can be spaced apart differently.
 */
package club.miviria.app.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid decoration like GridSpaceDecoration with its own gap between rows.
 */
class GridSpaceDecoration2(
    spanCount: Int,
    columnSpacing: Int,
    private val rowSpacing: Int,
    leftMargin: Int = 0,
    rightMargin: Int = 0
) : GridSpaceDecoration(spanCount, columnSpacing, leftMargin, rightMargin) {
    /**
     * Keeps spanCount because the parent's copy is private; positions below it form the first row.
     */
    private val columns = spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) >= columns) outRect.top = rowSpacing
    }
}
