/*
 * Draws a battery icon scaled to the view's size: a stroked rounded body across the left 20/24 of
 * the width, a filled half-oval cap in the space to its right, and a filled bar inside the body
 * whose width is proportional to a 0–100 level. onSizeChanged lays out all three rectangles from
 * the measured size. setBattery recomputes only the bar and invalidates, so a level set before the
 * first layout is computed again once the size is known.
 */
package com.zalratec.epic.epub.reflow.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.zalratec.epic.R

/**
 * 电量View
 */
class BatteryView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    private val rectBody: RectF = RectF()
    private val rectBattery: RectF = RectF()
    private val rectCap: RectF = RectF()
    /**
     * Stroke width in pixels. rectBody is inset by half of it so the stroke stays inside the view,
     * and the bar is inset by a full stroke from the body.
     */
    private val strokeW = 5.0f
    private var battery = 0
    private var width = 0
    private var height = 0


    init {
        paint.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        rectBody.set(
            strokeW / 2,
            strokeW / 2,
            20.0f / 24 * width - strokeW / 2,
            height - strokeW / 2
        )
        rectCap.set(
            20.0f / 24 * width,
            height / 4.0f,
            width.toFloat(),
            height / 4.0f * 3
        )
        if (battery == 0) {
            rectBattery.setEmpty()
        } else {
            // Example: width 48 puts the body's right edge at 37.5 and gives an inner width of
            // 37.5 − 2.5 − 10 = 25, so battery 60 ends the bar at 2.5 + 5 + 15 = 22.5.
            rectBattery.set(
                rectBody.left + strokeW,
                rectBody.top + strokeW,
                rectBody.left + strokeW + (rectBody.right - rectBody.left - 2 * strokeW) / 100.0f * battery,
                rectBody.bottom - strokeW
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = strokeW
        paint.color = ColorUtils.getColor(R.color.color_999999)
        // 画电池外壳
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(rectBody, (height / 5f), (height / 5f), paint)
        // 画电池头部
        paint.style = Paint.Style.FILL
        // Start angle 270 with sweep 180 covers the right half of the oval, running from the top
        // through the right side to the bottom.
        canvas.drawArc(rectCap, 270f, 180f, false, paint)
        // 画电池电量
        canvas.drawRoundRect(
            rectBattery,
            (rectBattery.bottom - rectBattery.top) / 5,
            (rectBattery.bottom - rectBattery.top) / 5,
            paint
        )
    }


    fun setBattery(battery: Int) {
        this.battery = battery
        rectBattery.set(
            rectBody.left + strokeW,
            rectBody.top + strokeW,
            rectBody.left + strokeW + (rectBody.right - rectBody.left - 2 * strokeW) / 100.0f * battery,
            rectBody.bottom - strokeW
        )
        invalidate()
    }
}
