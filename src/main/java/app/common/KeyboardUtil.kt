/*
 * Shows or hides the soft keyboard for a view through the system input method service, and does
 * nothing for a null view. KeyboardUtilHolder forwards to the same two calls.
 */
package app.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    fun showKeyboard(view: View?) {
        view ?: return
        // Focus comes first so the keyboard has a view to serve.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View?) {
        view ?: return
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    object KeyboardUtilHolder {
        fun showSoftInput(view: View?) = showKeyboard(view)

        fun hideSoftInput(view: View?) = hideKeyboard(view)
    }
}
