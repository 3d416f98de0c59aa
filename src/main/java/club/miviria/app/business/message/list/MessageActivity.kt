/*
 * Shows a titled list of notifications with a total count and a radio filter for all, unread or
 * read items. Each user action becomes a MessageListIntent sent to MessageViewModel, whose uiState
 * LiveData carries results back. Only the GetMessageList result changes the screen here. Tapping
 * an item may first mark it read in the list, then opens the detail screen with the entity
 * attached.
 */
package club.miviria.app.business.message.list

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.message.list.widget.MessageRecyclerView
import club.miviria.app.net.entity.NotificationEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.books.util.ViewBinder

@Route(path = "/app/MessageActivity")
class MessageActivity : CommonBaseActivity(R.layout.activity_message) {

    private val tvMessageCount: TextView by lazy {
        findViewById(R.id.tv_message_count)
    }
    private val messageRecyclerView: MessageRecyclerView by lazy {
        findViewById(R.id.message_recycler_view)
    }
    private val radioGroup: RadioGroup by lazy {
        findViewById(R.id.rg_sjrc)
    }

    private val viewModel: MessageViewModel by viewModels<MessageViewModel>()

    override fun initData() {
        super.initData()
        // The first load sends Refresh, which asks for messages with no read filter.
        viewModel.sendIntent(MessageListIntent.Refresh)
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.uiState.observe(this@MessageActivity) {
            when (it) {
                is MessageListEffect.GetMessageList -> {
                    // A null payload shows "0"; for example, a total of 12 shows "12".
                    tvMessageCount.text = "${it.entity?.total ?: 0}"
                    // Items may be null here and are passed unchanged to setData.
                    messageRecyclerView.setData(it.entity?.items)
                }
                is MessageListEffect.ShowLoading -> {

                }
                is MessageListEffect.ApplyTimeSuccess -> {

                }
                is MessageListEffect.ShowToast -> {

                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setTitleName(R.string.message)

        // Each change of the checked option sends a new request, and its response replaces the
        // list through the same GetMessageList observer branch.
        radioGroup.setOnCheckedChangeListener { radioGroup, viewId ->
            when (viewId) {
                R.id.rb_all -> {
                    // The all option reuses Refresh, so it applies no read filter.
                    viewModel.sendIntent(MessageListIntent.Refresh)
                }
                R.id.rb_unread -> { // 未读
                    viewModel.sendIntent(MessageListIntent.GetReadMessageList(isRead = false))
                }
                R.id.rb_have_read -> { // 已读
                    viewModel.sendIntent(MessageListIntent.GetReadMessageList(isRead = true))
                }
            }
        }

        messageRecyclerView.setEmptyView(R.layout.layout_empty_message)

        messageRecyclerView.setOnItemClickListener(object : ViewBinder<NotificationEntity> {
            override fun bind(entity: NotificationEntity?, view: View) {
                // markAsRead is called only for a non-null entity that is not yet read, but the
                // navigation below runs in every case, even when the entity is null.
                if (entity != null && !entity.hasRead) {
                    messageRecyclerView.markAsRead(entity)
                }
                // The entity travels as a Serializable extra under key_message_entity, so
                // NotificationEntity must stay serializable.
                ARouter.getInstance().build("/app/MessageDetailActivity")
                    .withSerializable("key_message_entity", entity)
                    .navigation()
            }
        })
    }
}
