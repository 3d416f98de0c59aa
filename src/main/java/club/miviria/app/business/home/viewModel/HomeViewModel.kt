/*
 * Fetches home-screen data from HttpRepo's main service in coroutines on viewModelScope and
 * publishes the results to LiveData for the screen to observe. The top-list loaders share one
 * splitting rule. The item at index 0 stays only in topResponse, indices 1 to 4 go to topBooks,
 * and index 5 onward goes to moreBooks, whose items are then renumbered through localIndex.
 * loadBookPage pages through that list, and reachedEnd and homeType decide whether a request is
 * sent and which endpoint it hits. updateHomeType changes homeType for later calls.
 */
package club.miviria.app.business.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.UserSession
import app.livebus.LiveDataBus
import app.scope.launchScoped

import club.miviria.app.net.await
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.HomeNewestEntity
import club.miviria.app.net.entity.HomePageEntity
import club.miviria.app.net.entity.HomeRecommendEntity
import club.miviria.app.net.repo.HttpRepo

import com.galranix.network.NetResponse

import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    //推荐信息
    val recommendResponse = MutableLiveData<NetResponse<HomeRecommendEntity>>()

    /**
     * Posted by loadHomeTop, loadReferenceHomeTop and loadBookPage including failed responses, so
     * observers must check isSucc themselves.
     */
    val topResponse = MutableLiveData<NetResponse<HomeRecommendEntity>>()
    val newestResponse = MutableLiveData<NetResponse<HomeNewestEntity>>()

    /**
     * Taken from LiveDataBus under the key "home_page_books_data" rather than created here, so
     * loadHomePage posts into whatever channel that key returns.
     */
    val homePageData: MutableLiveData<NetResponse<List<HomePageEntity>>> = LiveDataBus.getChannel("home_page_books_data")

    /** 列表中下标1到4的项 **/
    val topBooks = MutableLiveData<List<BookItemEntity>>()

    /** 下标5及之后的项，分页时追加 **/
    val moreBooks = MutableLiveData<List<BookItemEntity>>()

    /**
     * Read on every loadBookPage call: any value other than "SUBSCRIPTION" sends paging to the
     * reference endpoint.
     */
    var homeType: String = UserSession.instance.getSubscriptionType()

    /**
     * Set only inside the loadBookPage response once total is covered, so calls made while a
     * request is still in flight are not blocked by it.
     */
    var reachedEnd = false

    //加载首页
    fun loadHomePage(){
        viewModelScope.launchScoped {
            HttpRepo.mainService().getHomePage().await().apply {
                homePageData.value = this
            }
        }
    }

    fun loadRecommendReference() {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getHomeRecommendReference().await().apply {
                // Failed responses are dropped here and in loadRecommend, so recommendResponse is
                // only set from successful calls.
                if (isSucc()) {
                    recommendResponse.value = this
                }
            }
        }
    }

    fun loadNewest() {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getHomeNewest().await().apply {
                // Posted whether or not the call succeeded.
                newestResponse.value = this
            }
        }
    }

    fun loadRecommend() {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getHomeRecommend().await().apply {
                if (isSucc()) {
                    recommendResponse.value = this
                }
            }
        }
    }

    fun loadHomeTop() {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getHomeTop(1, 10).await().apply {
                topResponse.value = this
                if (isSucc()) {
                    // Example with 8 books: topBooks gets indices 1 to 4 and moreBooks gets 5 to
                    // 7. With 5 or fewer books, moreBooks keeps its earlier value.
                    data?.books?.let { topList ->
                        if (topList.size in 1..5) topBooks.value = topList.subList(1, topList.size)
                        else if (topList.size > 5) {
                            topBooks.value = topList.subList(1, 5)
                            // With 12 books, moreBooks is capped at indices 5 to 9.
                            if (topList.size in 6..10) moreBooks.value = topList.subList(5, topList.size)
                            else moreBooks.value = topList.subList(5, 10)
                        }
                    }
                    // Gives each moreBooks item its position in that list, starting at 0. This
                    // runs on the current value even when this response did not replace it.
                    moreBooks.value?.forEachIndexed { index, bookItemEntity ->
                        bookItemEntity.localIndex = index
                    }
                }
            }
        }
    }

    /** 加载全部图文分页 **/
    fun loadBookPage(page: Int, pageSize: Int){
        // Page 1 starts the list again, so an end reached before no longer holds.
        if (page == 1) reachedEnd = false
        if (reachedEnd) {
            return
        }
        viewModelScope.launch {
            HttpRepo.mainService().run {
                // Both endpoints take the same page and size, and their results are read the same
                // way below.
                if (homeType != "SUBSCRIPTION") getReferenceHomeTop(page, pageSize).await()
                else getHomeTop(page, pageSize).await()
            }.apply {
                if (isSucc()){
                    // Books are used when non-empty; otherwise items, which may be null and leave
                    // nothing to show or append.
                    val booksList :  List<BookItemEntity>?
                    if (data?.books.orEmpty().isNotEmpty()) booksList = data?.books
                    else  booksList = data?.items
                    // Example: total 45 with pageSize 20 marks the end after page 3, since 60 >=
                    // 45, while page 2 gives 40.
                    data?.total?.let { total ->
                        if (total <= page * pageSize) reachedEnd = true
                    }
                    if (page == 1){
                        topResponse.value = this
                        //首屏数据
                        if (booksList != null) {
                            // Unlike loadHomeTop, page 1 here puts every item from index 5 on into
                            // moreBooks with no cap.
                            if (booksList.size in 1..5) topBooks.value = booksList.subList(1, booksList.size)
                            else if (booksList.size > 5) {
                                topBooks.value = booksList.subList(1, 5)
                                if (booksList.size > 5)
                                    moreBooks.value = booksList.subList(5, booksList.size)
                            }
                        }
                    } else {
                        //分页追加数据
                        moreBooks.value?.let {
                            // Appending happens only when moreBooks already holds a list; if
                            // nothing filled it before, later pages are discarded.
                            val appendBooks = mutableListOf<BookItemEntity>()
                            appendBooks.addAll(it)
                            if (booksList != null) appendBooks.addAll(booksList)
                            moreBooks.value = appendBooks
                        }
                    }
                    // Renumbers the whole list so appended items continue after the earlier ones,
                    // e.g. 3 kept and 20 appended get 0 to 22.
                    moreBooks.value?.forEachIndexed { index, bookItemEntity ->
                        bookItemEntity.localIndex = index
                    }
                } else {
                    // A failed page of any number is posted, so the screen ends its loading.
                    topResponse.value = this
                }
            }
        }
    }

    /** 参考头条 列表 **/
    fun loadReferenceHomeTop() {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getReferenceHomeTop(1, 15).await().apply {
                topResponse.value = this
                if (isSucc()) {
                    // Reads items rather than books, and caps moreBooks at indices 5 to 14 of the
                    // 15 requested.
                    data?.items?.let { topList ->
                        if (topList.size in 1..5) topBooks.value = topList.subList(1, topList.size)
                        else if (topList.size > 5) {
                            topBooks.value = topList.subList(1, 5)
                            if (topList.size in 6..15) moreBooks.value = topList.subList(5, topList.size)
                            else moreBooks.value = topList.subList(5, 15)
                        }
                    }
                    moreBooks.value?.forEachIndexed { index, bookItemEntity ->
                        bookItemEntity.localIndex = index
                    }
                }
            }
        }
    }

    fun updateHomeType(version: String) {
        // Affects only later loadBookPage calls; nothing is reloaded here.
        homeType = version
    }
}
