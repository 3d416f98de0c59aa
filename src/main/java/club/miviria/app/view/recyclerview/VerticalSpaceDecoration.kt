/*
 * Spaces list items vertically, giving the first item its own top gap and the last item an extra
 * bottom gap.
 */
package club.miviria.app.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceDecoration(var firstTopSpace: Int, var topSpace: Int, var bottomSpace: Int,var leftSpace: Int=0,var rightSpace: Int=0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // For three items, position 0 gets firstTopSpace, 1 gets topSpace, and 2 gets topSpace and
        // bottomSpace; a lone item hits only this branch and gets no bottomSpace.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = firstTopSpace
        } else if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
            outRect.top = topSpace
            outRect.bottom = bottomSpace
        } else {
            outRect.top = topSpace
        }

        if(leftSpace>0){
            outRect.left=leftSpace
        }
        if(rightSpace>0){
            outRect.right=rightSpace
        }


    }
}
