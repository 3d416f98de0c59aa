/*
 * Shows a paged list of the newest books. On start it hands the version to the view model and asks
 * for a refresh. Scrolling to the bottom asks for the next page, and the view model answers
 * through uiState. Each loaded page either replaces or extends the list, and load-more is switched
 * off once no more data remains. Tapping a row opens the book detail screen with that book's id
 * and the version.
 */
package club.miviria.app.business.home2.homenest

import android.view.View
import androidx.activity.viewModels
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.home2.widget.LatestBookRecyclerView
import club.miviria.app.net.entity.BookItemEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.StatusBarHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.books.util.ViewBinder

@Route(path= "/app/HomeLatestActivity")
class HomeLatestActivity : CommonBaseActivity(R.layout.activity_home_latest) {
    private val viewModel: HomeLatestViewModel by viewModels()
    private val recyclerView: LatestBookRecyclerView by lazy { findViewById(R.id.recycler_view) }
    private val smartRefreshLayout: SmartRefreshLayout by lazy{ findViewById(R.id.smart_refresh_layout) }

    @Autowired(name = "key_version")
    @JvmField
    var version = ""

    @Autowired(name = "key_book_title")
    @JvmField
    var bookTitle = ""

    override fun initData() {
        // The version goes first, then a refresh request, which resets the view model to page 1.
        viewModel.sendIntent(HomeLatestIntent.SetVersionIntent(version))
        viewModel.sendIntent(HomeLatestIntent.RequestListIntent(true))
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.uiState.observe(this){
            when(it) {
                is HomeLatestState.ShowLoadingState -> { showLoading(it.isShow) }
                is HomeLatestState.ShowToastState -> {
                    // A failed page: the footer stops and the error shows.
                    smartRefreshLayout.finishLoadMore(false)
                    showToast(it.code, it.message)
                }
                is HomeLatestState.ListLoadedState ->{
                    // Called without an argument, this ends the footer as a success for both a
                    // refresh and a load-more.
                    smartRefreshLayout.finishLoadMore()
                    if (it.isRefresh) {
                        recyclerView.setData(it.books)
                    } else {
                        recyclerView.addItems(it.books)
                    }
                    // Turning load-more off when hasMoreData is false stops further page requests,
                    // e.g. once 25 of 25 books are shown.
                    smartRefreshLayout.setEnableLoadMore(it.hasMoreData)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        StatusBarHelper.setup(this)
        setTitleName(bookTitle)
        // Pull-to-refresh is off, so only the request in initData refreshes; later pages come from
        // the load-more footer.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setOnLoadMoreListener { viewModel.sendIntent(HomeLatestIntent.RequestListIntent(false))}
        recyclerView.setOnItemClickListener(object : ViewBinder<BookItemEntity> {
            // The entity may be null, so the book id extra may be null too.
            override fun bind(entity: BookItemEntity?, view: View) {
                ARouter.getInstance()
                    .build("/app/BookDetailActivity")
                    .withString("key_book_id", entity?.id)
                    .withString("key_version", version)
                    .navigation()
            }
        })
    }
}
