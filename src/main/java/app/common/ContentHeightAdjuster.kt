package app.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Listens for global layout changes of the passed in content view (the main activity's
 * content, for example) and resizes it to the visible display frame, so that it fits
 * the screen exactly when the keyboard shows up.
 */
class ContentHeightAdjuster private constructor(private val contentView: View) {

    /**
     * The last height applied. Starting at 0 makes the first layout pass resize.
     */
    private var usableHeight = 0
    private val contentLayoutParams: ViewGroup.LayoutParams

    init {
        // The observer holds this listener and, through it, the adjuster, so assistView keeps no
        // reference.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            possiblyResizeChildOfContent()
        }
        // Read once and mutated later. The view must already have layout params, because a null
        // value fails this non-null property.
        contentLayoutParams = contentView.layoutParams
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        // The frame bottom, not its height, is used, so the top inset stays inside the content. A
        // frame from 80 to 1400 gives 1400.
        return r.bottom
    }

    private fun possiblyResizeChildOfContent() {
        val valueComputeUsableHeight = computeUsableHeight()
        // Layout is only requested on change. requestLayout triggers another global layout, and an
        // unconditional request would loop.
        if (valueComputeUsableHeight != usableHeight) {
            contentLayoutParams.height = valueComputeUsableHeight
            contentView.requestLayout()
            usableHeight = valueComputeUsableHeight
        }
    }

    companion object {
        /**
         * Makes the given content view resizeable.
         * @param content The activity's content view.
         */
        fun assistView(content: View) {
            ContentHeightAdjuster(content)
        }

        /**
         * 是否存在底部虚拟键盘
         * @param context
         * @return true 存在
         */
        fun hasNavigationBar(context: Context): Boolean {
            val id: Int = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            // The framework resource gives the default answer.
            var hasNavigationBar = if (id > 0) context.resources.getBoolean(id) else false
            try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val m = systemPropertiesClass.getMethod("get", String::class.java)
                // The qemu.hw.mainkeys property overrides it: "1" means no bar and "0" means a
                // bar. Other values, or any reflection failure, keep the resource answer.
                val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                if ("1" == navBarOverride) {
                    hasNavigationBar = false
                } else if ("0" == navBarOverride) {
                    hasNavigationBar = true
                }
            } catch (e: Exception) {

            }

            return hasNavigationBar
        }
    }


}
