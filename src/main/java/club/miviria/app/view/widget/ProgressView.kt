/*
 * Draws a pill-shaped horizontal bar filled from the left to an integer percentage, over a light
 * fixed-colour background. setProcess stores the value and schedules a redraw.
 */
package club.miviria.app.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import club.miviria.app.R
import com.blankj.utilcode.util.ColorUtils

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Percent of viewWidth, 0..100 by how drawProgress scales it; starts at 50.
     */
    private var progress = 50 // 进度
    private var paint: Paint? = null
    private var cornerRadius = 0f

    init {
        applyAttributes(context, attrs)
        initPaint()
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint!!.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawProgress(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        paint?.color = Color.parseColor("#D8F4EF")

        val backgroundRect = RectF(
            0F, 0F,
            viewWidth.toFloat(),
            viewHeight.toFloat()
        )
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint!!)
    }

    private fun drawProgress(canvas: Canvas) {
        // The integer progress is divided as a float, so 50 on a 200px view gives a 100px fill.
        val processLength = progress / 100F * viewWidth
        paint?.color = ColorUtils.getColor(R.color.color_theme)
        val progressRect =
            RectF(0F, 0F, processLength, viewHeight.toFloat())
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Half the height, so both the background and the fill get round ends.
        cornerRadius = viewHeight / 2f
    }

    /**
     * No clamping: values over 100 extend the fill past the view width. postInvalidate allows
     * calls from a non-UI thread.
     */
    fun setProcess(process: Int) {
        progress = process
        // 刷新处理
        this.postInvalidate()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {}
}
