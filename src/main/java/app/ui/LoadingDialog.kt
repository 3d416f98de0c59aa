/*
 * Dialog that only supplies its loading layout to BaseDialog, adding no view setup of its own.
 */
package app.ui

import android.content.Context

import club.miviria.app.R

import app.ui.dialog.BaseDialog

class LoadingDialog(context: Context): BaseDialog(context) {
    override fun initViews() {
        super.initViews()
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_loading2
    }
}
