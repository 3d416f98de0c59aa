/*
 * Draws a rounded rectangle or a circle with a blurred drop shadow behind it and serves as a view
 * background. ShadowBuilder collects the shape, fill colors, corner radius, shadow color, blur
 * radius and offsets, and build hands them to the private constructor. setBounds shrinks the
 * drawing area so that the blur and offset fit inside the view, and draw paints the shadow first
 * and then the fill over the same shape. Each companion helper builds a drawable, switches the
 * view to a software layer and installs the drawable as its background.
 */
package app.shadow

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

/**
 * Created only through ShadowBuilder.build; a colors array with one entry gives a solid fill, and
 * one with several entries gives a gradient.
 */
class ShadowDrawable private constructor(
    private val shape: Int,
    private val colors: IntArray?,
    private val cornerRadius: Int,
    shadowColor: Int,
    private val blurRadius: Int,
    private val offsetX: Int,
    private val offsetY: Int
) : Drawable() {

    /**
     * Paints only the shadow: the shape colour is transparent, and setShadowLayer adds a blur with
     * the given radius, offset and shadow colour.
     */
    private val shadowPaint = Paint().apply {
        color = Color.TRANSPARENT
        isAntiAlias = true
        setShadowLayer(blurRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * The inset rectangle computed in setBounds; it stays null until then, and draw dereferences
     * it, so bounds must be set before the first draw.
     */
    private var bounds: RectF? = null

    override fun draw(canvas: Canvas) {
        // The fill is resolved on every draw: one colour becomes the solid paint colour, and
        // several become a shader running from the left edge to the right edge along the vertical
        // centre, with the stops spread evenly across the width.
        colors?.let {
            if (it.size == 1) {
                fillPaint.color = it[0]
            } else {
                val centerY = bounds!!.height() / 2
                fillPaint.shader = LinearGradient(
                    bounds!!.left,
                    centerY,
                    bounds!!.right,
                    centerY,
                    it, null, Shader.TileMode.CLAMP
                )
            }
        }

        // Any shape value other than SHAPE_RECT, SHAPE_CIRCLE included, draws a circle.
        when (shape) {
            SHAPE_RECT -> {
                // The shadow pass comes first, so the fill drawn next covers the shape and only
                // the blurred edge stays visible around it.
                canvas.drawRoundRect(
                    bounds!!,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    shadowPaint
                )

                canvas.drawRoundRect(
                    bounds!!,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    fillPaint
                )
            }

            else -> {
                // The circle's diameter is the shorter side and it is centred in the inset
                // rectangle; an 80 by 40 rectangle gives a radius of 20.
                canvas.drawCircle(
                    bounds!!.centerX(),
                    bounds!!.centerY(),
                    min(bounds!!.width(), bounds!!.height()) / 2,
                    shadowPaint
                )
                canvas.drawCircle(
                    bounds!!.centerX(),
                    bounds!!.centerY(),
                    min(bounds!!.width(), bounds!!.height()) / 2,
                    fillPaint
                )
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Insets each side by blurRadius and shifts the shape opposite to the offset, so the
        // shifted, blurred shadow ends at the view edges. For bounds 0,0,100,60 with blur 10 and
        // offsetX 4, the rectangle is 6,10,86,50, and its shadow spans 10 to 90 plus 10 of blur,
        // which is exactly 0 to 100.
        bounds = RectF(
            (left + blurRadius - offsetX).toFloat(),
            (top + blurRadius - offsetY).toFloat(),
            (right - blurRadius - offsetX).toFloat(),
            (bottom - blurRadius - offsetY).toFloat(),
        )
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the blurred shadow, and a transparent fill when one is used,
     * let content behind show through.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Every helper sets LAYER_TYPE_SOFTWARE before the background, because a Paint shadow layer on
     * shapes is rendered only by software drawing.
     */
    companion object ShadowHelper {

        const val SHAPE_RECT = 1
        const val SHAPE_CIRCLE = 2

        /**
         * 为给定view应用预定义的默认阴影及样式
         * @param view 需要应用阴影的view
         */
        fun applyDefaultShadow(view: View) {
            // Keeps the builder's default shape and 12 px corner radius, with a white fill, zero
            // offset and a 6 dp blur converted to pixels.
            val shadowDrawable = ShadowBuilder()
                .setColor(Color.WHITE)
                .setShadowColor(Color.parseColor("#14152232"))
                .setBlurRadius(SizeUtils.dp2px(6f))
                .setBlurRadius(SizeUtils.dp2px(6f))
                .setOffsetX(0)
                .setOffsetY(0)
                .build()

            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, shadowDrawable)
        }

        /**
         * 为给定view应用预定义阴影及样式，以及自定义圆角
         * @param view 需要应用阴影的view
         * @param cornerRadius 自定义圆角
         * @param blurRadius 阴影模糊程度
         */
        fun applyShadow(view: View, cornerRadius: Int, blurRadius: Int) {
            // cornerRadius and blurRadius are used as pixels exactly as given, with no dp
            // conversion.
            val shadowDrawable = ShadowBuilder()
                .setColor(Color.WHITE)
                .setShadowColor(Color.parseColor("#14152232"))
                .setCornerRadius(cornerRadius)
                .setBlurRadius(blurRadius)
                .setOffsetX(0)
                .setOffsetY(0)
                .build()

            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, shadowDrawable)
        }

        /**
         * 为给定view应用自定义圆角大小，模糊程度，阴影颜色，偏移量
         * @param view 需要应用阴影的view
         * @param cornerRadius 自定义圆角
         * @param shadowColor 阴影颜色
         * @param blurRadius 阴影模糊程度
         * @param offsetX 阴影横向偏移量
         * @param offsetY 阴影纵向偏移量
         */
        fun applyCustomShadow(
            view: View,
            cornerRadius: Int,
            shadowColor: Int,
            blurRadius: Int,
            offsetX: Int,
            offsetY: Int
        ) {
            // No fill colour is set, so the builder's transparent default stays and only the
            // shadow shows.
            val shadowDrawable = ShadowBuilder()
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setBlurRadius(blurRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build()


            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, shadowDrawable)
        }

        /**
         * 为给定view应用指定颜色，以及自定义圆角大小，模糊程度，阴影颜色，偏移量
         * @param view 需要应用阴影的view
         * @param color 自定义颜色
         * @param cornerRadius 自定义圆角
         * @param shadowColor 阴影颜色
         * @param blurRadius 阴影模糊程度
         * @param offsetX 阴影横向偏移量
         * @param offsetY 阴影纵向偏移量
         */
        fun applyColoredShadow(
            view: View,
            color: Int,
            cornerRadius: Int,
            shadowColor: Int,
            blurRadius: Int,
            offsetX: Int,
            offsetY: Int
        ) {
            val shadowDrawable = ShadowBuilder()
                .setColor(color)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setBlurRadius(blurRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build()


            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, shadowDrawable)
        }

        /**
         * 为给定view应用全自定义参数
         * @param view 需要应用阴影的view
         * @param shape 形状，SHAPE_RECT 或 SHAPE_CIRCLE
         * @param color 指定颜色
         * @param cornerRadius 自定义圆角
         * @param shadowColor 阴影颜色
         * @param blurRadius 阴影模糊程度
         * @param offsetX 阴影横向偏移量
         * @param offsetY 阴影纵向偏移量
         */
        fun applyFullShadow(
            view: View,
            shape: Int,
            color: Int,
            cornerRadius: Int,
            shadowColor: Int,
            blurRadius: Int,
            offsetX: Int,
            offsetY: Int
        ) {
            // For any shape other than SHAPE_RECT a circle is drawn and cornerRadius has no
            // effect.
            val shadowDrawable = ShadowBuilder()
                .setShape(shape)
                .setColor(color)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setBlurRadius(blurRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build()


            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, shadowDrawable)
        }

        /**
         * 为给定view应用预定义背景色，圆角，16进制阴影颜色
         * @param view 需要应用阴影的view
         * @param cornerRadius 自定义圆角
         * @param blurRadius 阴影模糊程度
         * @param color 阴影颜色 16进制
         */
        fun applyHexShadow(view: View, cornerRadius: Int, blurRadius: Int, color: String) {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // it does so before the view is changed.
            val shadowDrawable = ShadowBuilder()
                .setColor(Color.WHITE)
                .setShadowColor(Color.parseColor(color))
                .setCornerRadius(cornerRadius)
                .setBlurRadius(blurRadius)
                .setOffsetX(0)
                .setOffsetY(0)
                .build()

            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, shadowDrawable)
        }

        /**
         * Installs any drawable, or clears the background when bgd is null, on the same software
         * layer the other helpers use.
         */
        fun applyBackground(view: View, bgd: Drawable?) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, bgd)
        }

        fun applyGradientShadow(
            view: View,
            bgColor: IntArray,
            cornerRadius: Int,
            shadowColor: Int,
            blurRadius: Int,
            offsetX: Int,
            offsetY: Int
        ) {
            // A bgColor with two or more entries gives the horizontal gradient; a single entry
            // gives a solid fill.
            val shadowDrawable = ShadowBuilder()
                .setColors(bgColor)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setBlurRadius(blurRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build()


            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, shadowDrawable)
        }
    }

    class ShadowBuilder() {

        /**
         * The defaults are in pixels: corner radius 12, blur 18 and no offset, with a fill of one
         * transparent colour.
         */
        private var shape = SHAPE_RECT
        private var cornerRadius = 12
        private var shadowColor = Color.parseColor("#4d000000")
        private var blurRadius = 18
        private var offsetX = 0
        private var offsetY = 0
        private var colors = intArrayOf(Color.TRANSPARENT)

        /**
         * Passes the current field values to the drawable; colors goes as the same array object
         * the builder holds.
         */
        fun build() = ShadowDrawable(
            shape,
            colors,
            cornerRadius,
            shadowColor,
            blurRadius,
            offsetX,
            offsetY
        )

        /**
         * Writes only the first entry in place, so after setColors with several stops it changes
         * the gradient's first colour; otherwise it sets the solid fill.
         */
        fun setColor(color: Int): ShadowBuilder {
            colors[0] = color
            return this
        }

        /**
         * Stores the caller's array itself; one entry means a solid fill and several mean a
         * gradient.
         */
        fun setColors(BgColor: IntArray): ShadowBuilder {
            this.colors = BgColor
            return this
        }

        /**
         * Offsets move the shadow, and setBounds moves the shape the opposite way by the same
         * amount.
         */
        fun setOffsetX(offsetX: Int): ShadowBuilder {
            this.offsetX = offsetX
            return this
        }

        fun setOffsetY(offsetY: Int): ShadowBuilder {
            this.offsetY = offsetY
            return this
        }

        fun setShadowColor(shadowColor: Int): ShadowBuilder {
            this.shadowColor = shadowColor
            return this
        }

        /**
         * The same value is used as the shadow blur and as the inset that setBounds applies on
         * every side.
         */
        fun setBlurRadius(blurRadius: Int): ShadowBuilder {
            this.blurRadius = blurRadius
            return this
        }


        /**
         * Only SHAPE_RECT draws a rounded rectangle; every other value draws a circle.
         */
        fun setShape(shape: Int): ShadowBuilder {
            this.shape = shape
            return this
        }

        fun setCornerRadius(cornerRadius: Int): ShadowBuilder {
            this.cornerRadius = cornerRadius
            return this
        }

    }
}
