/*
 * Clips the view to an oval through its outline rather than a canvas path. The base class's
 * preDraw therefore clips nothing itself and only draws the background inside that outline.
 */
package app.round.policy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Without radii the layout is a circle: the view clips to an oval outline of its size.
 */
class ClipOutlinePolicy(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndexs: IntArray
) : RoundCirclePolicy(view, context, attributeSet, attrs, attrIndexs) {

    init {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        view.clipToOutline = true
    }

    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        // The outline is recomputed only when invalidated, so each layout refreshes it to the new
        // width and height.
        view.invalidateOutline()
    }

    /**
     * Leaves the canvas untouched, because clipToOutline does the clipping.
     */
    override fun isPathClipped(canvas: Canvas?): Boolean = false
}
