/*
 * Helpers for tinting views and styling an activity's window: bar colours, icon contrast,
 * full-screen layout and display-cutout mode. Callers pass a colour, isColorLight turns it into a
 * light or dark choice, and that choice sets the contrast of the bar icons. On Android R and
 * above, both the insets controller and the older systemUiVisibility flags are updated, so either
 * path leaves the same appearance.
 */
package club.miviria.app.business.pdf.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt
import club.miviria.app.R
import androidx.core.content.ContextCompat
import com.zalratec.epic.epub.reflow.config.ReadBookConfig

object ActivityUtils {


    fun applyBackgroundTint(
        color: Int,
        isNight: Boolean = AppConfig.isNightTheme(),
        view: View
    ) {
        // A view with no background gets a flat colour; otherwise its existing background is
        // tinted through TintHelper instead of being replaced.
        if (view.background == null) {
            view.setBackgroundColor(color)
        } else {
            TintHelper.setTintAuto(view, color, true, isNight)
        }
    }


    fun disableAutoFill(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below Android O nothing changes. From O on, the view and all its descendants are
            // excluded from autofill.
            view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    fun fullScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.setDecorFitsSystemWindows(true)
        }
        //内容显示至状态栏之下
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the
        // window paint the bars itself, so statusBarColor and navigationBarColor take effect.
        activity.window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    fun isColorLight(@ColorInt color: Int): Boolean {
        val red: Double = Color.red(color) * 0.299
        val green: Double = Color.green(color) * 0.587
        val blue: Double = Color.blue(color) * 0.114
        // Weighted brightness is inverted into darkness. White gives 1 - 255/255 = 0, which counts
        // as light. Mid grey at 128 gives about 0.498, which does not. Any colour whose weighted
        // sum exceeds 153 counts as light.
        val luminance = 1 - (red + green + blue) / 255
        return luminance < 0.4
    }

    fun setLightStatusBar(
        light: Boolean,
        activity: Activity
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController?.setSystemBarsAppearance(
                if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏是否是暗色
            val decorView = activity.window.decorView
            // The flags are read, modified and written back, so other visibility flags already set
            // stay untouched.
            var vis = decorView.systemUiVisibility
            vis = if (light) {
                vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = vis
        }
    }

    fun setNavigationBarColorAuto(@ColorInt color: Int, activity: Activity) {
        //android 8.0以上设置导航栏图标颜色
        val light: Boolean = isColorLight(color)
        activity.window.navigationBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController?.setSystemBarsAppearance(
                if (light) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
        // The light navigation flag exists only from O on, so older versions keep only the bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val decorView = activity.window.decorView
            var vis = decorView.systemUiVisibility
            vis = if (light) {
                vis or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                vis and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
            decorView.systemUiVisibility = vis
        }
    }

    fun setStatusBarColorAuto(
        @ColorInt color: Int,
        transparent: Boolean,
        useTheme: Boolean,
        activity: Activity
    ) {
        val light: Boolean = isColorLight(color)
        // The icon contrast always follows the passed colour, even when the bar itself gets
        // transparent (0) or the theme colour.
        if (useTheme) {
            if (transparent) {
                activity.window.statusBarColor = 0
            } else {
                activity.window.statusBarColor =
                    ContextCompat.getColor(
                        activity,
                        R.color.status_bar_bag
                    )
            }
        } else {
            activity.window.statusBarColor = color
        }
        setLightStatusBar(light, activity)
    }

    @SuppressLint("ObsoleteSdkInt")
    fun upLayoutInDisplayCutoutMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This runs only on P and above, and only when ReadBookConfig.readBodyToLh is set.
            // SHORT_EDGES lets the window extend into the cutout along the short edges.
            if (ReadBookConfig.readBodyToLh) {
                val lp = activity.window.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                activity.window.attributes = lp
            }
        }
    }

}
