/*
 * Fragment counterpart of the activity base: a lazily created loading dialog that showLoading
 * shows and dismissLoading closes only when it is showing, plus an error toast keyed by code.
 */
package club.miviria.app.base2

import android.content.res.Configuration
import androidx.annotation.LayoutRes
import com.miviria.baseapp.BaseFragment
import app.ui.LoadingDialog
import app.ui.ToastHelper
import club.miviria.app.R

abstract class CommonBaseFragment @JvmOverloads constructor(
    @LayoutRes layoutId: Int = 0
) : BaseFragment(layoutId) {

    /**
     * requireContext throws when the fragment is not attached, so the first read of loadingDialog
     * must happen while attached; later reads reuse the same dialog.
     */
    private val loadingDialogLazy = lazy {
        LoadingDialog(requireContext())
    }

    fun toggleLoading(show: Boolean){
        if(show){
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

    fun isPortrait(): Boolean {
        return resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun showToast(code: Int, msg: String?) {
        // Codes -10 and -11 map to the network error string. Other codes show msg.
        when (code) {
            -10, -11 -> {
                ToastHelper.showErrorToast(getString(R.string.network_error))
            }

            else -> {
                ToastHelper.showErrorToast(msg)
            }
        }
    }

    /**
     * dismissLoading reads this too, so calling it before any showLoading still builds the dialog.
     */
    val loadingDialog by loadingDialogLazy
}
