/*
 * Receives the clicked view from BaseDialog's listener just before the dialog is dismissed.
 */
package app.ui.dialog

import android.view.View

interface ClickCallback {
    fun onClick(v: View)
}
