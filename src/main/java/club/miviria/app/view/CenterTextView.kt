/*
 * Text view that draws its text and one compound drawable centred as a unit. Layout stores the
 * compound drawables and aligns the content to the drawable's side through gravity; drawing then
 * translates the canvas toward the centre by half of the remaining space. The drawables field is
 * lateinit, so it needs a layout pass before drawing.
 */
package club.miviria.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class CenterTextView : AppCompatTextView {
    /**
     * Filled from compoundDrawables at each layout, indexed 0 left, 1 top, 2 right, 3 bottom.
     */
    lateinit var drawables: Array<Drawable?>

    override fun onDraw(canvas: Canvas) { // 获取文字与 Drawable 之间空白间距
        val padding: Int = compoundDrawablePadding
        var move = 0f // 需要移动的距离
        if (drawables[0] != null) { // 获取左边 Drawable 宽度
            val leftWidth = drawables[0]!!.intrinsicWidth
            // 文字宽度
            val textWidth: Float = if (TextUtils.isEmpty(text)) leftWidth.toFloat() else paint
                .measureText(
                    text.toString()
                ) + leftWidth + padding
            // Example: a 300 wide view with a 32 wide drawable, 10 padding and 90 wide text has a
            // 132 wide block, so the canvas moves 84 right from the start edge.
            move = (width - textWidth) / 2
            canvas.translate(move, 0f)
        } else if (drawables[2] != null) {
            val rightWidth = drawables[2]!!.intrinsicWidth
            val textWidth: Float = if (TextUtils.isEmpty(text)) rightWidth.toFloat() else paint
                .measureText(
                    text.toString()
                ) + rightWidth + padding
            // With END gravity the block sits at the right, so (block - width) / 2 is negative and
            // moves it left to the centre.
            move = (textWidth - width) / 2
            canvas.translate(move, 0f)
        } else if (drawables[1] != null) { // 获取顶部 Drawable 高度
            val topHeight = drawables[1]!!.intrinsicHeight
            val textHeight: Float
            if (TextUtils.isEmpty(text)) {
                textHeight = topHeight.toFloat()
            } else {
                val fm = paint.fontMetrics
                textHeight =
                    topHeight + Math.ceil(
                        (fm.descent - fm.ascent).toDouble()
                    ).toFloat() + padding
            }
            // The line height is ceil(descent - ascent); with no text only the drawable height is
            // centred, and the padding is left out.
            move = (height - textHeight) / 2
            canvas.translate(0f, move)
        } else if (drawables[3] != null) {
            val bottomHeight = drawables[3]!!.intrinsicHeight
            val textHeight: Float
            if (TextUtils.isEmpty(text)) {
                textHeight = bottomHeight.toFloat()
            } else {
                val fm = paint.fontMetrics
                textHeight =
                    bottomHeight + Math.ceil(
                        (fm.descent - fm.ascent).toDouble()
                    ).toFloat() + padding
            }
            // BOTTOM gravity leaves the block at the lower edge, so this negative shift raises it
            // by half the spare height.
            move = (textHeight - height) / 2
            canvas.translate(0f, move)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        drawables = compoundDrawables
        // Left wins over right, and top over bottom, when both are set, matching the order onDraw
        // checks.
        if (drawables[0] != null || drawables[2] != null) {
            this.gravity = ((if (drawables[0] != null) Gravity.START else Gravity.END)
                    or Gravity.CENTER_VERTICAL)
            super.onLayout(changed, left, top, right, bottom)
        } else if (drawables[1] != null || drawables[3] != null) {
            this.gravity = ((if (drawables[1] != null) Gravity.TOP else Gravity.BOTTOM)
                    or Gravity.CENTER_HORIZONTAL)
            super.onLayout(changed, left, top, right, bottom)
        } else super.onLayout(changed, left, top, right, bottom)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )
}
