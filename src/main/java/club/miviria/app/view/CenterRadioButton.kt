/*
 * Radio button that centres its text and one compound drawable as a single block. onLayout caches
 * the compound drawables and pushes the content to one edge with gravity; onDraw then shifts the
 * canvas by half of the leftover space. onDraw reads the cached array, so a layout pass must run
 * before the first draw.
 */
package club.miviria.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

class CenterRadioButton : AppCompatRadioButton {
    /**
     * Compound drawables in left, top, right, bottom order, refreshed on each layout; only the
     * first non-null one, checked left, right, top, bottom, decides the shift.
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
            // Content starts at the left edge, so it moves right by half the free width. Example:
            // width 200, drawable 24, padding 8 and text 60 make a block of 92 and a shift of 54.
            // With empty text the padding is not counted.
            move = (width - textWidth) / 2
            canvas.translate(move, 0f)
        } else if (drawables[2] != null) {
            val rightWidth = drawables[2]!!.intrinsicWidth
            val textWidth: Float = if (TextUtils.isEmpty(text)) rightWidth.toFloat() else paint
                .measureText(
                    text.toString()
                ) + rightWidth + padding
            // END gravity puts the block at the right edge, so this value is negative and moves
            // the block left by half the free width.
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
            // BOTTOM gravity leaves the block at the lower edge, so the negative shift lifts it by
            // half the spare height.
            move = (textHeight - height) / 2
            canvas.translate(0f, move)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        drawables = compoundDrawables
        if (drawables[0] != null || drawables[2] != null) {
            // A left drawable takes precedence over a right one, the same order onDraw uses.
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
