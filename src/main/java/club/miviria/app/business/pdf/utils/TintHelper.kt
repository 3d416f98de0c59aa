package club.miviria.app.business.pdf.utils

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

object TintHelper {
    /** Tints the view's background drawable with color (a plain tint, the same for dark and light). */
    fun setTintAuto(view: View, color: Int, background: Boolean, isDark: Boolean) {
        if (background) ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}
