/*
 * Shows a centered update prompt built from an AppVersionEntity passed in the fragment arguments.
 * initData copies the title and description into the layout and uses forceUpgrade to decide
 * whether the user may leave. When forceUpgrade is true, the dialog cannot be cancelled and the
 * close and later buttons are hidden, which leaves only the confirm button that opens the store
 * listing. After a tap, each button's listener disables that button for 350 ms to drop repeated
 * clicks.
 */
package club.miviria.app.business.notification.dialog

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.common.dpToPx
import app.common.setVisible
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import club.miviria.app.net.entity.AppVersionEntity
import com.blankj.utilcode.util.SizeUtils

class UpdateDialog : BaseDialogFragment() {

    override fun initListeners() {
    }

    override fun getLayoutResId(): Int = R.layout.dialog_notification

    /**
     * Sets only the left and right insets: 56 dp per side in portrait and 100 dp per side in
     * landscape.
     */
    override fun getContentPadding(): Rect {
        val padding = SizeUtils.dp2px(56f)
        return if(isPortrait()){
            Rect(padding, 0, padding, 0)
        }else{
            Rect(dpToPx(100), 0, dpToPx(100), 0)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object Factory {
        /**
         * Stores the entity under "data", the key initData reads, so this factory is how a usable
         * dialog is built.
         */
        fun newInstance(message: AppVersionEntity): UpdateDialog {
            val bundle = Bundle()
            val dialog = UpdateDialog()
            bundle.putSerializable("data", message)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initData() {
        // The cast to a non-null AppVersionEntity throws when the arguments or the "data" entry
        // are missing.
        val appVersionEntity = arguments?.getSerializable("data") as AppVersionEntity
        titleView?.text = appVersionEntity.title
        contentTextView?.text = appVersionEntity.description
        // When forceUpgrade is true, back presses and outside taps no longer dismiss, and hiding
        // close and later below removes the two in-dialog exits as well. When it is false, all of
        // these paths stay open.
        isCancelable = !appVersionEntity.forceUpgrade
        closeButton?.setVisible(!appVersionEntity.forceUpgrade)
        laterButton?.setVisible(!appVersionEntity.forceUpgrade)
    }

    /**
     * Lookups are lazy and keep their first result, null included, so they depend on contentView
     * existing when first read.
     */
    private val confirmButton: View? by lazy {
        contentView?.findViewById<View>(R.id.bt_confirm_del)
    }

    private val closeButton: View? by lazy {
        contentView?.findViewById<View>(R.id.bt_close)
    }

    private val laterButton: TextView? by lazy {
        contentView?.findViewById<TextView>(R.id.bt_later)
    }

    private val titleView: TextView? by lazy {
        contentView?.findViewById<TextView>(R.id.tv_del_confirm)
    }

    private val contentTextView: TextView? by lazy {
        contentView?.findViewById<TextView>(R.id.tv_content)
    }

    override fun bindViews(view: View?) {
        // Each !! runs only after a successful safe call, so it only ever sees a view that was
        // found.
        confirmButton?.setOnClickListener(StoreClickListener(confirmButton!!, 350L, this))
        closeButton?.setOnClickListener(CloseClickListener(closeButton!!, 350L, this))
        laterButton?.setOnClickListener(LaterClickListener(laterButton!!, 350L, this))
    }

    /**
     * The intent uses a market: URI and is limited to the com.android.vending package. If that app
     * is missing, startActivity throws and the catch shows a short toast instead. If activity is
     * null, nothing starts and no toast appears.
     */
    private fun jumpToStore() {
        try {
            val uri = Uri.parse("market://details?id=club.miviria.app")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.startActivity(intent)
        } catch (anfe: Exception) {
            Toast.makeText(context, "unfound GooglePlay", Toast.LENGTH_SHORT).show()
        }
    }

    class StoreClickListener(
        private val button: View, private val delayMillis: Long, private val dialog: UpdateDialog
    ) : View.OnClickListener {
        /**
         * Unlike the other two listeners, this one does not dismiss, so the dialog stays open
         * after the store opens. With a forced upgrade it is still the only action when the user
         * returns.
         */
        override fun onClick(v: View) {
            // 禁用按钮防止重复点击
            button.isClickable = false
            dialog.jumpToStore()
            // 延迟恢复按钮状态
            button.postDelayed(StoreReenableRunnable(button), delayMillis)
        }

        class StoreReenableRunnable(
            private val button: View
        ) : Runnable {
            override fun run() {
                // 重新启用按钮
                button.isClickable = true
            }
        }
    }

    class CloseClickListener(
        private val button: View, private val delayMillis: Long, private val dialog: UpdateDialog
    ) : View.OnClickListener {
        /**
         * Close and later behave the same way: each dismisses the dialog and re-enables its own
         * button after the delay.
         */
        override fun onClick(v: View) {
            // 禁用按钮防止重复点击
            button.isClickable = false
            dialog.dismiss()
            // 延迟恢复按钮状态
            button.postDelayed(CloseReenableRunnable(button), delayMillis)
        }

        class CloseReenableRunnable(
            private val button: View
        ) : Runnable {
            override fun run() {
                // 重新启用按钮
                button.isClickable = true
            }
        }
    }

    class LaterClickListener(
        private val button: View, private val delayMillis: Long, private val dialog: UpdateDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // 禁用按钮防止重复点击
            button.isClickable = false
            dialog.dismiss()
            // 延迟恢复按钮状态
            button.postDelayed(LaterReenableRunnable(button), delayMillis)
        }

        class LaterReenableRunnable(
            private val button: View
        ) : Runnable {
            override fun run() {
                // 重新启用按钮
                button.isClickable = true
            }
        }
    }
}
