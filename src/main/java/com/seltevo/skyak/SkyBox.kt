package com.seltevo.skyak

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.widget.FrameLayout

/**
 * A box of one colour with an arrow in the middle of its bottom (arrow down) or top edge; its
 * content goes into contentView, which fills the box less the arrow.
 */
class SkyBox(context: Context) : FrameLayout(context) {
    val contentView = FrameLayout(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var arrowDown = true
    private var arrowHeight = 0

    init {
        setWillNotDraw(false)
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBoxColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setArrowDirection(down: Boolean) {
        arrowDown = down
        setArrowHeight(arrowHeight)
    }

    fun setArrowHeight(height: Int) {
        arrowHeight = height
        if (arrowDown) setPadding(0, 0, 0, height) else setPadding(0, height, 0, 0)
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        val base = if (arrowDown) height - arrowHeight.toFloat() else arrowHeight.toFloat()
        val tip = if (arrowDown) height.toFloat() else 0f
        canvas.drawPath(Path().apply {
            moveTo(x - arrowHeight, base)
            lineTo(x, tip)
            lineTo(x + arrowHeight, base)
            close()
        }, paint)
    }
}
