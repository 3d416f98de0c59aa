/*
 * Shows a row of indicator images, one per position, with the one at the current index selected.
 * setTotalIndex must run first to build the row, because setCurrentIndex only flags children that
 * already exist.
 */
package club.miviria.app.view.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import club.miviria.app.R
import app.util5.DensityUtils

class CustomIndicatorView : LinearLayout {

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {}


    fun createIndicatorImage(): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.select_indicator_status)
        return imageView
    }

    fun setCurrentIndex(currentIndex: Int) {
        val childCount = childCount
        for (index in 0 until childCount) {
            // Every other child is cleared, so an index outside 0 until childCount leaves none
            // selected.
            getChildAt(index).isSelected = index == currentIndex
        }
        requestLayout()
    }

    fun setTotalIndex(totalIndex: Int) {
        removeAllViews()
        for (index in 0 until totalIndex) {
            // Margins only go between images, so the first has none and the row has no leading
            // gap.
            val margin = if (index == 0) 0 else DensityUtils.dp(8)
            val imageView = createIndicatorImage()
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, 0, 0, 0)
            addView(imageView, params)
        }
    }


}
