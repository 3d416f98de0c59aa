/*
 * Moves the first and last items toward the middle of the RecyclerView by writing left and right
 * margins into each item's layout params; inner items get startMargin on both sides.
 */
package club.miviria.app.business.home2.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 *@Description:  RecyclerView item 居中显示
 */
class RecyclerItemCenterDecoration : RecyclerView.ItemDecoration() {

    //RecyclerView 和 Item 宽度差值   先把Item 居中显示 然后通过这个差值设置Item左右间距的差
    private var centerOffset = 0

    private val startMargin = 0.dpToPx()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var childViewWidth: Int
        // Measures at unspecified size to get the item's natural width; if that comes out as zero,
        // 120 dp is used instead.
        view.measure(0, 0)
        childViewWidth = 120.dpToPx()
        if (view.measuredWidth > 0){
            childViewWidth = view.measuredWidth
        }

        // Example: parent 1080 px and item 300 px give change 60 and centerOffset 540 - 150 + 60 =
        // 450, so the first item starts 60 px right of exact centring.
        val change = (childViewWidth * 0.2).toInt()
        centerOffset =  (parent.measuredWidth / 2 - childViewWidth / 2) + change

        // 计算当前item的位置
        val adapterPosition = parent.getChildAdapterPosition(view)
        val counts = parent.adapter?.itemCount ?: 0
        var leftMargin = 0
        var rightMargin = 0
        // A sole item gets no margin; otherwise the first item takes centerOffset on its left, the
        // last on its right, or on both sides if centerOffset is below startMargin.
        if (adapterPosition == 0 && counts == 1) {
            //设置当 所有item 只有一处时 边距为 0
            leftMargin = 0
            rightMargin = 0
        } else if (adapterPosition == 0) {
            //处理第一个item到左边距
            if (centerOffset >= startMargin) {

                //左侧有空间时显示item间距
                leftMargin = centerOffset
                rightMargin = startMargin
            } else {
                //左侧不足以放下两个Item的间距时直接通过边距将Item从左侧划入
                leftMargin = centerOffset
                rightMargin = centerOffset
            }
        } else if (adapterPosition == counts - 1) {
            //处理最后一个item的右间距
            if (centerOffset >= startMargin) {

                leftMargin = startMargin
                rightMargin = centerOffset
            } else {
                leftMargin = centerOffset
                rightMargin = centerOffset
            }
        } else {
            leftMargin = startMargin
            rightMargin = startMargin
        }

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(leftMargin,   0, rightMargin, 0)
        view.layoutParams = layoutParams
        // The default implementation leaves outRect at zero, so all spacing comes from the margins
        // set above.
        super.getItemOffsets(outRect, view, parent, state)
    }
}
