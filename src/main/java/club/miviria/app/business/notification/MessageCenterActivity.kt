/*
 * Shows notifications in a paged pull-to-refresh list backed by MessageViewModel. Setup requests
 * the first page, and LiveData observers move results into the adapter: a refreshed list replaces
 * the items, a load-more list is appended, and a read id flags the matching item as read. Tapping
 * an item opens a screen or dialog chosen by its type, then asks the view model to mark it read.
 * Loading more stays enabled only while a page comes back full.
 */
package club.miviria.app.business.notification

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.message.list.widget.MessageAdapter
import club.miviria.app.business.notification.dialog.ApplicationSuccessDialog
import club.miviria.app.business.notification.dialog.ApplyTimeFailDialog
import club.miviria.app.business.notification.viewModel.MessageViewModel
import club.miviria.app.net.entity.NotificationEntity
import club.miviria.app.view.StatusViewLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.startActivityWithExtras
import app.common.StatusBarHelper

/**
 * 命名：消息中心
 * 功能：展示所有消息通知
 */
class MessageCenterActivity : BaseActivity() {

    private val adapter by lazy { MessageAdapter() }

    private val viewModel by viewModels<MessageViewModel>()

    private val statusView by lazy { findViewById<StatusViewLayout>(R.id.svl_msg) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_msg) }

    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_center
    }

    override fun initListener() {
        refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }

        adapter.setOnItemClickListener { _, view, position ->

            val it = adapter.getItem(position)

            // A null item has an empty type, so it only reaches markRead, which sends id 0L. A
            // type not listed here does nothing.
            when (it?.type ?: "") {
                "APPLICATION" -> {

                    // The apply-read-time page opens only for an unread application. markRead then
                    // skips items whose hasRead is already true.
                    if (it == null || !it.hasRead) {
                        openApplyReadTime(it)
                    }

                    markRead(it)
                }

                "APPLICATION_APPROVED" -> {
                    // The type was read from the item, so a non-empty type means the item is not
                    // null here.
                    ApplicationSuccessDialog.newInstance(it!!)
                        .show(supportFragmentManager, "1212")
                    markRead(it)
                }

                "APPLICATION_REJECTED" -> {
                    ApplyTimeFailDialog.newInstance(it!!)
                        .show(supportFragmentManager, "123122")
                    markRead(it)
                }

                "" -> {
                    markRead(it)
                }
            }

        }

        refreshLayout.setOnRefreshListener {
            viewModel.loadFirstPage()
        }
    }

    override fun initData() {

        viewModel.refreshedList.observe(this) { list ->
            statusView.setLoadStatus(1)
            adapter.submitList(list)
            // A full page suggests more may follow. For example, with pageSize 20, a list of 20
            // keeps loading more on, while a list of 13 turns it off.
            refreshLayout.setEnableLoadMore(list.size == viewModel.pageSize)
            refreshLayout.finishRefresh()
        }

        viewModel.loadMoreList.observe(this) { list ->
            adapter.addAll(list)
            refreshLayout.finishLoadMore()
            // The same full-page rule is applied to each appended page.
            refreshLayout.setEnableLoadMore(list.size == viewModel.pageSize)
        }

        // Each emitted id is compared with every loaded item. A match gets hasRead set in place
        // and its row redrawn, and a null emission changes nothing.
        viewModel.readMessageIds.observe(this) {
            adapter.items.forEachIndexed { index, item ->
                val notification = item

                if (it != null) {
                    if (notification.id == it) {
                        notification.hasRead = true
                        adapter.notifyItemChanged(index)
                    }
                }

            }
        }
    }

    override fun initView() {

        setPageTitle(getString(R.string.message_center))

        StatusBarHelper.setStatusBar(this)
        // Status 0 is set before loading and becomes 1 when the first refreshed list arrives.
        statusView.setLoadStatus(0)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        viewModel.loadFirstPage()
    }


    /**
     * 切换页面-与指定预约的活动
     */
    private fun openApplyReadTime(notificationEntity: NotificationEntity?) {
        val bundle = Bundle().apply {
            // A null entity is sent as the id string "0".
            putString("id", (notificationEntity?.id ?: 0L).toString())
        }
        startActivityWithExtras(ApplyReadTimeActivity::class.java, bundle)
    }

    /**
     * 标记消息通知已读
     */
    private fun markRead(notificationEntity: NotificationEntity?) {
        // A null entity passes this check, so id 0L is sent.
        if (notificationEntity == null || !notificationEntity.hasRead) {
            viewModel.markMessageRead(notificationEntity?.id ?: 0L)
        }
    }
}
