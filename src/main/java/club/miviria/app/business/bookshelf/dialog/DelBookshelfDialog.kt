/*
 * Shows a centered confirmation dialog for a bookshelf deletion, with a caller-supplied styled
 * message and confirm, close and cancel buttons. The message travels through the fragment
 * arguments set in newInstance and is read back lazily when views are bound. Each button has its
 * own listener that makes the button unclickable and dismisses the dialog, with confirm first
 * notifying the registered OnDelBookshelfListener. The listener then posts a runnable that makes
 * the button clickable again after 350 ms.
 */
package club.miviria.app.business.bookshelf.dialog

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.TextView

import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment

import com.blankj.utilcode.util.SizeUtils

class DelBookshelfDialog : BaseDialogFragment() {
    companion object DelBookshelfDialogFactory {
        /**
         * The text is stored in arguments under "name", the key paramName reads back.
         */
        fun newInstance(name: SpannableStringBuilder): DelBookshelfDialog {
            val args = Bundle().apply {
                putCharSequence(
                    "name",
                    name
                )
            }
            val fragment = DelBookshelfDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each lookup runs once on first access and the result is cached, so these must not be read
     * before contentView is inflated.
     */
    private val btConfirmDel:View?  by lazy { contentView?.findViewById(R.id.bt_confirm_del) }
    private val btClose:View?  by lazy { contentView?.findViewById(R.id.bt_close) }
    private val btCancel:View?  by lazy { contentView?.findViewById(R.id.bt_cancel) }
    private val tvDelConfirm:TextView?  by lazy { contentView?.findViewById(R.id.tv_del_confirm) }
    /**
     * Requires construction through newInstance: a missing "name" argument makes the cast throw on
     * first access.
     */
    private val paramName:SpannableStringBuilder by lazy { SpannableStringBuilder(arguments?.getCharSequence("name") as CharSequence)  }
    override fun getContentPadding(): Rect {
        // Converts 56 dp to pixels for the left and right insets; top and bottom stay 0.
        val padding = SizeUtils.dp2px(56F)
        return Rect(padding, 0, padding, 0)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_del_bookshelf
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun bindViews(view: View?) {
        // The literal 350 is taken as the Long delay; all three buttons share the same 350 ms
        // window.
        btConfirmDel?.setOnClickListener(ConfirmClickListener(btConfirmDel!!,350,this))
        btClose?.setOnClickListener(CloseClickListener(btClose!!, 350L, this))
        btCancel?.setOnClickListener(CancelClickListener(btCancel!!, 350L, this))
        tvDelConfirm?.text = paramName
    }

    interface OnDelBookshelfListener {
        fun onConfirmDelete()
    }

    private var delBookshelfListener: OnDelBookshelfListener? = null

    fun setOnDelBookshelfListener(onDelBookshelfDialog: OnDelBookshelfListener) {
        delBookshelfListener = onDelBookshelfDialog
    }

    /**
     * 各种点击监听
     */
    private class ConfirmClickListener(
        val button: View,
        val delayMillis: Long,
        val dialog: DelBookshelfDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 实现防抖逻辑：立即禁用按钮，delayMillis 后重新启用
            button.isClickable = false
            // The listener runs before dismiss, while the dialog is still showing.
            dialog.delBookshelfListener?.onConfirmDelete()
            dialog.dismiss()
            // Until this runnable runs, the button is unclickable, which keeps repeated taps from
            // reaching onClick and calling onConfirmDelete again.
            button.postDelayed(ConfirmReenableRunnable(button), delayMillis)
        }

        private class ConfirmReenableRunnable(private val view: View) :
            Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class CloseClickListener(
        val button: View,
        val delayMillis: Long,
        val dialog: DelBookshelfDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 实现防抖逻辑：立即禁用按钮，delayMillis 后重新启用
            button.isClickable = false
            // Same debounce as confirm, but it only dismisses; no listener is told, so closing
            // leaves the bookshelf unchanged.
            dialog.dismiss()
            button.postDelayed(CloseReenableRunnable(button), delayMillis)
        }

        private class CloseReenableRunnable(private val view: View) :
            Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class CancelClickListener(
        val button: View,
        val delayMillis: Long,
        val dialog: DelBookshelfDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 实现防抖逻辑：立即禁用按钮，delayMillis 后重新启用
            button.isClickable = false
            // Behaves exactly like the close button.
            dialog.dismiss()
            button.postDelayed(CancelReenableRunnable(button), delayMillis)
        }

        private class CancelReenableRunnable(private val view: View) :
            Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
