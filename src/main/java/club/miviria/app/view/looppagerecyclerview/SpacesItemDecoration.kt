package club.miviria.app.view.looppagerecyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 * Half of an 8dp gap on every side of each item, so neighbouring items stand 8dp apart.
 */
class SpacesItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = 4.dpToPx()
        outRect.set(half, half, half, half)
    }
}
