/*
 * Draws a draggable horizontal slider: a rounded grey track in the lower middle of the view, a
 * theme-coloured fill, a thumb image and the percentage text above the thumb. onSizeChanged fixes
 * trackWidth and cornerRadius. Each onDraw rebuilds trackRect, which onTouchEvent then reads as
 * the drag bounds, so a draw must have run before touches are handled. Every drawing step takes
 * its x positions from progress times trackWidth, so setProcess or a drag only has to change
 * progress and redraw.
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
import app.ui.ToastHelper
import club.miviria.app.R
import com.blankj.utilcode.util.ColorUtils

/**
 * Horizontal slider whose progress is a fraction 0..1. The track is inset horizontalPadding on
 * each side, the percentage is drawn above the thumb and toasted while dragging, and the listener
 * fires on ACTION_UP and ACTION_CANCEL.
 */
class CustomProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Measured width minus the padding on both sides; progress 1 maps to this many pixels of fill.
     */
    private var trackWidth = 0  // 进度条的宽度
    private val horizontalPadding = dpToPx(12)
    private val thumbSize = dpToPx(24)
    private var trackPaint: Paint? = null
    /**
     * Null until the first drawTrack; onTouchEvent dereferences it with !!.
     */
    private var trackRect: RectF? = null
    private var progress = 0.5f //进度可以不是整数，所以用float
    private var viewHeight = 0
    private var thumbPaint: Paint? = null
    private var textPaint: Paint? = null
    private var processRect: RectF? = null
    private var listener: OnProgressListener? = null
    private var thumbBitmap: Bitmap? = null
    private var thumbOffset = 0f
    /**
     * One sixth of the height, which is half the track's thickness of about a third of the height,
     * giving round ends: a height of 90 gives a 30px track and radius 15.
     */
    private var cornerRadius = 0f

    init {
        loadThumb(context, attrs)
        initPaints()
    }

    private fun initPaints() {
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dpToPx(8).toFloat()
            color = ColorUtils.getColor(R.color.text_comment_40)
        }
    }

    private fun loadThumb(context: Context, attrs: AttributeSet?) {
        thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_process_point)
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap!!, thumbSize, thumbSize, true)
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawProgress(canvas)
        drawThumb(canvas)
        drawProgressText(canvas)
    }

    private fun drawTrack(canvas: Canvas) {
        trackPaint?.color = ColorUtils.getColor(R.color.progress_bg)
        // The track takes the middle third of the height, shifted down 6dp, which leaves the top
        // for the text and thumb. It is rebuilt on each draw, so the touch bounds follow the
        // current size.
        trackRect = RectF(
            horizontalPadding.toFloat(), (height / 3).toFloat() + dpToPx(6),
            trackWidth + horizontalPadding.toFloat(),
            (height / 3 * 2).toFloat() + dpToPx(6)
        )
        canvas.drawRoundRect(
            trackRect!!, cornerRadius,
            cornerRadius, trackPaint!!
        )
    }

    private fun drawProgress(canvas: Canvas) {
        // The fill starts at the padding and is progress times trackWidth long; at progress 0 the
        // rect has zero width.
        val processWidth = progress * trackWidth
        trackPaint?.color = ColorUtils.getColor(R.color.color_theme)
        val progressRect = RectF(
            horizontalPadding.toFloat(),
            (height / 3).toFloat() + dpToPx(6),
            processWidth + horizontalPadding,
            (height / 3 * 2).toFloat() + dpToPx(6)
        )
        canvas.drawRoundRect(
            progressRect,
            cornerRadius,
            cornerRadius,
            trackPaint!!
        )
    }

    private fun drawThumb(canvas: Canvas) {
        val processWidth = progress * trackWidth
        // The bitmap's left edge is at processWidth, not padding plus processWidth. Because the
        // thumb is 24dp wide and the padding is 12dp, its centre lands exactly on the fill's end.
        canvas.drawBitmap(
            thumbBitmap!!,
            processWidth,
            dpToPx(12).toFloat(),
            thumbPaint
        )
    }

    /**
     * Centres the label on the thumb centre, processWidth + 12dp, with its baseline at 12dp, the
     * thumb's top. With trackWidth 288, progress 0.5, 12dp = 36px and a 40px-wide text, textX is
     * 144 + 36 - 20 = 160. The clamp keeps the label within the full view width, both paddings
     * included.
     */
    private fun drawProgressText(canvas: Canvas) {
        // 计算进度宽度
        val processWidth = progress * trackWidth
        // 格式化进度文字,例如"50%"
        val progressText = "${(progress * 100).toInt()}%"
        // 测量文字宽度
        val scaleTextWidth = textPaint!!.measureText(progressText)
        // 计算文字水平居中绘制x坐标,向右偏移12dp
        var textX =
            processWidth + dpToPx(12) - scaleTextWidth / 2F
        // 如果文字超出左边缘,则贴齐左边缘
        if (textX < 0) {
            textX = 0F
        } else if (textX + scaleTextWidth > trackWidth + 2 * horizontalPadding) {
            // 如果文字超出右边缘,则贴齐右边缘
            textX = (trackWidth + 2 * horizontalPadding - scaleTextWidth)
        }

        // 绘制进度文字
        canvas.drawText(
            progressText,
            textX,
            dpToPx(12).toFloat(),
            textPaint!!
        )
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // w h  就是我们的measuredwidth measuredheight
        trackWidth = measuredWidth - 2 * horizontalPadding
        viewHeight = measuredHeight
        cornerRadius = viewHeight / 6f
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press starts a drag only inside the track's x span, at any height. Returning
                // true keeps the rest of the gesture coming here, while a miss falls back to the
                // default handling.
                if (event.x < horizontalPadding || event.x > trackWidth + horizontalPadding) {
                    return super.onTouchEvent(event)
                }
                return true
            }

            // MOVE, UP and CANCEL all update progress from x, but only UP and CANCEL report to the
            // listener, so it sees just the released value.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

                // 若滑动越过滑动范围,则取边缘值
                if (event.x < trackRect!!.left) {
                    // Left of the track snaps to 0 and redraws only on change; the 0% toast, like
                    // the callback, comes only on release.
                    if (progress != 0F) {
                        progress = 0F
                        invalidate()
                    }
                    // 手指松开时,回调滑块停止位置
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        ToastHelper.instance.showToast("0%")
                        listener?.onProgress(0F)
                    }
                    return super.onTouchEvent(event)
                }

                if (event.x > trackRect!!.right) {
                    if (progress != 1F) {
                        progress = 1F
                        invalidate()
                    }
                    // 手指松开时,回调滑块停止位置
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        listener?.onProgress(1F)
                        ToastHelper.instance.showToast("100%")
                    }
                    return super.onTouchEvent(event)
                }

                // The edges are handled above, so this stays within 0..1: 144px past the track
                // left on a 288px track gives 0.5. CANCEL also reports the final progress to the
                // listener.
                progress = (event.x - trackRect!!.left) / trackWidth
                // Unlike the edge cases, this toast shows on every MOVE as well as on release.
                ToastHelper.instance.showToast("${(progress * 100).toInt()}%")
                invalidate()   // 更新画面
                // 手指松开时,回调滑块停止位置
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    listener?.onProgress(progress)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    //接口回调
    fun setOnChapterProgressListener(listener: OnProgressListener) {
        // Holds a single listener; a later call replaces the earlier one.
        this.listener = listener
    }

    // 定义一个滑块监听器
    interface OnProgressListener {
        fun onProgress(progress: Float)
    }

    /**
     * No clamping: values outside 0..1 draw past the track and the text shows them as they are.
     * The listener is not called. postInvalidate allows calls from a non-UI thread.
     */
    fun setProcess(process: Float) {
        progress = process
        // 刷新处理
        this.postInvalidate()
    }
}
