/*
 * Shows a paged list of hot-pick books and forwards user actions to HomeTopViewModel as intents.
 * initData sends the channel version and the first page request, initView wires the load-more
 * footer and item clicks, and initObserve turns each HomeTopEffect from the view model's uiState
 * into list, footer, loading or toast updates. A refreshing result replaces the list and a later
 * page is appended, while hasMoreData decides whether the footer keeps offering more.
 */
package club.miviria.app.business.home2.hometop

import android.view.View
import androidx.activity.viewModels
import app.books.util.ViewBinder
import app.common.StatusBarHelper
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.home2.widget.HotPicksMoreRecyclerView
import club.miviria.app.net.entity.BookItemEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmField

@Route(path = "/app/HomeTop2Activity")
open class HomeTop2Activity : CommonBaseActivity(R.layout.activity_home_top2) {

    val viewModel by viewModels<HomeTopViewModel>()

    private val recyclerView by lazy { findViewById<HotPicksMoreRecyclerView>(R.id.recycler_view) }

    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) }

    @JvmField
    @Autowired(name = "key_version")
    var version: String = ""

    fun scrollToTop() {
        recyclerView.useGridLayout()
    }

    override fun initData() {
        // Sent ahead of the first request so the view model picks its list endpoint from this
        // version; the true flag makes the first page replace the list.
        viewModel.sendIntent(HomeTopIntent.SetSjrcTypeIntent(version))
        viewModel.sendIntent(HomeTopIntent.RequestDataListIntent(true))
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.uiState.observe(this) {
            when (it) {
                is HomeTopEffect.ShowLoading -> {
                    showLoading(it.isShow)
                }
                is HomeTopEffect.ShowToast -> {
                    // A failed page: the footer stops and the error shows.
                    smartRefreshLayout.finishLoadMore(false)
                    showToast(it.code, it.message)
                }
                is HomeTopEffect.GetList -> {
                    smartRefreshLayout.finishLoadMore()
                    if (it.isRefresh) {
                        recyclerView.setData(it.list)
                    } else {
                        recyclerView.addItems(it.list)
                    }
                    // Stops the footer from loading further once the view model reports the last
                    // page.
                    smartRefreshLayout.setNoMoreData(!it.hasMoreData)
                }
                is HomeTopEffect.AddBookShelf -> {
                    recyclerView.updateShelfState(it.bookId, it.isAdded)
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        super.initView()
        StatusBarHelper.setup(this)
        setTitleName(R.string.hot_picks)
        // The spinner stays until the first list result or error, whose handling in the view model
        // hides it.
        showLoading()
        // Only pull-up load-more pages the list; each pull asks for the next page with refresh
        // false.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setOnLoadMoreListener {
            viewModel.sendIntent(HomeTopIntent.RequestDataListIntent(false))
        }
        recyclerView.setOnItemChildClickListener(R.id.tv_read_now, object : ViewBinder<BookItemEntity> {
            override fun bind(o: BookItemEntity?, view: View) {
                ARouter.getInstance().build("/app/ReadActivity")
                        .withString("key_book_id", o?.id)
                        .withString("key_version", version)
                        .navigation()
            }
        })
        recyclerView.setOnItemChildClickListener(R.id.img_favourite, object : ViewBinder<BookItemEntity> {
            override fun bind(o: BookItemEntity?, view: View) {
                viewModel.sendIntent(HomeTopIntent.AddShelfIntent(o?.id ?: ""))
            }
        })
        recyclerView.setOnItemClickListener(object : ViewBinder<BookItemEntity> {
            override fun bind(o: BookItemEntity?, view: View) {
                ARouter.getInstance().build("/app/BookDetailActivity")
                        .withString("key_book_id", o?.id)
                        .withString("key_version", version)
                        .navigation()
            }
        })

    }

}
