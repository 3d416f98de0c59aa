/*
 * Draws the edge indicator of a slide-back gesture: a bulge growing from the left edge, with a
 * filled circle and the configured icon at its tip. Its size follows a progress value from 0
 * (hidden) to 1 (full), and colours, sizes and the icon come from the shared SlideBackConfig.
 * setProgress stores the value, requests a new measure because the width grows with progress,
 * rebuilds the path and redraws. onDraw only paints what buildPath computed, so buildPath must run
 * again whenever progress or height changes. animateBack eases progress back to 0.
 */
package com.galranix.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import slideback.SlideBackConfig

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

class SlideBackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    /**
     * The animator is created on the first animateBack and reused after that.
     */
    private var animator: ValueAnimator? = null
    private val progressInterpolator: Interpolator = DecelerateInterpolator()
    /**
     * This interpolator is applied to progress that is already eased, so the bulge angle is eased
     * twice.
     */
    private val angleInterpolator: Interpolator = DecelerateInterpolator()
    /**
     * circleX and centerY are written by buildPath and read by onDraw.
     */
    private var circleX: Float = 0f
    private var centerY: Float = 0f

    /**
     * mProgress is not clamped, so values outside 0 to 1 extrapolate every lerp that uses it.
     */
    var mProgress = 0f

    init {
        val config = SlideBackConfig
        fillPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = config.backgroundColor
        }
        pathPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = config.backgroundColor
        }
        config.iconDrawable

        // 编辑模式下显示完整状态
        if (isInEditMode) {
            mProgress = 1f
        }
    }

    fun setProgress(progress: Float) {
        this.mProgress = progress
        // Measured width depends on mProgress, hence requestLayout. The path follows progress
        // even when the size stays the same.
        requestLayout()
        buildPath()
        invalidate()
    }

    /**
     * Insets the icon from the circle's bounding square by iconPadding on every side. For example,
     * dx 100, centerY 60, radius 30 and padding 6 give bounds 76, 36, 124, 84.
     */
    fun setIconBounds(dx: Float, centerY: Float) {
        val config = SlideBackConfig
        config.iconDrawable?.apply {
            val halfPadding = config.iconPadding.toFloat()
            val left = dx - config.circleRadius + halfPadding
            val top = centerY - config.circleRadius + halfPadding
            val right = dx + config.circleRadius - halfPadding
            val bottom = centerY + config.circleRadius - halfPadding
            setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }
    }

    /**
     * 构造路径
     */
    fun buildPath() {
        // Example with maxSlideWidth 80, circleRadius 20, height 200, targetHeight 100 and
        // progress 0.5: progressDx is 40, targetCircleCy 150, centerY 75 and circleX 20, so the
        // circle's right edge sits at progressDx.
        val curvedProgress = progressInterpolator.getInterpolation(mProgress)
        val config = SlideBackConfig
        val progressDx = lerp(0f, config.maxSlideWidth, mProgress)
        val targetCircleCy = lerp(height.toFloat(), config.targetHeight, mProgress)
        val centerY = targetCircleCy / 2
        val circleX = progressDx - config.circleRadius
        val baseControlX = config.maxControlX
        this.circleX = circleX
        this.centerY = centerY
        path.reset()
        path.moveTo(0f, 0f)
        // upPoint is the point on the circle at midIntAngle above the horizontal through its
        // centre, and the first curve runs from the top-left corner to it.
        val midIntAngle = config.maxAngle * angleInterpolator.getInterpolation(curvedProgress)
        val midRadius = Math.toRadians(midIntAngle.toDouble())
        val midOffsetX = (cos(midRadius) * config.circleRadius).toFloat()
        val midOffsetY = (sin(midRadius) * config.circleRadius).toFloat()
        val upPointX = circleX + midOffsetX
        val upPointY = centerY - midOffsetY
        val controlX = lerp(0f, baseControlX, curvedProgress)
        // The control point is placed so that the segment from it to upPoint has a slope of
        // tan(midRadius).
        val controlY = upPointY - ((upPointX - controlX) * tan(midRadius)).toFloat()
        path.quadTo(controlX, controlY, upPointX, upPointY)
        // This point mirrors upPoint about centerY. The second curve mirrors the first and ends on
        // the left edge at targetCircleCy, which makes the shape symmetric.
        path.lineTo(upPointX, centerY + centerY - upPointY)
        path.quadTo(
            controlX, centerY + centerY - controlY, 0f, targetCircleCy
        )
        setIconBounds(circleX, centerY)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        val config = SlideBackConfig
        val targetCircleCy = lerp(height.toFloat(), config.targetHeight, mProgress)
        // The path spans 0 to targetCircleCy, so this shift centres it vertically. For example,
        // height 200 and targetCircleCy 150 give an offset of 25.
        canvas.translate(0f, (height - targetCircleCy) / 2)
        canvas.drawPath(path, pathPaint)
        canvas.drawCircle(circleX, centerY, config.circleRadius, fillPaint)
        config.iconDrawable?.apply {
            canvas.save()
            // The icon is clipped to its bounds so it cannot paint outside the inset square.
            canvas.clipRect(bounds)
            draw(canvas)
            canvas.restore()
        }
        canvas.restoreToCount(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val config = SlideBackConfig
        // The wanted size is the circle's diameter in height and maxSlideWidth scaled by progress
        // in width, each plus padding. AT_MOST caps it at the parent's limit, EXACTLY keeps the
        // parent's size and UNSPECIFIED takes it as is. For example, progress 0.5, maxSlideWidth
        // 80 and no padding give a width of 40 px.
        val circleHeight = paddingTop + config.circleRadius * 2 + paddingBottom
        val circleWidth = paddingStart + config.maxSlideWidth * mProgress + paddingEnd
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                widthSize = widthSize.coerceAtMost(circleWidth.roundToInt())
            }

            MeasureSpec.EXACTLY -> {
            }

            MeasureSpec.UNSPECIFIED -> widthSize = circleWidth.roundToInt()
        }
        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                heightSize = heightSize.coerceAtMost(circleHeight.roundToInt())
            }

            MeasureSpec.EXACTLY -> {
            }

            MeasureSpec.UNSPECIFIED -> heightSize = circleHeight.roundToInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // height feeds targetCircleCy, so the path is rebuilt whenever the size changes.
        buildPath()
    }

    private fun updateProgress(view: SlideBackView, animation: ValueAnimator) {
        // Only Float values are applied, and each one goes through setProgress, which lays out and
        // redraws the view again.
        animation.animatedValue?.also {
            if (it is Float) {
                view.setProgress(it)
            }
        }
    }

    fun animateBack() {
        // A running animation is cancelled and restarted from the current progress, so repeated
        // calls never stack. Each run reaches 0 in 200 ms.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(mProgress, 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 200
                addUpdateListener { updateProgress(this@SlideBackView, it) }
            }
        } else {
            animator?.cancel()
            animator?.setFloatValues(mProgress, 0f)
        }
        animator?.start()
    }

    fun lerp(start: Float, end: Float, fraction: Float): Float {
        // Linear interpolation without clamping: for example, lerp(200, 100, 0.25) = 175.
        return start + fraction * (end - start)
    }
}
