/*
 * Shows a centered dialog for a rejected application. newInstance stores a NotificationEntity in
 * the arguments, initData fills the leave hours, applied hours, rejection remarks and application
 * time from its meta, and bindViews wires the confirm and close buttons to dismiss. The remarks
 * block is shown only when remarks hold text. View lookups are lazy on contentView, so they must
 * first run after the layout is inflated.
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
import app.common.formatUpToTwoDecimals
import app.common.hide
import app.common.show
import club.miviria.app.net.entity.NotificationEntity
import com.blankj.utilcode.util.SizeUtils

/**
 * 申请失败弹窗
 */
class ApplyTimeFailDialog : BaseDialogFragment() {
    companion object Factory {

        /**
         * The entity travels in the arguments under "data", the same key initData reads.
         */
        fun newInstance(notificationEntity: NotificationEntity): ApplyTimeFailDialog {
            val dialog = ApplyTimeFailDialog();
            dialog.arguments = Bundle().apply {
                putSerializable("data", notificationEntity)
            }
            return dialog;
        }
    }

    private val confirmButton by lazy {
        contentView?.findViewById<View>(R.id.bt_confirm_del)
    }
    private val closeButton by lazy {
        contentView?.findViewById<View>(
            R.id.bt_close
        )
    }
    private val leaveTimeText by lazy {
        contentView?.findViewById<TextView>(
            R.id.tv_leave_time
        )
    }

    private val applyTimeText by lazy {
        contentView?.findViewById<TextView>(
            R.id.tv_apply_time
        )
    }

    private val applyReasonText by lazy {
        contentView?.findViewById<TextView>(
            R.id.tv_apply_resion
        )
    }

    private val rejustLayout by lazy {
        contentView?.findViewById<View>(
            R.id.ll_rejust
        )
    }
    private val applyCurrentTimeText by lazy {
        contentView?.findViewById<TextView>(
            R.id.tv_apply_current_time
        )
    }

    override fun getLayoutResId() = R.layout.dialog_apply_time_fail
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
        // The non-null cast throws if the arguments or the "data" entry are missing.
        val entity = (arguments?.getSerializable("data")) as NotificationEntity

        // When meta is null, none of the texts below are set.
        entity.meta?.also { meta ->
            leaveTimeText?.text =
                getString(R.string.apply_hours, (meta.leftTime / 3600.0).formatUpToTwoDecimals())
            applyTimeText?.text =
                getString(R.string.apply_hours, (Integer.parseInt(meta.time) / 3600.0).formatUpToTwoDecimals())
            applyReasonText?.text = meta.remarks ?: ""
            applyCurrentTimeText?.text =
                DateUtils.instance.formatEpochSeconds((meta.applicateAt).toDouble())

        }

        // 没有驳回原因时隐藏原因区域
        if (entity.meta?.remarks == null || entity.meta?.remarks?.isEmpty() == true) {
            // A null meta gives null remarks, so the block is also hidden when meta is absent. A
            // remarks string made only of spaces is not empty and stays shown.
            rejustLayout?.hide();
        } else {
            rejustLayout?.show()
        }


    }

    override fun initListeners() {

    }

    override fun bindViews(view: View?) {
        // 点击后 350ms 内禁止再次点击
        confirmButton?.apply {
            // Clickability is cleared before dismiss and restored after 350 ms by a runnable
            // posted on the button's own view.
            setOnClickListener {
                confirmButton?.isClickable = false
                dismiss()
                postDelayed({ confirmButton?.isClickable = true }, 350)
            }
        }

        // Close mirrors confirm: both only dismiss and pass nothing back to the caller.
        closeButton?.apply {
            setOnClickListener {
                closeButton?.isClickable = false
                dismiss()
                postDelayed({ closeButton?.isClickable = true }, 350)
            }
        }
    }
}
