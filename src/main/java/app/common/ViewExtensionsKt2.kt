/*
 * View helpers for click throttling, visibility changes, inflation and finding the hosting
 * AppCompatActivity. Both click helpers block repeat taps by clearing isClickable and posting a
 * runnable that restores it.
 */
package app.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper

/**
 * 设置防抖点击监听器（默认时间间隔：350ms）
 * @receiver 要设置点击监听器的View
 * @param interval 防抖时间间隔（默认350ms）
 * @param onClick 点击事件回调
 */
fun View.setDebounceClickListener(
    interval: Long = 350L,
    onClick: (View) -> Unit
) {
    this.setOnClickListener(DebounceClickListener(this, onClick, interval))
}

/**
 * 设置单击防抖
 */
fun View.setSingleClickListener(onSingleClickListener: ViewCallback) {
    // The view stays unclickable for a fixed 350 ms; the callback is skipped when null.
    setOnClickListener {
        this.setClickable(false)
        onSingleClickListener?.onViewReady(this)
        this.postDelayed(SingleClickReenableRunnable(this), 350)
    }
}
fun View.getActivity(): AppCompatActivity? = findActivity(this.context)
/**
 * Unwraps both ContextThemeWrapper kinds through baseContext until an AppCompatActivity appears;
 * any other context, including null, yields null.
 */
fun findActivity(context: Context?): AppCompatActivity? = when (context) {
    is AppCompatActivity -> context
    is ContextThemeWrapper -> findActivity(context.baseContext)
    is android.view.ContextThemeWrapper -> findActivity(context.baseContext)
    else -> null
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * With a parent, inflate attaches the new view to it and returns the parent rather than the new
 * view.
 */
fun View.inflateView(@LayoutRes layoutResId: Int, parentGroup: ViewGroup? = null): View {
    return LayoutInflater.from(context).inflate(layoutResId, parentGroup)
}

fun View.setVisible(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisibleOrInvisible(showView: Boolean) {
    // Assigns only when the visibility actually changes; a GONE view asked to hide stays GONE.
    if (showView && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!showView && this.visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun dpToPx(dp: Number): Int = dp.dpToPx()

/**
 * Null entries are skipped.
 */
fun hide(vararg views: View?) = views.forEach { it?.hide() }

fun show(vararg views: View?) = views.forEach { it?.show() }
