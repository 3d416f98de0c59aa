/*
 * Shows a paged list of the newest books, lets the user add a listed book to the bookshelf and
 * opens a book's detail screen on tap. initView stores the routed version and asks newestViewModel
 * for the first page. The homeNewestLiveData observer then lays out rvBook and fills newAdapter,
 * booksLiveData appends later pages, and addResult marks an added book as on the shelf. The
 * isHorizontal flag is shared by every observer to pick the adapter they update.
 */
package club.miviria.app.business.home

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.business.home.adpter.HomeNewAdapter
import club.miviria.app.business.home.adpter.HomeNewestHorAdapter
import club.miviria.app.business.home.viewModel.HomeNewestViewModel
import club.miviria.app.net.entity.NewestEntity
import club.miviria.app.view.StatusViewLayout
import club.miviria.app.view.recyclerview.GridSpaceDecoration
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.StatusBarHelper
import app.common.dpToPx
import app.common.hide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/app/HomeNestActivity")
class HomeNestActivity : BaseActivity() {
    /**
     * Chooses the adapter that receives pages and shelf updates; it starts false and
     * applyNewestEntity sets it back to false, so newAdapter is the adapter bound to rvBook.
     */
    private var isHorizontal = false
    private val newestViewModel by viewModels<HomeNewestViewModel>()
    val bookshelfViewModel by viewModels<BookshelfViewModel>()
    private val newAdapter by lazy { HomeNewAdapter() }
    private val newestHorAdapter by lazy { HomeNewestHorAdapter() }
    private val ivImage by lazy { findViewById<ImageView>(R.id.iv_image) }
    private val tvTitleBooks by lazy { findViewById<TextView>(R.id.tv_title_books) }
    private val tvTipsBooks by lazy { findViewById<TextView>(R.id.tv_tips_books) }
    private val swipLayout by lazy { findViewById<StatusViewLayout>(R.id.swip) }
    private val rvBook by lazy { findViewById<RecyclerView>(R.id.rv_book) }
    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) }

    /**
     * Marked for ARouter injection from the key_version extra; initView copies it into
     * bookshelfViewModel, where the click handlers read it.
     */
    @JvmField
    @Autowired(name = "key_version")
    var version: String = ""


    override fun initListener() {
        // A missing item or id falls back to 0, which is still passed to addBook; the loading
        // shown here is dismissed in the addResult observer.
        newAdapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            bookshelfViewModel.addBook(
                newAdapter.getItem(position)?.id?.toInt() ?: 0
            )
        }
        // The version sent along is the one copied into bookshelfViewModel in initView.
        newAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", newAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        // Same add and open handlers as newAdapter, registered for newestHorAdapter.
        newestHorAdapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            bookshelfViewModel.addBook(
                newestHorAdapter.getItem(position)?.id?.toInt() ?: 0
            )
        }
        newestHorAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", newestHorAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page comes back on booksLiveData, whose observer appends it and ends
                // the load-more animation.
                newestViewModel.loadMoreNewest()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

        })
    }


    /**
     * Runs on every successful first-page response, and each run sets a new layout manager and
     * adds one more spacing decoration to rvBook.
     */
    private fun applyNewestEntity(entity: NewestEntity?) {
        // A null entity or null appStyle makes this expression true.
        isHorizontal = (entity?.appStyle?.startsWith("horizontal") ?: true)
        // The grid layout is always used, whatever style the entity asks for
        isHorizontal=false
        rvBook.layoutManager = GridLayoutManager(this, 2)
        rvBook.adapter = newAdapter
        // Two columns with 8dp between cells and 16dp margins on the left and right edges.
        rvBook.addItemDecoration(
            GridSpaceDecoration(
                spanCount = 2,
                spacing = 8.dpToPx(),
                leftMargin = 16.dpToPx(),
                rightMargin = 16.dpToPx()
            )
        )
    }


    override fun initData() {
        // Pages are appended, not replaced; load-more stays on only when a page has exactly 10
        // books, so a page of 10 allows another request while a page of 7 is treated as the last
        // one.
        newestViewModel.booksLiveData.observe(this) {
            if (isHorizontal) {
                newestHorAdapter.addAll(it)
                smartRefreshLayout.finishLoadMore()
                smartRefreshLayout.setEnableLoadMore(it.size == 10)
            } else {
                newAdapter.addAll(it)
                smartRefreshLayout.finishLoadMore()
                smartRefreshLayout.setEnableLoadMore(it.size == 10)
            }
        }
        // The status layout is set to 1 whether or not the request succeeded. On success,
        // submitList replaces the list; if books is null, null == 10 is false, so load-more is
        // turned off.
        newestViewModel.homeNewestLiveData.observe(this) { response ->
            swipLayout.setLoadStatus(1)
            if (response.isSucc()) {
                applyNewestEntity(response.data?.items)
                if (isHorizontal) {
                    newestHorAdapter.submitList(response.data?.items?.books)
                    smartRefreshLayout.setEnableLoadMore(response.data?.items?.books?.size == 10)
                } else {
                    newAdapter.submitList(response.data?.items?.books)
                    smartRefreshLayout.setEnableLoadMore(response.data?.items?.books?.size == 10)
                }
            }
        }
        // On success, every item whose id equals the returned bookId is flagged isOnShelf and only
        // its row is rebound; a failed result just calls hide() with no toast.
        bookshelfViewModel.addResult.observe(this) {
            hide()
            if (it.isSucc()) {
                ToastUtils.showShort(getString(R.string.bookshelf_success))
                val bookId = it.data?.bookId
                if (isHorizontal) {
                    newestHorAdapter.items.forEachIndexed() { index, abItem ->
                        abItem.let { book ->
                            if (book.id == bookId) {
                                book.isOnShelf = true
                                newestHorAdapter.notifyItemChanged(index)
                            }
                        }
                    }

                } else {
                    newAdapter.items.forEachIndexed() { index, abItem ->
                        abItem.let { book ->
                            if (book.id == bookId) {
                                book.isOnShelf = true
                                newAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_home_recycler

    /**
     * The version must be copied before any click can read it, and swipLayout shows loading until
     * the homeNewestLiveData observer changes its status.
     */
    override fun initView() {
        bookshelfViewModel.version = version
        StatusBarHelper.setupStatusBar(this)
        setTitle(getString(R.string.new_book))
        ivImage.hide()
        tvTitleBooks.hide()
        tvTipsBooks.hide()
        swipLayout.showLoading()
        newestViewModel.loadHomeNewest()
    }
}
