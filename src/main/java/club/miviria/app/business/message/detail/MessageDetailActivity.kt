/*
 * Shows the detail screen for one notification and picks which of three views to show: the
 * apply-time form, the plain message detail, or the application-status panel. The choice depends
 * on the notification type and on the application status the view model returns. initData sends
 * read and detail intents, and initObserve turns each ViewState into a loading indicator, a toast,
 * a confirmation dialog or a change of view visibility. initView connects the apply form so that a
 * chosen hour count becomes an ApplyTime intent. Every intent is keyed by the injected
 * notification's id, which falls back to 0.
 */
package club.miviria.app.business.message.detail

import android.view.View
import androidx.activity.viewModels
import app.books.util.DateUtils
import app.ui.dialog.ApplyTimeDialog
import app.ui.dialog.ClickCallback
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.message.list.widget.ApplyTimeView
import club.miviria.app.business.message.list.widget.MessageApplyTimeSuccessView
import club.miviria.app.business.message.list.widget.MessageDetailView
import club.miviria.app.net.entity.NotificationEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.hide
import app.common.show
import listener.OnApplyTimeListener

@Route(path = "/app/MessageDetailActivity")
class MessageDetailActivity :
    CommonBaseActivity(R.layout.activity_message_detail) {

    /**
     * ARouter fills this from the "key_message_entity" extra, but it may stay null; then every
     * intent carries id 0 and showViewsByStatus shows nothing.
     */
    @JvmField
    @Autowired(name = "key_message_entity")
    var notificationEntity: NotificationEntity? = null


    private val messageDetailView by lazy { findViewById<MessageDetailView>(R.id.message_detail_view) }
    private val applyTimeView by lazy { findViewById<ApplyTimeView>(R.id.apply_time_view) }
    private val applyTimeSuccessView by lazy { findViewById<MessageApplyTimeSuccessView>(R.id.message_apply_time_success_view) }

    private val viewModel: MessageDetailViewModel by viewModels()

    /**
     * The dialog is created lazily on first use and reused for every ApplyTimeSuccess state.
     */
    private val toolbarHelper by lazy { ApplyTimeDialog(this) }

    /**
     * An "APPLICATION" type shows the apply form. The approved and rejected types, and an empty or
     * null type (null becomes "" through orEmpty), show the plain detail. Any other type leaves
     * both views hidden.
     */
    private fun showViewsByStatus() {
        when (notificationEntity?.type.orEmpty()) {
            "APPLICATION" -> {
                notificationEntity?.let {
                    applyTimeView.show()
                    applyTimeView.setData(it)
                }

            }
            "APPLICATION_APPROVED", "APPLICATION_REJECTED", "" -> {
                notificationEntity?.let {
                    messageDetailView.show()
                    messageDetailView.setData(it)
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        // The read intent is queued before the detail request.
        viewModel.sendIntent(MessageDetailIntent.ReadMessage(notificationEntity?.id ?: 0))
        viewModel.sendIntent(MessageDetailIntent.GetMessageDetail(notificationEntity?.id ?: 0))
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is ViewState.ShowLoading -> {
                    showLoading(state.isShow)
                }

                is ViewState.ShowToast -> {
                    showToast(state.code, state.message)
                }

                is ViewState.ApplyTimeSuccess -> {
                    // Each success rebinds the dialog and replaces its callback, so confirming
                    // always uses the latest entity.
                    toolbarHelper.bindEntity(state.entity)
                    toolbarHelper.setClickCallback(object : ClickCallback {
                        override fun onClick(view: View) {
                            // Once confirmed, the status panel shows "PENDING" with the creation
                            // time, and the other two views are hidden so only one panel stays
                            // visible.
                            applyTimeSuccessView.show()
                            applyTimeSuccessView.bindData(
                                "PENDING",
                                DateUtils.formatTimestamp(state.entity?.createdAt)
                            )
                            applyTimeView.hide()
                            messageDetailView.hide()
                        }
                    })
                    toolbarHelper.showDialog()
                }

                is ViewState.GetMessageStatus -> {
                    // No application status yet: fall back to the notification type
                    if (state.entity == null) {
                        showViewsByStatus()
                    } else {
                        applyTimeSuccessView.show()
                        // approvalTime is formatted as epoch seconds; when it is missing, 0 is
                        // formatted instead.
                        applyTimeSuccessView.bindData(
                            state.entity.status,
                            DateUtils.formatEpochSeconds((state.entity.approvalTime ?: 0L).toDouble())
                        )
                        applyTimeView.hide()
                        messageDetailView.hide()
                    }

                }
            }
        }
    }

    override fun initView() {
        super.initView()

        setTitleName(R.string.message_details)

        applyTimeView.setOnApplyTimeListener(object : OnApplyTimeListener {
            override fun onApplyTime(hours: Int) {
                // Sends the hour count chosen in the apply form together with the notification id.
                viewModel.sendIntent(MessageDetailIntent.ApplyTime(notificationEntity?.id ?: 0, hours))
            }
        })

    }
}
