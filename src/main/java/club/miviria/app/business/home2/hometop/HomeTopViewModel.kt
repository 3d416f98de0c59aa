/*
 * Handles the hot-picks screen's intents by calling RemoteApi and reporting results as
 * HomeTopEffect values on the single uiState LiveData. The channel, set from the session or an
 * intent, chooses which list endpoint loadList calls, and page advances only after a successful
 * load. loadBook adds a book to the shelf and announces it on LifecycleEventBus.
 */
package club.miviria.app.business.home2.hometop

import androidx.lifecycle.MutableLiveData
import app.account.UserSession
import app.lifecycle.events.LifecycleEventBus
import app.remote.RemoteApi
import club.miviria.app.business.bookshelf.BookshelfUiEvent
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent

class HomeTopViewModel : BaseViewModel<HomeTopIntent>() {

    val repository = RemoteApi()

    val uiState = MutableLiveData<HomeTopEffect>()

    var channel: String = UserSession.instance.getSubscriptionType()
    var page = 1
    var pageSize = 30

    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is HomeTopIntent.SetSjrcTypeIntent -> {
                channel = intent.version
            }
            is HomeTopIntent.RequestDataListIntent -> {
                loadList(intent.isRefresh)
            }
            is HomeTopIntent.AddShelfIntent -> {
                loadBook(intent.bookId)
            }
            else -> {}
        }
    }

    fun loadBook(bookId: String) {
        uiState.value = HomeTopEffect.ShowLoading(true)
        requestData(
                { repository.addBookshelf(bookId, channel) },
                {
                    uiState.value = HomeTopEffect.AddBookShelf(bookId, true)
                    uiState.value = HomeTopEffect.ShowLoading(false)
                    LifecycleEventBus.postEvent(BookshelfUiEvent.LoadingBookshelf)
                },
                { code, msg ->
                    uiState.value = HomeTopEffect.ShowLoading(false)
                }
        )
    }

    fun loadList(refresh: Boolean) {
        requestData(
                {
                    if (channel == "SUBSCRIPTION") {
                        repository.listTopHome(page, pageSize)
                    } else {
                        repository.listReferenceTop(page, pageSize)
                    }
                },
                {
                    uiState.value = HomeTopEffect.ShowLoading(false)
                    // Advancing only on success means a failed page is requested again on the next
                    // load-more.
                    page++
                    val data = it.data
                    // Falls back to items when books is null or empty.
                    val list = if (data?.books.isNullOrEmpty()) data?.items else data?.books
                    // Since page was just incremented, (page - 1) * pageSize counts the items up
                    // to the loaded page: with total 75 and pageSize 30, 75 > 60 after page 2
                    // leaves more data, while 75 > 90 after page 3 does not.
                    uiState.value = HomeTopEffect.GetList(list, refresh, (data?.total ?: 0) > (page - 1) * pageSize)
                },
                { code, msg ->
                    uiState.value = HomeTopEffect.ShowLoading(false)
                    uiState.value = HomeTopEffect.ShowToast(code, msg)
                }
        )
    }

}
