package app.books.util

import android.app.Activity
import android.content.Context
import android.provider.Settings

object BrightnessUtils {
    /** The system's screen brightness, 0..255 (128 when it cannot be read). */
    fun getBrightness(context: Context): Int =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)

    fun getMaxBrightness(context: Context) = 255

    /** Sets this window's brightness to value (0..255); the system setting is left as it is. */
    fun setBrightness(value: Int, activity: Activity) {
        val attributes = activity.window.attributes
        attributes.screenBrightness = value / 255f
        activity.window.attributes = attributes
    }
}
