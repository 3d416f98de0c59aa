package slideback

import android.graphics.drawable.Drawable

/**
 * The look of the slide-back bulge (SlideBackView), in pixels and degrees.
 */
object SlideBackConfig {
    var backgroundColor: Int = 0xCC000000.toInt()
    var iconDrawable: Drawable? = null
    var iconPadding: Int = 6
    var circleRadius: Float = 20f
    var maxSlideWidth: Float = 100f
    var targetHeight: Float = 120f
    var maxControlX: Float = 40f
    var maxAngle: Float = 60f
}
