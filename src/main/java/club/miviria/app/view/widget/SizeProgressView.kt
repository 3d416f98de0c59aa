/*
 * A horizontal slider drawn as a rounded track with a white fill up to the current position, a
 * ringed circular thumb that carries the center text and an optional thumb icon, and optional
 * labels and icons at each end. The texts and drawables come from the SizeProgress styled
 * attributes read in init. onSizeChanged stores the size and the track bounds, which onDraw and
 * onTouchEvent both depend on. onDraw also computes thumbX, and the next ACTION_DOWN uses it for
 * hit testing. Dragging sets progress as a 0–100 percentage. On release or cancel, the listener
 * receives that percentage scaled into the range 0..maxProgress.
 */
package club.miviria.app.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.common.dpToPx
import club.miviria.app.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

class SizeProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var viewWidth = 0
    private var viewHeight = 0

    private val fillPaint: Paint = Paint()
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var stepWidth: Float = 0.0f
    private val trackRect: RectF = RectF()
    private val progressRect: RectF = RectF()
    private val clipRect: RectF = RectF()

    /**
     * A percentage of the track, from 0 to 100. onDraw and the touch handling both read it as a
     * percentage, not as an index.
     */
    private var progress = 50

    /**
     * The highest index the listener can receive; setMaxProgress sets it to one less than the
     * given count.
     */
    private var maxProgress = 100

    private val size4dp = SizeUtils.dp2px(4F)
    private val size16dp = SizeUtils.dp2px(16F)
    private val size8dp = SizeUtils.dp2px(8F)

    private val strokeWidthPx = SizeUtils.dp2px(1F)
    /**
     * The thumb center, set on every draw. Until the first draw it is 0, so an ACTION_DOWN
     * hit-tests against the left edge.
     */
    private var thumbX = 0F

    private var leftText: String? = ""
    private var centerText: String? = ""
    private var rightText: String? = ""

    private var leftIcon: Drawable? = null
    private var thumbIcon: Drawable? = null
    private var rightIcon: Drawable? = null

    private var iconSize: Int = dpToPx(12)

    init {
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        // 设置线的宽度
        fillPaint.strokeWidth = strokeWidthPx.toFloat()

        // 设置文字大小和颜色
        textPaint.textSize = dpToPx(8).toFloat()
        textPaint.color = ColorUtils.getColor(R.color.text_comment)

        labelPaint.textSize = dpToPx(10).toFloat()
        labelPaint.color = ColorUtils.getColor(R.color.text_comment_60)

        val attr: TypedArray? = context.obtainStyledAttributes(
            attrs,
            R.styleable.SizeProgress
        )


        // A missing attribute leaves its field null, and onDraw then skips that item, except
        // centerText, which falls back to an empty string.
        leftText = attr?.getString(R.styleable.SizeProgress_spv_text_label_left)
        rightText = attr?.getString(R.styleable.SizeProgress_spv_text_label_right)
        centerText = attr?.getString(R.styleable.SizeProgress_spv_text_label_center)

        leftIcon = attr?.getDrawable(R.styleable.SizeProgress_spv_icon_label_left)
        thumbIcon = attr?.getDrawable(R.styleable.SizeProgress_spv_icon_label_thumb)
        rightIcon = attr?.getDrawable(R.styleable.SizeProgress_spv_icon_label_right)

        attr?.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillPaint.style = Paint.Style.FILL
        // 绘制轨道
        fillPaint.color = ColorUtils.getColor(R.color.progress_bg)
        clipRect.set(
            progressRect.right,
            trackRect.top,
            trackRect.right,
            trackRect.bottom
        )
        canvas.drawRoundRect(
            trackRect,
            (viewHeight / 2).toFloat(),
            (viewHeight / 2).toFloat(),
            fillPaint
        )

        // The fill ends at the inner width, which is the width minus the 1dp inset on each side,
        // multiplied by the percentage. For example, with a 300px width, 2dp equal to 6px and
        // progress 50, the fill ends at 147.
        var px = (viewWidth - dpToPx(2)) * progress.toFloat() / 100
        fillPaint.color = ColorUtils.getColor(R.color.white)
        progressRect.set(
            trackRect.left + dpToPx(1),
            trackRect.top + dpToPx(1),
            px,
            trackRect.bottom - dpToPx(1)
        )

        // While the fill is shorter than half the height, it is not drawn at all and the thumb
        // covers the start of the track.
        if (px >= viewHeight / 2) {
            canvas.drawRoundRect(
                progressRect,
                ((viewHeight - dpToPx(2)) / 2).toFloat(),
                ((viewHeight - dpToPx(2)) / 2).toFloat(),
                fillPaint
            )
        }

        // Clamps the thumb center to the range h/2 .. w−h/2 so the whole circle stays inside the
        // view. For example, with h=40 and w=300, px 10 becomes 20 and px 295 becomes 280.
        px = if (px < viewHeight / 2) {
            (viewHeight / 2).toFloat()
        } else if (px > viewWidth - viewHeight / 2) {
            (viewWidth - viewHeight / 2).toFloat()
        } else {
            px
        }
        thumbX = px

        leftIcon?.let {
            it.draw(canvas)
        }

        leftText?.let {
            // Every label and the center text use a baseline at three fifths of the height, for
            // example 24px in a 40px view.
            canvas.drawText(it, dpToPx(12).toFloat(), (viewHeight * 3 / 5).toFloat(), labelPaint)
        }
        leftIcon?.let {
            // The left icon is scaled to iconSize and drawn one icon width in from the left edge,
            // centered vertically; the right icon mirrors this two icon widths in from the right
            // edge.
            canvas.drawBitmap(
                it.toBitmap(iconSize, iconSize),
                iconSize.toFloat(),
                ((viewHeight - iconSize) / 2).toFloat(),
                fillPaint
            )
        }

        rightText?.let {
            // Right-aligns the label so that its end sits 12dp in from the right edge, measured
            // with the label paint.
            val len = labelPaint.measureText(it) + dpToPx(12).toFloat()
            canvas.drawText(
                it, viewWidth - len, (viewHeight * 3 / 5).toFloat(), labelPaint
            )
        }

        rightIcon?.let {
            canvas.drawBitmap(
                it.toBitmap(iconSize, iconSize),
                (viewWidth - iconSize - iconSize).toFloat(),
                ((viewHeight - iconSize) / 2).toFloat(),
                fillPaint
            )
        }

        // 画拖动球
        fillPaint.color = ColorUtils.getColor(R.color.white)
        // 绘制圆形
        canvas.drawCircle(
            thumbX,
            (viewHeight / 2).toFloat(),
            ((viewHeight - dpToPx(1)) / 2).toFloat(),
            fillPaint
        )

        // The paint is switched to a 2dp stroke for the ring around the thumb. Its radius is the
        // full half-height, so the ring sits just outside the white disc drawn above. The next
        // onDraw sets the style back to FILL.
        fillPaint.color = ColorUtils.getColor(R.color.progress_bg)
        fillPaint.style = Paint.Style.STROKE
        fillPaint.strokeWidth = dpToPx(2).toFloat()
        canvas.drawCircle(
            thumbX, (viewHeight / 2).toFloat(), (viewHeight / 2).toFloat(), fillPaint
        )

        val text = centerText ?: ""
        // Subtracting half the measured width centers the text horizontally on the thumb.
        val len = textPaint.measureText(text)
        canvas.drawText(
            text,
            thumbX - len / 2,
            (viewHeight * 3 / 5).toFloat(),
            textPaint,
        )

        thumbIcon?.let {
            canvas.drawBitmap(
                it.toBitmap(iconSize, iconSize),
                thumbX - iconSize / 2,
                ((viewHeight - iconSize) / 2).toFloat(),
                fillPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        trackRect.set(0F, 0F, w.toFloat(), h.toFloat())
        // Pixels per index step across the full track width, recomputed on every resize.
        stepWidth = (trackRect.right - trackRect.left) / maxProgress
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press counts only if it lands within half the height on either side of the
                // thumb center. Only then does the method return true at once; any other press is
                // passed to super.
                if (event.x >= thumbX - viewHeight / 2 &&
                    event.x <= thumbX + viewHeight / 2 &&
                    event.y >= 0 &&
                    event.y <= viewHeight
                ) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Past either end of the track, progress snaps to 0 or 100 and redraws
                // only when the value changes.
                if (event.x < trackRect.left) {
                    if (progress != 0) {
                        progress = 0
                        this.invalidate()
                    }
                    // The listener fires on UP and CANCEL. MOVE updates progress without
                    // notifying it.
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        // Integer math maps the percentage to an index. For example, progress 50
                        // with maxProgress 9 gives 450/100 = 4, and progress 100 gives 9.
                        progressListener?.onChapterProgress(progress * maxProgress / 100)
                    }
                } else if (event.x > trackRect.right) {
                    if (progress != 100) {
                        progress = 100
                        this.invalidate()
                    }
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        progressListener?.onChapterProgress(progress * maxProgress / 100)
                    }
                } else {
                    // Because trackRect starts at 0, this is x divided by the width, truncated.
                    // For example, x=150 on a 300px view gives 50.
                    progress = ((event.x - trackRect.left) / viewWidth * 100).toInt()
                    invalidate()
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        progressListener?.onChapterProgress(progress * maxProgress / 100)
                    }
                }
            }
        }

        // For MOVE, UP and CANCEL, and for presses that miss the thumb, the return value comes
        // from the base View.
        return super.onTouchEvent(event)
    }

    fun setCenterText(centerText: String) {
        this.centerText = centerText
        invalidate()
    }

    fun setMaxProgress(max: Int) {
        // Stores one less than the given count, so a count of 10 makes maxProgress 9. This is the
        // index reported when a drag passes the right edge.
        maxProgress = max - 1
        // Before the first layout trackRect has zero width, so stepWidth is 0 until onSizeChanged
        // recomputes it.
        stepWidth = (trackRect.right - trackRect.left) / maxProgress
    }

    fun setProgress(progress: Int) {
        // Takes a percentage, not an index. The value is stored as given and redrawn, and the
        // listener is not called.
        this.progress = progress
        this.invalidate()
    }

    private var progressListener: ProgressListener? = null

    fun setOnChapterProgressListener(listener: ProgressListener) {
        // Holds a single listener; a later call replaces the earlier one.
        progressListener = listener
    }

    interface ProgressListener {
        fun onChapterProgress(index: Int)
    }
}
