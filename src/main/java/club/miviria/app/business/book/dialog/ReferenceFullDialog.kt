/*
 * Shows a centered dialog with a confirm-delete button and a close button, inset 56 dp on each
 * side. Both button views are looked up lazily from contentView and exposed through public
 * getters. bindViews gives each button a listener that makes it unclickable, dismisses the dialog,
 * and re-enables the button after 350 ms.
 */
package club.miviria.app.business.book.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils

class ReferenceFullDialog : BaseDialogFragment() {

    companion object {

        /**
         * Passes an empty bundle, since the dialog reads no arguments.
         */
        fun newInstance(): ReferenceFullDialog {
            val bundle = Bundle()
            val fragment = ReferenceFullDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_reference_full

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * SizeUtils.dp2px turns 56 dp into pixels, and the same value is used for the left and right
     * insets, with no vertical padding.
     */
    override fun getContentPadding(): Rect {
        val paddingDp = SizeUtils.dp2px(56.0f)
        return Rect(paddingDp, 0, paddingDp, 0)
    }

    /**
     * The lazy delegate caches its first result, including null if it is read before contentView
     * exists, and later reads never look again.
     */
    private val confirmDeleteButtonView by lazy { contentView?.findViewById<View>(R.id.bt_confirm_del) }
    private val closeButtonView by lazy { contentView?.findViewById<View>(R.id.bt_close) }

    fun getCloseButton(): View? = closeButtonView
    fun getConfirmDeleteButton(): View? = confirmDeleteButtonView

    /**
     * Both button listeners are attached in bindViews instead.
     */
    override fun initListeners() {}

    override fun bindViews(view: View?) {
        getConfirmDeleteButton()?.let { confirmDelete ->
            confirmDelete.setOnClickListener(ConfirmClickListener(confirmDelete, 350, this))
        }
        getCloseButton()?.let { close ->
            close.setOnClickListener(CloseClickListener(close, 350, this))
        }
    }

    override fun initData() {}

    /**
     * Does the same steps as the close listener: it locks the button, dismisses the dialog, and
     * posts the re-enable after the delay.
     */
    private class ConfirmClickListener(
        private val target: View,
        private val delay: Long,
        private val dialog: ReferenceFullDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            target.isClickable = false

            dialog.dismiss()

            target.postDelayed(ReferenceFullDialog.EnableClickRunnable(target), delay)
        }
    }

    private class CloseClickListener(
        private val target: View,
        private val delay: Long,
        private val dialog: ReferenceFullDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            target.isClickable = false

            dialog.dismiss()

            target.postDelayed(ReferenceFullDialog.EnableClickRunnable(target), delay)
        }
    }


    /**
     * Shared by both listeners to make the button tappable again once the delay has passed.
     */
    private class EnableClickRunnable(private val target: View) : Runnable {

        override fun run() {
            target.isClickable = true
        }
    }
}
