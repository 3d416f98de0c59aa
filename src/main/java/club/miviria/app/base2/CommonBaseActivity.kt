/*
 * Base activity that registers itself with AppManager, wires the shared title bar's close button
 * to finish(), and owns one lazily built loading dialog that showLoading and dismissLoading
 * toggle.
 */
package club.miviria.app.base2

import android.content.res.Configuration
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ui.LoadingDialog
import app.ui.ToastHelper
import club.miviria.app.R
import com.miviria.baseapp.BaseActivity
import manager.AppManager

abstract class CommonBaseActivity @JvmOverloads constructor(
    @LayoutRes layoutId: Int = 0
) : BaseActivity(layoutId) {

    /**
     * Each view is looked up on first access, and findViewById returns null when the layout has no
     * such id, hence the ?. calls below.
     */
    private val imgClose by lazy { findViewById<ImageView>(R.id.img_title_close) }
    private val tvTitleName by lazy { findViewById<TextView>(R.id.tv_title_name) }
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun initIntent() {
        super.initIntent()
        AppManager.getInstance().addActivity(this)
    }

    override fun initView() {
        super.initView()
        imgClose?.setOnClickListener { finish() }
    }

    override fun initObserve() {
        super.initObserve()
    }

    fun setTitleName(titleRes: Int) {
        tvTitleName?.setText(titleRes)
    }

    fun setTitleName(title: String?) {
        tvTitleName?.text = title
    }

    fun isPortrait(): Boolean {
        return resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * true shows the dialog; false dismisses it, but only if it is showing.
     */
    fun showLoading(isLoading: Boolean){
        if(isLoading){
            showLoading()
        }else{
            dismissLoading()
        }
    }

    fun showLoading() {
        loadingDialog.showDialog()
    }

    fun dismissLoading() {
        // The dismiss is skipped when the dialog is not showing.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    fun showToast(code: Int, msg: String?) {
        // Codes -10 and -11 ignore msg and show the network_error string; any other code shows msg
        // as given.
        when (code) {
            -10, -11 -> ToastHelper.showErrorToast(getString(R.string.network_error))
            else -> ToastHelper.showErrorToast(msg)
        }
    }
}
