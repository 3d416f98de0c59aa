/*
 * View extensions for dp/px conversion, soft-keyboard control and registering listeners with
 * Kotlin lambdas. The keyboard helpers obtain the InputMethodManager through getInputMethodManager
 * from the services file. Most listener helpers pass the lambda straight to the setter by SAM
 * conversion, while the SeekBar, scroll and text helpers wrap it in an object that forwards only
 * one callback.
 */
package app.util6

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar

val View.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

/**
 * Adding 0.5 before toInt truncation rounds to nearest for positive values: at density 1.5, 3 dp
 * gives 4.5 + 0.5 = 5.0, so 5 px.
 */
fun View.dipToPx(dp: Int) = (dp * displayMetrics.density + 0.5).toInt()

/**
 * Inverse of dipToPx: at density 1.5, 5 px gives 3.33 + 0.5 = 3.83, truncated to 3 dp.
 */
fun View.pxToDip(px: Int) = (px / displayMetrics.density + 0.5).toInt()

// Conversions based on the system-wide display density
val Float.dpToPx get() = Math.round(this * (Resources.getSystem().displayMetrics.densityDpi / 160f))
/**
 * These use Resources.getSystem(), not a view's resources, so they work without a View; densityDpi
 * / 160 is the scale, e.g. 420 dpi gives 2.625 and 10 dp rounds 26.25 to 26 px.
 */
val Int.dpToPxInt get() = Math.round(this * (Resources.getSystem().displayMetrics.densityDpi / 160f))
val Float.pxToDp get() = Math.round(this / (Resources.getSystem().displayMetrics.densityDpi / 160f))
val Int.pxToDpInt get() = Math.round(this / (Resources.getSystem().displayMetrics.densityDpi / 160f))

fun View.hideKeyboard() {
    // Uses this view's window token, so the view should be attached to a window when this is
    // called.
    context.getInputMethodManager().hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard() {
    // The keyboard is requested only when the EditText actually takes focus; if requestFocus
    // fails, nothing happens.
    if (requestFocus())
        context.getInputMethodManager().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.toggleKeyboard() {
    if (requestFocus())
        // Flags 0 toggle the keyboard without forcing it, and only after this field takes focus.
        context.getInputMethodManager().toggleSoftInput(0, 0)
}

fun CompoundButton.setOnCheckedChangeHandler(handler: (CompoundButton, Boolean) -> Unit) =
    setOnCheckedChangeListener(handler)

fun View.setOnClickHandler(handler: (View) -> Unit) =
    setOnClickListener(handler)

fun View.setOnFocusChangeHandler(handler: (View, Boolean) -> Unit) {
    setOnFocusChangeListener(handler)
}

fun AdapterView<*>.setOnItemClickHandler(handler: (AdapterView<*>, View, Int, Long) -> Unit) {
    setOnItemClickListener(handler)
}

/**
 * The lambda's Boolean result is returned to the framework; true marks the key event as consumed.
 */
fun View.setOnKeyHandler(handler: (View, Int, KeyEvent) -> Boolean) =
    setOnKeyListener(handler)

fun View.setOnLongClickHandler(handler: (View) -> Boolean) =
    setOnLongClickListener(handler)

fun SeekBar.setOnSeekBarChangeHandler(handler: (SeekBar, Int, Boolean) -> Unit) {
    // Only progress changes reach the handler; the other SeekBar callbacks are not forwarded to
    // it.
    setOnSeekBarChangeListener(object : OnSeekBarChangeAdapter() {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            super.onProgressChanged(seekBar, progress, fromUser)
            handler(seekBar, progress, fromUser)
        }
    })
}

fun <T: AbsListView> T.setOnScrollHandler(handler: (View, Int) -> Unit) {
    setOnScrollListener(object : AbsListView.OnScrollListener {
        // Only scroll-state changes reach the handler; per-frame onScroll updates are ignored.
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = handler(view, scrollState)
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) { }
    })
}

fun EditText.setOnTextChangedHandler(handler: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
    // addTextChangedListener adds a watcher rather than replacing one, so calling this twice on
    // one field runs both handlers on every change.
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handler(s, start, before, count)
        }
    })
}

fun View.setOnTouchHandler(handler: (View, MotionEvent) -> Boolean) {
    // The lambda's Boolean result is returned as the listener's result; true consumes the touch
    // event.
    setOnTouchListener(handler)
}
