/*
 * Shows one author's profile and a paged list of that author's books, sortable by a hot/newest tab
 * and, for some subscribers, switchable between two catalogue versions. initView picks the
 * starting version from UserSession and wires the version radio group and the sort tabs. initData
 * requests the author detail and the first page of books, then observes both results and the
 * add-to-shelf result. Both view models' version fields are always written together, and every
 * full reload clears the adapter and resets bookViewModel.page to 1 before loading with the
 * current sortType.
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
import app.common.StatusBarHelper
import app.common.hide
import app.common.loadHeadUrl
import app.common.show
import app.common.showShortToast
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.book.adapter.BookListAdapter
import club.miviria.app.business.book.dialog.AuthorDetailDialog
import club.miviria.app.business.book.viewModel.BookViewModel
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.net.entity.AuthorEntity
import club.miviria.app.view.StatusViewLayout
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 作者书籍页面，展示作者详情及作者的图书列表。
 */
class BookAuthorActivity : BaseActivity() {
    /**
     * A missing "id" extra becomes an empty string in every load call instead of null.
     */
    private val authorId: String? by lazy { intent.getStringExtra("id") }
    private val statusView: StatusViewLayout by lazy { findViewById<StatusViewLayout>(R.id.svl_book) }
    private val bookList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_book_list) }
    private val refreshLayout: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) }
    private val bookViewModel: BookViewModel by viewModels()
    /**
     * Its version is also sent as key_version when a book is opened, so it must match
     * bookViewModel.version.
     */
    val bookshelfViewModel: BookshelfViewModel by viewModels()
    private val bookListAdapter: BookListAdapter by lazy { BookListAdapter() }

    private val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tab_type) }
    /**
     * Set to "hot" for the first tab and "newest" for any other tab. Version switches and
     * load-more keep whatever value it already has.
     */
    private var sortType = "hot"
    private val nameView: TextView by lazy { findViewById<TextView>(R.id.tv_name) }
    private val detailView: TextView by lazy { findViewById<TextView>(R.id.tv_detail) }
    private val headImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_head) }
    private val detailButton: View by lazy { findViewById<View>(R.id.bt_detail) }
    private val typeRadioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.rg_sjrc) }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_author_detail
    }

    override fun initView() {
        StatusBarHelper.setupStatusBar(this)
        setPageTitle(getString(R.string.title_author_detail))
        statusView.showLoading()
        // Subscription-reference users start on SUBSCRIPTION and get the radio group to switch
        // versions. Other users never see the group, and REFERENCE subscribers also lose the sort
        // tabs, so their sortType stays "hot".
        if (UserSession.isSubscriptionReference()) {
            bookshelfViewModel.version = "SUBSCRIPTION"
            bookViewModel.version = "SUBSCRIPTION"
            show(typeRadioGroup)
        } else {
            hide(typeRadioGroup)
            if (UserSession.getSubscriptionType() == "REFERENCE") {
                hide(tabLayout)
            }
        }
        // Choosing REFERENCE hides the sort tabs but keeps the current sortType. For example,
        // after picking "newest" and switching, the list still loads with "newest".
        typeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sjrc_normal -> {
                    bookshelfViewModel.version = "SUBSCRIPTION"
                    bookViewModel.version = "SUBSCRIPTION"
                    show(tabLayout)
                    bookListAdapter.submitList(null)
                    bookViewModel.page = 1
                    bookViewModel.loadAuthorBooks(authorId ?: "", sortType)
                }
                R.id.rb_sjrc_plus -> {
                    bookshelfViewModel.version = "REFERENCE"
                    bookViewModel.version = "REFERENCE"
                    hide(tabLayout)
                    bookListAdapter.submitList(null)
                    bookViewModel.page = 1
                    bookViewModel.loadAuthorBooks(authorId ?: "", sortType)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab fails the position check and selects "newest".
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

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun initListener() {
        bookListAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                .build("/app/BookDetailActivity")
                .withString("key_book_id", bookListAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        // A null book id is sent as 0. The loading indicator shown here is cleared by the
        // addResult observer.
        bookListAdapter.addOnItemChildClickListener(R.id.iv_add_lib) { _, _, position ->
            showLoading()
            bookshelfViewModel.addBook(bookListAdapter.getItem(position)?.id?.toInt() ?: 0)
        }

        // onLoadMore reloads books without resetting the page, while onRefresh reloads only the author detail.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                bookViewModel.loadAuthorBooks(authorId ?: "", sortType)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                bookViewModel.loadAuthorDetail(authorId ?: "")
            }
        })
    }

    /**
     * Same reset sequence as a version switch; without clearing the list first, page 1 of the new
     * sort would show under stale items.
     */
    private fun reloadBooks() {
        bookListAdapter.submitList(null)
        bookViewModel.page = 1
        bookViewModel.loadAuthorBooks(authorId ?: "", sortType)
    }

    override fun initData() {
        bookViewModel.loadAuthorDetail(authorId ?: "")
        // Every result, success or failure, ends a pull-to-refresh. A successful result is assumed
        // to carry non-null data.
        bookViewModel.authorLiveData.observe(this) {
            refreshLayout.finishRefresh()
            if (it.isSucc()) {
                statusView.setLoadStatus(1)
                showAuthor(it.data!!)
            } else {
                // On failure a toast is shown, and the status view leaves its loading state.
                statusView.setLoadStatus(1)
                showShortToast(it.message)
            }
        }

        bookViewModel.page = 1
        bookViewModel.loadAuthorBooks(authorId ?: "", sortType)

        // Page 1 replaces the whole list, and any later page is appended.
        bookViewModel.bookListLiveData.observe(this) {
            if (it.pageIndex == 1) {
                bookListAdapter.submitList(it.list)
                refreshLayout.setEnableLoadMore(true)
            } else {
                it.list?.let { it1 -> bookListAdapter.addAll(it1) }
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            // Load-more stays enabled only when the page had exactly 10 items. A 7-item page or a
            // null list disables it, so this line overrides the true set on the page-1 branch.
            refreshLayout.setEnableLoadMore(it.list?.size == 10)
        }

        bookList.layoutManager = LinearLayoutManager(this)
        bookList.adapter = bookListAdapter

        // hide() runs before the success check, so it runs on failure too. On success, every
        // listed book whose id equals the returned bookId is marked as on the shelf.
        bookshelfViewModel.addResult.observe(this) {
            hide()
            if (it.isSucc()) {
                ToastUtils.showShort(getString(R.string.bookshelf_success))
                for (i in bookListAdapter.items) {
                    if (i.id == it.data?.bookId) {
                        i.isOnShelf = true
                    }
                    bookListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Runs on every successful detail load, so the detail button always opens the most recently
     * loaded author.
     */
    private fun showAuthor(authorEntity: AuthorEntity) {
        nameView.text = authorEntity.name?.name
        detailView.text = authorEntity.description?.name ?: ""
        headImage.loadHeadUrl(authorEntity.profileImage, R.drawable.icon_default_header)
        // The entity is flagged as an author before being handed to AuthorDetailDialog.
        authorEntity.isAuthor = true
        detailButton.setOnClickListener { doClickAuthorTitle(detailButton, authorEntity) }
    }

    // Disables the button for 350 ms to prevent the dialog from opening twice.
    private fun doClickAuthorTitle(detailButton: View, authorEntity: AuthorEntity) {
        detailButton.isClickable = false
        AuthorDetailDialog.newAuthorInstance(authorEntity, getString(R.string.title_of_author_detail))
            .show(supportFragmentManager, "sss")
        // The click is restored by a posted runnable, so any tap made in the 350 ms window is
        // ignored rather than queued.
        detailButton.postDelayed({ detailButton.isClickable = true }, 350)
    }

}
