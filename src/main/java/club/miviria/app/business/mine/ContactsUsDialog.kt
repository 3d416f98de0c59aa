/*
 * Shows a centered contact dialog with 56 dp of side padding. Both of its buttons simply dismiss
 * it, and each ignores repeat taps for 350 ms.
 */
package club.miviria.app.business.mine

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils

class ContactsUsDialog : BaseDialogFragment() {
    private val loginNextView by lazy { contentView?.findViewById<View>(R.id.bt_login_next) }
    private val closeView by lazy { contentView?.findViewById<View>(R.id.bt_close) }

    override fun getContentPadding(): Rect {
        // Converted from dp to pixels so the inset scales with screen density; only the left and
        // right sides are padded.
        val hPadding = SizeUtils.dp2px(56f)
        return Rect(hPadding, 0, hPadding, 0)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_contacts
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initListeners() {
    }

    override fun initData() {

    }

    override fun bindViews(view: View?) {
        loginNextView?.setOnClickListener {
            // Re-enabled by the delayed post after dismissal, so a double tap cannot dismiss
            // twice; the close button below uses the same pattern.
            loginNextView?.isClickable = false
            dismiss()
            loginNextView?.postDelayed({
                loginNextView?.isClickable = true
            }, 350)
        }
        closeView?.setOnClickListener {
            closeView?.isClickable = false
            dismiss()
            closeView?.postDelayed({
                closeView?.isClickable = true
            }, 350)
        }
    }

    companion object Factory {
        /**
         * Uses the same empty-Bundle factory as the language dialog, and no arguments are read.
         */
        fun createInstance(): ContactsUsDialog {
            val args = Bundle()
            val dialog = ContactsUsDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
