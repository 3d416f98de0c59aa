/*
 * Shows a centered dialog for an approved application. newInstance stores a NotificationEntity in
 * the arguments, initData reads it back and fills the hour and timestamp texts from its meta, and
 * bindViews wires two buttons that both dismiss. Every view reference is resolved lazily from
 * contentView, so none may be read before the base class has inflated the layout.
 */
package club.miviria.app.business.notification.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import app.books.util.DateUtils
import app.common.dpToPx
import app.common.formatTwoDecimalsDouble
import app.common.formatTwoDecimalsFloat
import app.common.hide
import app.common.show
import club.miviria.app.net.entity.NotificationEntity
import com.blankj.utilcode.util.SizeUtils

/**
 * 申请成功弹窗
 */
class ApplicationSuccessDialog : BaseDialogFragment() {
    companion object Factory {

        /**
         * The entity travels in the fragment arguments under "data", the same key initData reads
         * back.
         */
        fun newInstance(notificationEntity: NotificationEntity): ApplicationSuccessDialog {
            val dialog = ApplicationSuccessDialog();
            dialog.arguments = Bundle().apply {
                putSerializable("data", notificationEntity)
            }
            return dialog;
        }
    }

    /**
     * Each lazy lookup caches its first result, including null if contentView is still unset when
     * the property is first read.
     */
    private val confirmButton by lazy { contentView?.findViewById<View>(R.id.bt_confirm_del) }
    private val leaveTimeText by lazy { contentView?.findViewById<TextView>(R.id.tv_leave_time) }
    private val applyTimeText by lazy { contentView?.findViewById<TextView>(R.id.tv_apply_time) }
    private val changeTimeText by lazy { contentView?.findViewById<TextView>(R.id.tv_change_time) }
    private val changeTimeLayout by lazy { contentView?.findViewById<View>(R.id.ll_change_time) }

    private val applyCurrentTimeText by lazy {
        contentView?.findViewById<TextView>(
            R.id.tv_apply_current_time
        )
    }

    private val nowTimeText by lazy {
        contentView?.findViewById<TextView>(
            R.id.tv_now_time
        )
    }

    private val closeButton by lazy {
        contentView?.findViewById<View>(
            R.id.bt_close
        )
    }

    override fun getLayoutResId() = R.layout.dialog_application_success
    override fun getGravity() = Gravity.CENTER

    override fun getContentPadding() : Rect{
        val horizontalPadding = SizeUtils.dp2px(46.0F);

        // Portrait pads both sides by SizeUtils.dp2px(46.0F); landscape uses dpToPx(100) per side.
        return if (isPortrait()) {
            Rect(
                horizontalPadding, 0, horizontalPadding, 0
            )
        } else {
            Rect(
                dpToPx(100),
                0,
                dpToPx(100),
                0
            )
        }
    }


    override fun initData() {
        // The cast to a non-null type throws when the arguments or the "data" entry are missing,
        // so the dialog must be built through newInstance.
        val entity: NotificationEntity = (arguments?.getSerializable("data")) as NotificationEntity

        // Durations in meta are seconds divided by 3600 to get hours: a time of "5400" gives 1.5
        // before formatting. Integer.parseInt throws if time is not an integer string. When meta
        // is null, no text is set.
        entity.meta?.also { meta ->

            applyTimeText?.text =
                getString(R.string.apply_hours, (Integer.parseInt(meta.time) / 3600F).formatTwoDecimalsFloat())
            changeTimeText?.text = getString(
                R.string.apply_hours,
                (meta.approvalTime / 3600F).formatTwoDecimalsDouble()
            )
            nowTimeText?.text =
                getString(R.string.apply_hours, (meta.leftTime / 3600F).formatTwoDecimalsFloat())
            applyCurrentTimeText?.text =
                DateUtils.instance.formatEpochSeconds((meta.applicateAt).toDouble())
        }

        // 审批时长与申请时长一致时隐藏变更时长
        if (entity.meta?.approvalTime?.toInt() == entity.meta?.time?.toInt()) {
            // Both sides are truncated to Int before comparing, so an approvalTime of 3600.7 and a
            // time of "3600" count as equal. A null meta makes both sides null, which also hides
            // the row.
            changeTimeLayout?.hide()
        } else {
            changeTimeLayout?.show()
        }


    }

    override fun initListeners() {
    }

    override fun bindViews(view: View?) {
        // 点击后 350ms 内禁止再次点击
        confirmButton?.apply {
            setOnClickListener {
                // Clickability is cleared before dismiss and set back after 350 ms by a runnable
                // posted on the button itself.
                confirmButton?.isClickable = false
                dismiss()
                postDelayed({ confirmButton?.isClickable = true }, 350)
            }
        }

        // Close behaves exactly like confirm: both only dismiss and pass no result back.
        closeButton?.apply {
            setOnClickListener {
                closeButton?.isClickable = false
                dismiss()
                postDelayed({ closeButton?.isClickable = true }, 350)
            }
        }
    }
}
