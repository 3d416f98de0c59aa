package app.round

import android.graphics.drawable.Drawable

/**
 * Mirror of select Android `View` methods that are forwarded to a round-corner policy.
 */
interface RoundableLayout {
    fun setBackgroundDrawable(background: Drawable?)
    fun setBackgroundResource(backgroundResource: Int)
    fun setBackgroundColor(color: Int)
    fun setBackground(background: Drawable?)
    /**
     * Same signature as View.onLayout so a layout can forward its override unchanged.
     */
    fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    )
}
