/*
 * Draws a thin download progress bar along the top 8dp of the view: a full-width background, plus
 * a fill whose end is a rounded 8dp tip at progress times the view width. setProcess and setError
 * store their value and schedule a redraw. onDraw paints the background first and the fill over
 * it, both in error colours while error is set.
 */
package club.miviria.app.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.common.dpToPx
import club.miviria.app.R
import com.blankj.utilcode.util.ColorUtils

class DownloadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var viewWidth = 0
    /**
     * Switches both the background and the fill to the error colours; set through setError.
     */
    private var error: Boolean = false
    private var viewHeight = 0
    private val horizontalPadding = dpToPx(12)
    private val thumbSize = dpToPx(24)  // 滑块尺寸
    private val barHeight = dpToPx(8)  // 条形高度
    private var barPaint: Paint? = null
    private var unusedPaint: Paint? = null
    private var indicatorPaint: Paint? = null
    private var textPaint: Paint? = null
    /**
     * Fraction 0..1 of viewWidth; setProcess stores it unclamped.
     */
    private var progress = 0.5f //进度可以不是整数，所以用float
    private var thumbBitmap: Bitmap? = null

    init {
        loadThumb(context, attrs)
        initPaints()
    }

    private fun initPaints() {
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        unusedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dpToPx(11).toFloat()
            color = ColorUtils.getColor(R.color.white)
        }
    }

    private fun loadThumb(context: Context, attrs: AttributeSet?) {
        thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_process_point)
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap!!, thumbSize, thumbSize, true)
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the fill is painted over the background.
        drawBackground(canvas)
        drawBars(canvas)
    }

    // 绘制指示器
    private fun drawIndicator(canvas: Canvas) {

        indicatorPaint?.color = ColorUtils.getColor(if (error) R.color.progress_error else R.color.color_theme)

        val left = if (progress * viewWidth < dpToPx(4)) {
            dpToPx(4).toFloat()
        } else if (progress * viewWidth > viewWidth - dpToPx(4)) {
            (viewWidth - dpToPx(4)).toFloat()
        } else {
            progress * viewWidth
        }

        // 绘制三角形
        val trianglePath = Path()
        trianglePath.moveTo(left, dpToPx(10).toFloat())

        trianglePath.lineTo(
            left - dpToPx(4),
            dpToPx(14).toFloat()
        )
        trianglePath.lineTo(
            left + dpToPx(4),
            dpToPx(14).toFloat()
        )
        trianglePath.close()
        canvas.drawPath(trianglePath, indicatorPaint!!)

        val arrowLeft = if (progress * viewWidth < dpToPx(17)) {
            0F
        } else if (progress * viewWidth > viewWidth - dpToPx(14)) {
            (viewWidth - dpToPx(34)).toFloat()
        } else {
            progress * viewWidth - dpToPx(17)
        }

        // 绘制指示块
        val indicatorRect = RectF(
            arrowLeft,
            dpToPx(14).toFloat(),
            dpToPx(34) + arrowLeft,
            (dpToPx(34)).toFloat()
        )
        canvas.drawRoundRect(indicatorRect, dpToPx(4).toFloat(), dpToPx(4).toFloat(), indicatorPaint!!)

        val progressStr = "${(progress * 100).toInt()}%"
        val progressStringWidth = textPaint!!.measureText(progressStr)
        val strLeft = arrowLeft + (dpToPx(34) - progressStringWidth) / 2
        canvas.drawText(progressStr, strLeft, dpToPx(28).toFloat(), textPaint!!)
    }

    /*
    * 进度条背景
    * */
    private fun drawBackground(canvas: Canvas) {
        barPaint?.color = ColorUtils.getColor(if (error) R.color.progress_error_bg else R.color.progress_bg_1)
        val backgroundRect = RectF(
            0F, 0F,
            viewWidth.toFloat(),
            barHeight.toFloat()
        )
        // Square corners, and barHeight tall from the top whatever the view's height.
        canvas.drawRoundRect(backgroundRect, 0f, 0f, barPaint!!)
    }

    /**
     * The fill end is at least 4dp, so the tip keeps a visible width: at progress 0 the end is
     * 4dp, the body is empty and the tip spans -4dp..4dp, half of it off the left edge.
     */
    private fun drawBars(canvas: Canvas) {
        val processWidth =
            if (progress * viewWidth < dpToPx(4)) dpToPx(4).toFloat() else progress * viewWidth

        barPaint?.color = ColorUtils.getColor(if (error) R.color.progress_error else R.color.color_theme)

        // A square body ends 4dp before the tip. The tip is an 8dp rounded rect ending at
        // processWidth, overlapping the body by 4dp so only its right end shows as rounded. With
        // width 300, progress 0.5 and 4dp = 12px, the body spans 0..138 and the tip 126..150.
        val leftBarRect = RectF(0F, 0F, processWidth - dpToPx(4), barHeight.toFloat())
        canvas.drawRoundRect(leftBarRect, 0f, 0f, barPaint!!)

        val rightBarRect = RectF(
            processWidth - dpToPx(8),
            0F, processWidth, barHeight.toFloat()
        )
        canvas.drawRoundRect(rightBarRect, dpToPx(4).toFloat(), dpToPx(4).toFloat(), barPaint!!)
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Measured size; drawing uses these fields rather than width and height.
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    /**
     * Values above 1 push the fill end past viewWidth.
     */
    fun setProcess(progress: Float) {
        this.progress = progress
        // 刷新处理
        this.postInvalidate()
    }

    /**
     * Only recolours; the progress stays as it is.
     */
    fun setError(error: Boolean) {
        this.error = error
        // 刷新处理
        this.postInvalidate()
    }
}
