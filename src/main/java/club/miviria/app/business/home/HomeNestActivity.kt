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
import club.miviria.app.net.entity.BookItemEntity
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
import ph.f_2
import sh.h_2

@Route(path = "/app/HomeNestActivity")
class HomeNestActivity : BaseActivity() {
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

    @JvmField
    @Autowired(name = "key_version")
    var version: String = ""


    override fun initListeners() {
        newAdapter.k(R.id.iv_add_lib) { adapter, view, position ->
            show()
            bookshelfViewModel.addBook(
                newAdapter.getItem(position)?.id?.toInt() ?: 0
            )
        }
        newAdapter.o0 { adapter, view, position ->
            j4.a.j().d("/app/BookDetailActivity")
                .withString("key_book_id", newAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        newestHorAdapter.k(R.id.iv_add_lib) { adapter, view, position ->
            show()
            bookshelfViewModel.addBook(
                newestHorAdapter.getItem(position)?.id?.toInt() ?: 0
            )
        }
        newestHorAdapter.o0 { adapter, view, position ->
            j4.a.j().d("/app/BookDetailActivity")
                .withString("key_book_id", newestHorAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }

        smartRefreshLayout.f(object : h_2 {
            override fun c(refreshLayout: f_2) {
                newestViewModel.loadMoreNewest()
            }

            override fun s(refreshLayout: f_2) {

            }

        })
    }


    private fun applyNewestEntity(entity: NewestEntity?) {
        isHorizontal = (entity?.appStyle?.startsWith("horizontal") ?: true)
        // The grid layout is always used, whatever style the entity asks for
        isHorizontal=false
        rvBook.layoutManager = GridLayoutManager(this, 2)
        rvBook.adapter = newAdapter
        rvBook.addItemDecoration(
            GridSpaceDecoration(
                spanCount = 2,
                spacing = dpToPx(8),
                leftMargin = dpToPx(16),
                rightMargin = dpToPx(16)
            )
        )
    }


    override fun initData() {
        newestViewModel.booksLiveData.observe(this) {
            if (isHorizontal) {
                newestHorAdapter.j(it)
                smartRefreshLayout.V()
                // Passes true only when exactly 10 books arrived; any other count, 0 included,
                // passes false.
                smartRefreshLayout.Q(it.size == 10)
            } else {
                newAdapter.j(it)
                smartRefreshLayout.V()
                smartRefreshLayout.Q(it.size == 10)
            }
        }
        newestViewModel.homeNewestLiveData.observe(this) { response ->
            swipLayout.setLoadStatus(1)
            if (response.isSucc) {
                applyNewestEntity(response.data?.items)
                if (isHorizontal) {
                    newestHorAdapter.submitList(response.data?.items?.books)
                    // With no books the size is null, and null == 10 is false.
                    smartRefreshLayout.Q(response.data?.items?.books?.size == 10)
                } else {
                    newAdapter.submitList(response.data?.items?.books)
                    smartRefreshLayout.Q(response.data?.items?.books?.size == 10)
                }
            }
        }
        bookshelfViewModel.addResult.observe(this) {
            // Runs for failed results too, so the progress shown by the add-to-shelf click is
            // always closed.
            dismiss()
            if (it.isSucc) {
                ToastUtils.W(getString(R.string.bookshelf_success))
                val bookId = it.data?.bookId
                if (isHorizontal) {
                    newestHorAdapter.C().forEachIndexed() { index, abItem ->
                        (abItem as BookItemEntity).let { book ->
                            if (book.id == bookId) {
                                book.onShelf = true
                                newestHorAdapter.notifyItemChanged(index)
                            }
                        }
                    }

                } else {
                    newAdapter.C().forEachIndexed() { index, abItem ->
                        (abItem as BookItemEntity).let { book ->
                            if (book.id == bookId) {
                                book.onShelf = true
                                newAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_home_recycler

    override fun initView() {
        // Copied into the view model so that detail navigation from either adapter passes the same
        // version on.
        bookshelfViewModel.version = version
        StatusBarHelper.setupStatusBar(this)
        setTitleText(getString(R.string.new_book))
        hide(ivImage)
        hide(tvTitleBooks)
        hide(tvTipsBooks)
        swipLayout.showLoading()
        // The first page arrives through homeNewestLiveData, and later pages through
        // booksLiveData.
        newestViewModel.loadHomeNewest()
    }
}
