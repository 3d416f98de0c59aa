/*
 * Centred dialog, padded 56 dp left and right, whose two buttons both dismiss it. bindViews
 * attaches one listener per button. Each listener disables its button, dismisses the dialog and
 * posts a runnable that makes the button clickable again after 350 ms. The button views are looked
 * up lazily from contentView, so they must first be read after the content view exists.
 */
package club.miviria.app.business.login.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils

/**
 * 设置新密码成功弹窗
 */
class SetNewPasswordSuccessDialog : BaseDialogFragment() {

    companion object {
        /**
         * The arguments are an empty Bundle; the dialog takes no parameters.
         */
        fun newInstance() = SetNewPasswordSuccessDialog().apply {
            arguments = Bundle()
        }
    }

    /**
     * Kotlin lazy keeps its first result, so a read before contentView is set would store null for
     * good and leave the button unbound.
     */
    private val nextButtonLazy   = lazy { contentView?.findViewById<View>(R.id.bt_login_next) }
    private val closeButtonLazy  = lazy { contentView?.findViewById<View>(R.id.bt_close) }

    private val nextButton by nextButtonLazy
    private val closeButton by closeButtonLazy

    override fun getLayoutResId(): Int = R.layout.dialog_set_new_password_success

    override fun getContentPadding(): Rect {
        val padding = SizeUtils.dp2px(56f)
        return Rect(padding, 0, padding, 0)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initData() {
    }

    override fun bindViews(rootView: View?) {
        // If the button is missing, the safe call skips the whole listener and the close button is
        // still bound. The elvis return is only there for the compiler, since a lazily delegated
        // property cannot be smart-cast.
        nextButton?.setOnClickListener(
            NextButtonClickListener(
                button = nextButton ?: return,
                reEnableDelayMillis = 350L,
                dialog = this
            )
        )

        closeButton?.setOnClickListener(
            CloseButtonClickListener(
                button = closeButton ?: return,
                reEnableDelayMillis = 350L,
                dialog = this
            )
        )
    }

    override fun initListeners() {

    }

    /**
     * 下一步按钮的点击监听器：防抖并关闭弹窗
     */
    private class NextButtonClickListener(
        private val button: View,
        private val reEnableDelayMillis: Long,
        private val dialog: SetNewPasswordSuccessDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Clearing clickability first stops further taps from firing dismiss again while the
            // dialog closes.
            button.isClickable = false
            dialog.dismiss()
            button.postDelayed(ReenableNextClickRunnable(button), reEnableDelayMillis)
        }

        /**
         * 延迟恢复可点击的任务
         */
        private class ReenableNextClickRunnable(private val button: View) : Runnable {
            override fun run() { button.isClickable = true }
        }
    }

    /**
     * 关闭按钮的点击监听器：防抖并关闭弹窗
     */
    private class CloseButtonClickListener(
        private val button: View,
        private val reEnableDelayMillis: Long,
        private val dialog: SetNewPasswordSuccessDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            button.isClickable = false
            dialog.dismiss()
            button.postDelayed(ReenableCloseClickRunnable(button), reEnableDelayMillis)
        }

        /**
         * 延迟恢复可点击的任务
         */
        private class ReenableCloseClickRunnable(private val button: View) : Runnable {
            override fun run() { button.isClickable = true }
        }
    }
}
