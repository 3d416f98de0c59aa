/*
 * Fetches the newest-books list page by page and publishes the results through LiveData, and looks
 * up one home page entry from a shared bus channel. loadHomeNewest requests page 1, posts the
 * whole response and moves pageIndex to 2. Each later loadMoreNewest requests the current
 * pageIndex, then advances it, and posts only the books. findHomePageById reads whatever list is
 * cached on the bus channel.
 */
package club.miviria.app.business.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.livebus.LiveDataBus
import app.livebus.setValueSafely
import app.scope.launchScoped

import club.miviria.app.net.await
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.HomeNewestEntity
import club.miviria.app.net.entity.HomePageEntity
import club.miviria.app.net.repo.HttpRepo

import com.galranix.network.NetResponse
import com.galranix.network.ResponseCode

class HomeNewestViewModel: ViewModel() {

    val homeNewestLiveData = MutableLiveData<NetResponse<HomeNewestEntity>>()

    val booksLiveData = MutableLiveData<List<BookItemEntity>>()

    /**
     * The next page loadMoreNewest will request. loadHomeNewest resets it to 2; loadMoreNewest adds one to it per call.
     */
    var pageIndex = 1

    val homePageLiveData = MutableLiveData<NetResponse<HomePageEntity>>()
    /**
     * Taken from LiveDataBus by channel name, so it holds whatever was last posted to that channel
     * rather than anything this class loads.
     */
    val homePageBooksLiveData: MutableLiveData<NetResponse<List<HomePageEntity>>> = LiveDataBus.getChannel("home_page_books_data")

    /**
     * Matches id case-insensitively against each entry's id as a string. A null id, a missing
     * cached list or no match leaves homePageLiveData unchanged.
     */
    fun findHomePageById(id: String?, version: String?) {
        val v = homePageBooksLiveData.value
        val r = v?.data?.find {
            id != null && it.id.toString().equals(id, ignoreCase = true)
        }
        if (r != null) {
            homePageLiveData.setValueSafely(NetResponse<HomePageEntity>(ResponseCode.SUCCESS, r))
        }
    }

    fun loadHomeNewest() {
        val map = hashMapOf<String,String>()
        map["pageIndex"] = "1"
        map["pageSize"] = "10"
        map["limit"] = "10"

        viewModelScope.launchScoped {
            // Page 1 is being fetched here, so the next loadMoreNewest must ask for page 2.
            pageIndex = 2
            val response = HttpRepo.mainService().getHomeNewest(map)
            val data = response.await()

            homeNewestLiveData.value = data

        }
    }

    fun loadMoreNewest() {

        val map = hashMapOf<String,String>()
        // The page number is read before the coroutine increments it. For example, after
        // loadHomeNewest it sends "2" and leaves pageIndex at 3.
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["limit"] = "10"

        viewModelScope.launchScoped {

            pageIndex++
            val response = HttpRepo.mainService().getHomeNewest(map)
            val data = response.await()

            // On failure an empty list is posted instead of null data, so observers always receive
            // a list.
            if (data.isSucc()) {
                booksLiveData.value = data.data?.items?.books
            } else {
                booksLiveData.value = arrayListOf<BookItemEntity>()
            }

        }
    }

}
