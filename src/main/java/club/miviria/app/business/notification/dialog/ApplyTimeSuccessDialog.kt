/*
 * Shows a centered dialog that summarizes a time request from a NotificationEntity passed through
 * the fragment arguments. newInstance stores the entity, and initData reads it back to fill in the
 * remaining hours, the requested hours and a formatted update time. bindViews attaches listeners
 * that close the dialog. Views are looked up lazily from contentView, so they should first be read
 * only after the layout exists.
 */
package club.miviria.app.business.notification.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.common.dpToPx
import app.common.formatUpToTwoDecimals
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import club.miviria.app.net.entity.NotificationEntity
import com.blankj.utilcode.util.SizeUtils
import app.books.util.DateUtils

class ApplyTimeSuccessDialog : BaseDialogFragment() {

    override fun initListeners() {
    }

    override fun getLayoutResId(): Int = R.layout.dialog_apply_time_success

    /**
     * Sets only the left and right insets: 46 dp per side in portrait and 100 dp per side in
     * landscape. Top and bottom stay at 0.
     */
    override fun getContentPadding(): Rect {
        val padding = SizeUtils.dp2px(46f)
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
         * The key "data" must match the one initData reads, so a dialog built any other way has no
         * entity to show.
         */
        fun newInstance(notificationEntity: NotificationEntity): ApplyTimeSuccessDialog {
            val bundle = Bundle().apply {
                putSerializable("data", notificationEntity)
            }
            return ApplyTimeSuccessDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun initData() {
        // If the arguments or the "data" entry are missing, the cast to a non-null
        // NotificationEntity throws. The dialog only works when it is created through newInstance.
        val notification = arguments?.getSerializable("data") as NotificationEntity
        val applyBean = notification.meta
        // Seconds become fractional hours: "7200" gives 2 and "5400" gives 1.5. A null
        // value counts as "0", and a non-numeric string throws.
        leaveTimeView?.text = getString(R.string.apply_hours, ((notification.leftTime ?: "0").toInt() / 3600.0).formatUpToTwoDecimals())
        // Applies the same seconds-to-hours conversion to the requested time.
        applyTimeView?.text = getString(R.string.apply_hours, ((notification.time ?: "0").toInt() / 3600.0).formatUpToTwoDecimals())
        applyCurrentTimeView?.text = DateUtils.formatTimestamp(notification.updatedAt)
    }

    /**
     * Each lazy lookup caches its first result, including null if contentView is not set yet, and
     * never searches again.
     */
    private val confirmButton: View? by lazy {
        contentView?.findViewById<View>(R.id.bt_confirm_del)
    }

    private val closeButton: View? by lazy {
        contentView?.findViewById<View>(R.id.bt_close)
    }

    private val leaveTimeView: TextView? by lazy {
        contentView?.findViewById<TextView>(R.id.tv_leave_time)
    }

    private val applyTimeView: TextView? by lazy {
        contentView?.findViewById<TextView>(R.id.tv_apply_time)
    }

    private val applyCurrentTimeView: TextView? by lazy {
        contentView?.findViewById<TextView>(R.id.tv_apply_current_time)
    }

    override fun bindViews(view: View?) {
        // The !! only runs after the safe call has found the button, so it cannot fail here. Both
        // buttons use the same 350 ms lock-out.
        confirmButton?.setOnClickListener(ConfirmClickListener(confirmButton!!, 350L, this))
        closeButton?.setOnClickListener(CloseClickListener(closeButton!!, 350L, this))
    }

    class ConfirmClickListener(
        private val button: View, private val delayMillis: Long, private val dialog: ApplyTimeSuccessDialog
    ) : View.OnClickListener {
        /**
         * Dismisses first, then re-enables the button after delayMillis, so a second tap within
         * that window does not call dismiss again.
         */
        override fun onClick(v: View) {
            // 禁用按钮防止重复点击
            button.isClickable = false
            dialog.dismiss()
            // 延迟恢复按钮状态
            button.postDelayed(ConfirmReenableRunnable(button), delayMillis)
        }

        class ConfirmReenableRunnable(
            private val button: View
        ) : Runnable {
            override fun run() {
                // 重新启用按钮
                button.isClickable = true
            }
        }
    }

    class CloseClickListener(
        private val button: View, private val delayMillis: Long, private val dialog: ApplyTimeSuccessDialog
    ) : View.OnClickListener {
        /**
         * Behaves the same as ConfirmClickListener, since both buttons only close the dialog.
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

}
