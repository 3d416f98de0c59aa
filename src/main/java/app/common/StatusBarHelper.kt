package app.common

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/**
 * One status-bar style for every screen: the bar takes the page's light background, with dark
 * icons.
 */
object StatusBarHelper {
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    fun setUp(activity: Activity) = setup(activity)
    fun setupStatusBar(activity: Activity) = setup(activity)
    fun setStatusBar(activity: Activity) = setup(activity)
    fun applyTo(activity: Activity) = setup(activity)
    fun applyStatusBarStyle(activity: Activity) = setup(activity)
}
