/*
 * Picks one corner-rounding policy from styled attributes at construction and forwards drawing,
 * layout and background calls to it. A host view calls preDraw and postDraw around its own drawing
 * and routes its onLayout and background setters through the RoundableLayout overrides. The policy
 * is lateinit and assigned in initPolicy, which init runs, so every forwarding method relies on
 * that call having completed first.
 */
package app.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import app.round.policy.ClipOutlinePolicy
import app.round.policy.RadiusPolicy
import app.round.policy.RoundCirclePolicy

class RoundCornerDelegate(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndexs: IntArray
) : RoundableLayout {
    lateinit var roundCirclePolicy: RoundCirclePolicy

    init {
        initPolicy(view, context, attributeSet, attrs, attrIndexs)
    }

    fun preDraw(canvas: Canvas?) {
        roundCirclePolicy.preDraw(canvas)
    }

    fun postDraw(canvas: Canvas?) {
        roundCirclePolicy.postDraw(canvas)
    }

    // Radius-based policy when any corner radius is set or before API 21, outline-based otherwise.
    fun initPolicy(
        view: View,
        context: Context,
        attributeSet: AttributeSet?,
        attrs: IntArray,
        attrIndexs: IntArray
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, attrs)
            // Entries 2 to 5 of attrIndexs index the general radius and three corner radii within
            // the array obtained for attrs; missing attributes read as 0.
            val radius = typedArray.getDimensionPixelOffset(attrIndexs[2], 0)
            val radius_top_left = typedArray.getDimensionPixelOffset(attrIndexs[3], 0)
            val radius_top_right = typedArray.getDimensionPixelOffset(attrIndexs[4], 0)
            val radius_bottom_left = typedArray.getDimensionPixelOffset(attrIndexs[5], 0)
            // Recycled before choosing, since only the four offsets are needed here; each policy
            // constructor receives the raw attributeSet and arrays itself.
            typedArray.recycle()
            // Example: all four offsets 0 gives ClipOutlinePolicy, while radius_top_right of 8
            // gives RadiusPolicy.
            roundCirclePolicy = if (radius > 0 || radius_top_left > 0 || radius_top_right > 0 || radius_bottom_left > 0) {
                RadiusPolicy(view, context, attributeSet, attrs, attrIndexs)
            } else {
                ClipOutlinePolicy(view, context, attributeSet, attrs, attrIndexs)
            }
        } else {
            roundCirclePolicy = RadiusPolicy(view, context, attributeSet, attrs, attrIndexs)
        }
    }

    fun isPathClipped(canvas: Canvas?): Boolean = roundCirclePolicy.isPathClipped(canvas)

    fun applyDrawable(drawable: Drawable) {
        roundCirclePolicy.applyDrawable(drawable)
    }

    /**
     * The changed flag is dropped; only the bounds reach the policy.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        roundCirclePolicy.onLayout(left, top, right, bottom)
    }

    override fun setBackground(background: Drawable?) {
        roundCirclePolicy.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        roundCirclePolicy.setBackgroundColor(color)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        roundCirclePolicy.setBackgroundDrawable(background)
    }

    override fun setBackgroundResource(backgroundResource: Int) {
        roundCirclePolicy.setBackgroundResource(backgroundResource)
    }
}
