/*
 * Draws a horizontal pill-shaped slider with an integer progress from 0 to maxProgress, and lets
 * the user drag a round thumb to change it. onSizeChanged records the size and the full-size track
 * rect. onDraw works out the fill end and the thumb centre from progress, and stores the clamped
 * centre in thumbX. onTouchEvent hit-tests ACTION_DOWN against that stored thumbX, then maps later
 * x positions back to progress and reports them to the single listener. The thumb must therefore
 * be drawn once before a press on it can be accepted.
 */
package club.miviria.app.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.common.dpToPx
import club.miviria.app.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

class BgProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var stepWidth: Float = 0f  // 计算每小段跳动宽度

    /**
     * Size from the last onSizeChanged; onDraw and onTouchEvent use these fields rather than width
     * and height.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private var listener: OnChapterProgressListener? = null
    private val paint = Paint() // 绘图相关变量
    /**
     * Whole view bounds, set in onSizeChanged; it is the background shape and the x limit beyond
     * which a drag snaps to 0 or maxProgress.
     */
    private val trackRect = RectF()
    /**
     * Rebuilt in every onDraw from progress: the white fill, inset 1dp on the top, left and
     * bottom.
     */
    private val progressRect = RectF()
    private val tailRect = RectF()

    /**
     * Thumb centre x as last drawn, already clamped so the circle stays inside the view;
     * ACTION_DOWN hit-tests against it.
     */
    private var thumbX = 0f
    private var progress = 50 // 进度
    private var maxProgress = 100

    private val strokeWidth: Float = SizeUtils.dp2px(1f).toFloat()
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeWidth
        // Both icons are decoded and scaled once to 12dp squares; the !! in onDraw depends on
        // these decodes succeeding.
        leftBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_webp_wb_sunny_left)
        leftBitmap =
            Bitmap.createScaledBitmap(leftBitmap!!, dpToPx(12), dpToPx(12), true)
        rightBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_webp_wb_sunny_right)
        rightBitmap =
            Bitmap.createScaledBitmap(rightBitmap!!, dpToPx(12), dpToPx(12), true)
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This reset is needed because the previous draw left the paint in STROKE mode for the
        // thumb outline.
        paint.style = Paint.Style.FILL

        paint.color = ColorUtils.getColor(R.color.progress_bg)  // 绘制底层
        tailRect.set(progressRect.right, trackRect.top, trackRect.right, trackRect.bottom)
        // A corner radius of half the height gives the track round ends.
        canvas.drawRoundRect(trackRect, (viewHeight / 2).toFloat(), (viewHeight / 2).toFloat(), paint)

        // 计算进度条的撑起区域大小
        val thumbX = viewWidth.minus(dpToPx(2)).toFloat() * progress / maxProgress.toFloat()
        paint.color = ColorUtils.getColor(R.color.white)
        // Inset 1dp on left, top and bottom, ending at thumbX. thumbX is scaled against
        // maxProgress: if 2dp is 6px, width 300, progress 50 and max 100 give (300 - 6) * 50 / 100 = 147.
        progressRect.set(trackRect.left + dpToPx(1), trackRect.top + dpToPx(1), thumbX, trackRect.bottom - dpToPx(1))

        // Skipped while thumbX is below half the height, because the fill would then be narrower
        // than the diameter of its own rounded ends.
        if (thumbX >= viewHeight / 2)
            canvas.drawRoundRect(
                progressRect,
                (viewHeight - dpToPx(2)).div(2).toFloat(),
                (viewHeight - dpToPx(2)).div(2).toFloat(),
                paint
            )

        // thumbX ← 裁剪放置
        val x = if (thumbX < viewHeight / 2) {
            (viewHeight / 2).toFloat()
        } else if (thumbX > viewWidth - viewHeight / 2) {
            (viewWidth - viewHeight / 2).toFloat()
        } else {
            thumbX
        }
        // The centre is clamped to [h/2, w - h/2] so the circle stays inside the view: with height
        // 60 and width 300, a raw thumbX of 10 becomes 30 and 290 becomes 270.
        this.thumbX = x


        // The left icon sits 12dp from the left edge and the right icon 24dp from the right edge,
        // both 6dp from the top.
        canvas.drawBitmap(leftBitmap!!, dpToPx(12).toFloat(), dpToPx(6).toFloat(), paint)
        canvas.drawBitmap(rightBitmap!!, (viewWidth - dpToPx(24)).toFloat(), dpToPx(6).toFloat(), paint)
        // ① 填充白色背景
        paint.color = ColorUtils.getColor(R.color.white)
        canvas.drawCircle(
            this.thumbX,
            (viewHeight / 2).toFloat(),
            (viewHeight - dpToPx(1)).div(2).toFloat(),
            paint
        )
        // ② 用背景色描边,等效于白底透明描边 → 镂空效果
        paint.color = ColorUtils.getColor(R.color.progress_bg)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPx(2).toFloat()
        canvas.drawCircle(
            this.thumbX,
            (viewHeight / 2).toFloat(),
            (viewHeight / 2).toFloat(),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 记录当前View的宽度和高度
        viewWidth = w
        viewHeight = h
        // The track spans the whole view.
        trackRect.set(0f, 0f, w.toFloat(), h.toFloat())
        stepWidth = ((trackRect.right - trackRect.left) / maxProgress)  // 计算每小段跳动宽度
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A press counts only within half the height of the drawn thumb centre horizontally,
            // and inside the view vertically. Returning true makes this view receive the rest of
            // the gesture, while a miss falls back to the default View handling.
            MotionEvent.ACTION_DOWN -> {
                // 若点击区域不在滑块范围内,则不拦截事件
                if (event.x < thumbX - viewHeight / 2 || event.x > thumbX + viewHeight / 2) return super.onTouchEvent(event)
                if (event.y < 0 || event.y > viewHeight) return super.onTouchEvent(event)
                return true
            }

            // CANCEL and UP are handled like a final MOVE, so lifting or cancelling also applies
            // the last x.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // 若滑动越过滑动范围,则取边缘值
                ("x = " + event.x + "  y = " + event.y)
                when {
                    // Past either end the value snaps to 0 or maxProgress, and the redraw and
                    // callback happen only when it changes.
                    event.x < trackRect.left -> {
                        if (progress != 0) {
                            progress = 0
                            invalidate()
                            listener?.onProgressChanged(progress)
                        }
                    }

                    event.x > trackRect.right -> {
                        if (progress != maxProgress) {
                            progress = maxProgress
                            invalidate()
                            listener?.onProgressChanged(progress)
                        }
                    }

                    else -> {
                        // Fraction of the full view width scaled to maxProgress, truncated: x 150 on
                        // width 300 with max 100 gives 50.
                        // This branch notifies on every event, even when the value is unchanged.
                        val process = ((event.x - trackRect.left) / viewWidth * maxProgress).toInt()
                        ("process = " + process + "   event.action = " + event.action)
                        progress = process
                        invalidate()
                        listener?.onProgressChanged(progress)
                    }
                }
            }
        }
        // Also returned after MOVE, UP and CANCEL; the gesture still reaches this view because
        // ACTION_DOWN returned true.
        return super.onTouchEvent(event)
    }

    /**
     * Stores one less than the argument, so setMaxProgress(101) gives a range of 0..100. progress
     * is not clamped to the new range and no redraw is requested.
     */
    fun setMaxProgress(progress: Int) {
        maxProgress = progress - 1
        stepWidth = ((trackRect.right - trackRect.left) / maxProgress)
    }

    fun setOnChapterProgressListener(listener: OnChapterProgressListener) {
        this.listener = listener
    }

    /**
     * Taken as is, without clamping and without calling the listener; the new value shows on the
     * next draw.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    // 定义一个滑块监听器
    interface OnChapterProgressListener {
        fun onProgressChanged(progress: Int)
    }

}
