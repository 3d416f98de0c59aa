package app.round.policy

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * How a layout gets its round shape. The policy draws the layout's background itself, inside the
 * shape: preDraw clips and draws it, postDraw restores the canvas. attrs at attrIndexs[0] may give
 * the background.
 */
abstract class RoundCirclePolicy(
    protected val view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndexs: IntArray
) {
    private var background: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, attrs)
        typedArray.getDrawable(attrIndexs[0])?.let { applyDrawable(it) }
        typedArray.recycle()
        view.setWillNotDraw(false)
    }

    /** Clips the canvas to the shape; true when this policy clips by path. */
    abstract fun isPathClipped(canvas: Canvas?): Boolean

    abstract fun onLayout(left: Int, top: Int, right: Int, bottom: Int)

    fun preDraw(canvas: Canvas?) {
        canvas ?: return
        canvas.save()
        isPathClipped(canvas)
        background?.let {
            it.setBounds(0, 0, view.width, view.height)
            it.draw(canvas)
        }
    }

    fun postDraw(canvas: Canvas?) {
        canvas?.restore()
    }

    fun applyDrawable(drawable: Drawable) {
        setBackground(drawable)
    }

    fun setBackground(background: Drawable?) {
        this.background = background
        view.invalidate()
    }

    fun setBackgroundColor(color: Int) = setBackground(ColorDrawable(color))

    fun setBackgroundDrawable(background: Drawable?) = setBackground(background)

    fun setBackgroundResource(backgroundResource: Int) =
        setBackground(if (backgroundResource == 0) null else ContextCompat.getDrawable(view.context, backgroundResource))
}
