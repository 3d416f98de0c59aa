/*
 * Shows a publisher's profile and a paged list of its books, where the user can sort the books,
 * switch between the SUBSCRIPTION and REFERENCE versions, open a book, or add it to the bookshelf.
 * The view-setup step picks the starting version and wires up the radio group and tabs. The data
 * step starts the publisher and first-page requests and watches their LiveData. The shared state
 * is sortType, bookViewModel.page and the version field on both view models. Every full reload
 * clears the adapter and sets page back to 1 before calling loadPublisherBooks, so the observer
 * treats the next result as a fresh list.
 */
package club.miviria.app.business.book

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.UserSession
import app.common.hide
import app.common.StatusBarHelper
import app.common.loadHeadUrl
import app.common.show
import app.common.showShortToast
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.book.adapter.BookListAdapter
import club.miviria.app.business.book.dialog.AuthorDetailDialog
import club.miviria.app.business.book.viewModel.BookViewModel
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.net.entity.PublisherEntity
import club.miviria.app.view.StatusViewLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class BookPressActivity : BaseActivity() {

    /**
     * This is null when the "id" extra is absent. Every use passes it through orEmpty, so the
     * requests then get an empty id.
     */
    private val idArg by lazy { intent.getStringExtra("id") }

    private val nameText: TextView by lazy { findViewById(R.id.tv_name) }
    private val detailText: TextView by lazy { findViewById(R.id.tv_detail) }
    private val headImage: ImageView by lazy { findViewById(R.id.iv_head) }
    private val detailButton: View by lazy { findViewById(R.id.bt_detail) }
    private val bookRecyclerView: RecyclerView by lazy { findViewById(R.id.rv_book_list) }
    private val refreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smart_refresh_layout) }
    private val statusView: StatusViewLayout by lazy { findViewById(R.id.svl_book) }
    private val tabLayout: TabLayout by lazy { findViewById(R.id.tab_type) }
    private val sjrcRadioGroup: RadioGroup by lazy { findViewById(R.id.rg_sjrc) }

    private val bookViewModel by viewModels<BookViewModel>()
    val bookshelfViewModel by viewModels<BookshelfViewModel>()
    private val bookListAdapter: BookListAdapter by lazy { BookListAdapter() }

    private fun showPublisher(entity: PublisherEntity) {
        nameText.text = entity.name.name
        detailText.text = entity.description.name
        headImage.loadHeadUrl(entity.logoImage, R.drawable.icon_default_header_company)
        // 详情按钮点击事件
        detailButton.setOnClickListener {
            // Clicks stay disabled for 350 ms after opening the dialog, so a quick double tap
            // cannot show the dialog twice.
            it.isClickable = false
            val dialog = AuthorDetailDialog.newPublisherInstance(entity, getString(R.string.title_of_pulisher_detail))
            dialog.show(supportFragmentManager, "sss")
            it.postDelayed({ it.isClickable = true }, 350)
        }
    }
    /**
     * Holds "hot" or "newest" as set by the tab listener. Both full reloads and load-more requests
     * send it.
     */
    private var sortType: String = "hot"
    private fun reloadBooks() {
        // Clearing the list and setting page to 1 makes the observer take its pageIndex == 1
        // branch, so the result replaces the list instead of being appended.
        bookListAdapter.submitList(null)
        bookViewModel.page = 1
        bookViewModel.loadPublisherBooks(idArg.orEmpty(), sortType)
    }

    override fun initListener() {
        bookListAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", bookListAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        bookListAdapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            // A missing item falls back to id "0". parseInt throws NumberFormatException for an id
            // that is not a decimal integer.
            val id = bookListAdapter.getItem(position)?.id ?: "0"
            bookshelfViewModel.addBook(Integer.parseInt(id))
        }
        // Load-more leaves page unchanged, so the request uses whatever page bookViewModel
        // currently holds.
        refreshLayout.setOnLoadMoreListener {
            bookViewModel.loadPublisherBooks(idArg.orEmpty(), sortType)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_author_detail
    }

    override fun initData() {
        bookViewModel.loadPublisherDetail(idArg.orEmpty())
        bookViewModel.publisherLiveData.observe(this) { res ->
            if (res.isSucc()) {
                // Both branches set the load status to 1, so the loading state ends whether the
                // request succeeds or fails. On success, data is assumed non-null.
                statusView.setLoadStatus(1)
                showPublisher(res.data!!)
            } else {
                statusView.setLoadStatus(1)
                showShortToast(res.message)
            }
        }
        bookViewModel.page = 1
        bookViewModel.loadPublisherBooks(idArg.orEmpty(), sortType)
        bookViewModel.bookListLiveData.observe(this) {
            // Page 1 replaces the adapter contents. Any later page is appended, and the pending
            // load-more is finished.
            if (it.pageIndex == 1) {
                bookListAdapter.submitList(it.list)
            } else {
                it.list?.let { list -> bookListAdapter.addAll(list) }
                refreshLayout.finishLoadMore()
            }
            // Load-more stays on only when a page returns exactly 10 books. For example, 10 items
            // keeps it on, 7 turns it off, and a null list gives null == 10, which is false, so it
            // turns off too.
            refreshLayout.setEnableLoadMore(it.list?.size == 10)
        }
        bookRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@BookPressActivity)
            adapter = bookListAdapter
        }
        bookshelfViewModel.addResult.observe(this) {
            hide()
            if (it.isSucc()) {
                ToastUtils.showShort(getString(R.string.bookshelf_success))
                // Each book whose id matches the added bookId is marked as on the shelf, and the
                // adapter is notified so the add icon can redraw.
                bookListAdapter.items.forEachIndexed { index, book ->
                    if (book.id == it.data?.bookId) book.isOnShelf = true
                    bookListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView() {
        StatusBarHelper.setupStatusBar(this)
        setPageTitle(getString(R.string.title_press_detail))
        statusView.showLoading()
        // Users with both versions start on SUBSCRIPTION and can switch with the radio group. All
        // other users never see the group. If their type is "REFERENCE", the sort tabs are hidden
        // too.
        if (UserSession.isSubscriptionReference()) {
            // 显示切换逻辑
            bookshelfViewModel.version = "SUBSCRIPTION"
            bookViewModel.version = "SUBSCRIPTION"
            sjrcRadioGroup.show()
        } else {
            sjrcRadioGroup.hide()
            // 如果只有 Reference 版本，隐藏切换组件
            if (UserSession.getSubscriptionType() == "REFERENCE") {
                tabLayout.hide()
            }
        }
        // "normal" selects SUBSCRIPTION and shows the sort tabs, while "plus" selects REFERENCE
        // and hides them. Neither branch changes sortType, so REFERENCE loads reuse the last
        // chosen sort.
        sjrcRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_sjrc_normal -> {
                    bookshelfViewModel.version = "SUBSCRIPTION"
                    bookViewModel.version = "SUBSCRIPTION"
                    tabLayout.show()
                    // 清空列表并重新加载数据
                    bookListAdapter.submitList(null)
                    bookViewModel.page = 1
                    bookViewModel.loadPublisherBooks(idArg.orEmpty(), sortType)
                }

                R.id.rb_sjrc_plus -> {
                    bookshelfViewModel.version = "REFERENCE"
                    bookViewModel.version = "REFERENCE"
                    tabLayout.hide()
                    // 清空列表并重新加载数据
                    bookListAdapter.submitList(null)
                    bookViewModel.page = 1
                    bookViewModel.loadPublisherBooks(idArg.orEmpty(), sortType)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 sorts by "hot", and any other position or a null tab sorts by
                // "newest".
                if (tab?.position == 0) {
                    sortType = "hot"
                    reloadBooks()
                } else {
                    sortType = "newest"
                    reloadBooks()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Reselecting the current tab does nothing, so tapping the active sort does not reload
            // the list.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
