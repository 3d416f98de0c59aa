package app.round.policy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Rounds the corners by clipping to a path: attrs at attrIndexs[2] is the radius of every corner,
 * [3] to [6] the top-left, top-right, bottom-left and bottom-right radii that replace it.
 */
class RadiusPolicy(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndexs: IntArray
) : RoundCirclePolicy(view, context, attributeSet, attrs, attrIndexs) {
    private val radii = FloatArray(8)
    private val path = Path()

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, attrs)
        val radius = typedArray.getDimensionPixelOffset(attrIndexs[2], 0)
        // Top-left, top-right, bottom-right, bottom-left: the order Path takes its radii in.
        val corners = intArrayOf(3, 4, 6, 5).map { attrIndexs.getOrNull(it)?.let { i -> typedArray.getDimensionPixelOffset(i, radius) } ?: radius }
        typedArray.recycle()
        corners.forEachIndexed { i, r -> radii[2 * i] = r.toFloat(); radii[2 * i + 1] = r.toFloat() }
    }

    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat()), radii, Path.Direction.CW)
    }

    override fun isPathClipped(canvas: Canvas?): Boolean {
        canvas?.clipPath(path)
        return true
    }
}
