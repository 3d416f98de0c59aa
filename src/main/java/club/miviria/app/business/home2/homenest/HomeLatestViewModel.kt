/*
 * Keeps the paging position and turns screen intents into page requests against the remote API,
 * posting results to uiState. A refresh resets to page 1, a load-more advances the page, and a
 * failed request steps it back.
 */
package club.miviria.app.business.home2.homenest

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class HomeLatestViewModel : BaseViewModel<HomeLatestIntent>(){

    private val repository = RemoteApi()
    val uiState = MutableLiveData<HomeLatestState>()
    /** 版本 */
    var version = UserSession.instance.getSubscriptionType()
    /** 页码 */
    var page = 1
    /** 每页数量 */
    var pageSize = 10


    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is HomeLatestIntent.SetVersionIntent -> {
                version = intent.version
            }
            is HomeLatestIntent.RequestListIntent -> {
                loadNewest(intent.isRefresh)
            }
        }
    }

    fun loadNewest(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            ++page
        }
        requestData(
            {
                repository.listNewestHome(page, pageSize)
            },
            {
                val books = it.data?.items?.books
                // More pages exist while the total is greater than the books covered so far. With
                // a total of 25 and a page size of 10, page 2 gives 25 > 20, which is true, and
                // page 3 gives 25 > 30, which is false. A missing total counts as zero.
                val hasMoreData = (it.data?.total ?: 0) > page * pageSize
                uiState.value =
                    HomeLatestState.ListLoadedState(books, isRefresh, hasMoreData)
            },
            { code, message ->
                // 错误情况下将页码恢复到之前的状态
                --page
                uiState.value = HomeLatestState.ShowToastState(code, message)
            }
        )
    }

}
