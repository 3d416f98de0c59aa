/*
 * Shows a screen with a top header, a second header and a paged list of hot books, all in one
 * RecyclerView. HomeViewModel loads pages, and three LiveData observers push the results into the
 * three adapters. BookshelfViewModel handles add-to-shelf requests from the list and both headers.
 * Its addResult observer then marks the added book as on shelf wherever it appears. The injected
 * version is passed to both view models in initView before page 1 is requested.
 */
package club.miviria.app.business.home

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.books.util.ViewBinder
import app.common.StatusBarHelper
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.business.home.adpter.HomeHot2Adapter
import club.miviria.app.business.home.adpter.HomeTopHeader2Adapter
import club.miviria.app.business.home.adpter.HomeTopHeaderAdapter
import club.miviria.app.business.home.viewModel.HomeViewModel
import club.miviria.app.net.entity.BookItemEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmField

@Route(path = "/app/HomeTopActivity")
class HomeTopActivity:BaseActivity() {
    private val homeViewModel by viewModels<HomeViewModel>()

    private val hotAdapter by lazy {
        HomeHot2Adapter()
    }
    private val topHeaderAdapter by lazy{
        HomeTopHeaderAdapter()
    }
    private val topHeader2Adapter by lazy {
        HomeTopHeader2Adapter()
    }
    private val bookshelfViewModel by viewModels<BookshelfViewModel>()

    /**
     * Book shown in the top header, kept so that a later add result can mark it as on shelf and
     * redraw the header.
     */
    private var selectedBook: BookItemEntity?=null

    private fun updateTopHeader(entity: BookItemEntity?) {
        topHeaderAdapter.item = entity
    }

    /**
     * Next page to request; it starts at 1 and grows only when moreBooks delivers a list.
     */
    private var page = 1
    private val pageSize = 30

    private val rvHot2 by lazy{ findViewById<RecyclerView>(R.id.rv_hot_2)}
    /**
     * Set from the "key_version" extra by the generated injector; it stays empty if the extra is
     * absent.
     */
    @Autowired(name = "key_version")
    @JvmField
    var version: String = ""

    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) }

    override fun initListener() {
        // Pull-to-refresh is off, so the list only grows through load-more.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setOnLoadMoreListener {
            homeViewModel.loadBookPage(page, pageSize)
        }
        hotAdapter.setOnItemClickListener { adapter, view, position ->

            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", hotAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        hotAdapter.addOnItemChildClickListener(R.id.iv_add_lib){adapter,view,position ->
            showLoading()
            // A null id sends 0 instead of a parsed id.
            bookshelfViewModel.addBook(
                if (hotAdapter.getItem(position)?.id!=null)
                    Integer.parseInt(hotAdapter.getItem(position)?.id)
                else 0
            )

        }


        // On success, the returned bookId is compared with the header book's bookId and with each
        // hot item's id, and every match is flagged and redrawn.
        bookshelfViewModel.addResult.observe(this){response ->
            hide()
            if (response.isSucc()){
                ToastUtils.showShort(getString(R.string.bookshelf_success))
                val bookId = response.data?.bookId
                if (bookId==selectedBook?.bookId){
                    selectedBook?.isOnShelf = true
                    updateTopHeader(selectedBook)
                }
                hotAdapter.items.forEachIndexed { index, bookItemEntity ->
                    if (bookItemEntity.id == bookId){
                        bookItemEntity.isOnShelf = true
                        // Only the changed row is rebound rather than the whole list.
                        hotAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun initData() {
        homeViewModel.topResponse.observe(this){response ->
            // A failed page comes here too: it ends the loading and a pending load-more.
            hide()
            if (response.isSucc()){
                // The header prefers the first of books and falls back to the first of items; with
                // books empty and items [A, B], it shows A.
                selectedBook = response.data?.books?.getOrNull(0)
                if (selectedBook == null){
                    selectedBook = response.data?.items?.getOrNull(0)
                }
                updateTopHeader(selectedBook)
            } else {
                // Marks the pending load-more as failed so the footer stops waiting.
                smartRefreshLayout.finishLoadMore(false)
            }
        }
        homeViewModel.topBooks.observe(this){
           topHeader2Adapter.item = it
        }
        // Each delivery replaces the hot list with the given list.
        homeViewModel.moreBooks.observe(this){
            hotAdapter.submitList(it)
            smartRefreshLayout.finishLoadMore()
            // After the first delivery page becomes 2, so the next load-more asks for page 2.
            page++
            if (homeViewModel.reachedEnd){

                smartRefreshLayout.finishLoadMore()
            }
            // Load-more stays enabled until the view model reports reachedEnd.
            smartRefreshLayout.setEnableLoadMore(!homeViewModel.reachedEnd)
        }
    }

    override fun initView() {
        // Passing version here, before the loadBookPage call below, means the first request
        // already carries the home type.
        homeViewModel.updateHomeType(version)
        bookshelfViewModel.version = version
        StatusBarHelper.setup(this)

        setTitle(getString(R.string.hot_book))

        // The two header adapters are placed together with the hot list in one adapter
        val addWithLoadStateHeader = QuickAdapterHelper.Builder(hotAdapter).build()
        addWithLoadStateHeader.addBeforeAdapter(topHeaderAdapter)
        addWithLoadStateHeader
            .addBeforeAdapter(topHeader2Adapter)
        // The first click on the second header adds its book to the shelf, and the second click
        // opens its detail page.
        topHeader2Adapter.setFirstClickListener(object : ViewBinder<BookItemEntity> {
            override fun bind(vh: BookItemEntity?, view: View) {
                showLoading()
                bookshelfViewModel.addBook(if (vh?.id!=null) Integer.parseInt(vh?.id) else 0)

            }
        })

        topHeader2Adapter.setSecondClickListener(object : ViewBinder<BookItemEntity> {
            override fun bind(vh: BookItemEntity?, view: View) {
                ARouter.getInstance().build("/app/BookDetailActivity")
                    .withString("key_book_id", vh?.id)
                    .withString("key_version", bookshelfViewModel.version)
                    .navigation()
            }
        })
        topHeaderAdapter.addOnItemChildClickListener(R.id.cl_top_one){adapter,view,position ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", topHeaderAdapter.item?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        // The add button's enabled state is taken from the header book's current isOnShelf value
        // before the add request is sent.
        topHeaderAdapter.addOnItemChildClickListener(R.id.iv_add_lib){ adapter, view, position ->
            view.isEnabled = !(topHeaderAdapter.item?.isOnShelf ?: false)
            bookshelfViewModel.addBook(
                if (topHeaderAdapter.item?.id!=null)
                    Integer.parseInt(topHeaderAdapter.item?.id)
                else 0

            )
            showLoading()
        }
        rvHot2.layoutManager = LinearLayoutManager(this)
        // The helper's combined adapter is set on the list, not hotAdapter alone, so both headers
        // are shown.
        rvHot2.adapter = addWithLoadStateHeader.adapter
        // Only page 1 is requested here; later pages come from the load-more listener.
        homeViewModel.loadBookPage(page, pageSize)
        // This loading indicator is hidden by the topResponse observer once the first page's
        // response arrives.
        showLoading()
    }

    override fun getLayoutId(): Int =R.layout.activity_home_top
}
