/*
 * Backs the search screen with hot words, suggested words, real-time and full book searches, and a
 * per-user search history. Each load runs in viewModelScope and assigns its result to a dedicated
 * LiveData. The history is read from the local settings DAO and keyed by UserSession's email. Both
 * delete methods reload it afterwards, so searchHistoryLiveData reflects the change. Real-time and
 * full searches call the same endpoint but publish to separate LiveData, so suggestions never
 * overwrite result pages.
 */
package club.miviria.app.business.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.UserSession
import app.db.entity.SearchHistory
import app.scope.launchScoped

import club.miviria.app.net.await
import club.miviria.app.net.entity.HomeHotWord
import club.miviria.app.net.entity.HomeSearchBooksEntity
import club.miviria.app.net.entity.HomeSearchWord
import club.miviria.app.net.repo.HttpRepo

import com.galranix.network.NetResponse

import service.AppServiceHolder

class HomeSearchViewModel: ViewModel() {

    val hotWordLiveData = MutableLiveData<NetResponse<HomeHotWord>>()
    val searchWordsLiveData = MutableLiveData<NetResponse<List<HomeSearchWord>>>()
    val searchBooksLiveData = MutableLiveData<NetResponse<HomeSearchBooksEntity>>()
    val referenceBooksLiveData = MutableLiveData<NetResponse<HomeSearchBooksEntity>>()

    val searchHistoryLiveData = MutableLiveData<List<SearchHistory>>()


    fun clearSearchHistory() {
        // The delete runs directly on the calling thread, outside the coroutine. Only the reload
        // that follows is launched in viewModelScope.
        AppServiceHolder.getDatabase().getSettingDao().deleteByUser(UserSession.getEmail())
        loadSearchHistory()
    }

    fun removeSearchHistoryItem(keyName: String) {
        AppServiceHolder.getDatabase().getSettingDao().deleteByUserAndKey(UserSession.getEmail(), keyName)
        loadSearchHistory()
    }

    fun loadHotWords() {
        viewModelScope.launchScoped {
            val api = HttpRepo.mainService()
            val response = api.getHotWord()
            val data = response.await()
            hotWordLiveData.value = data
        }
    }

    fun loadSearchHistory() {
        viewModelScope.launchScoped {
            val data = AppServiceHolder.getDatabase().getSettingDao().query(UserSession.getEmail())
            searchHistoryLiveData.value = data
        }
    }

    fun loadSearchWords() {
        viewModelScope.launchScoped {
            val api = HttpRepo.mainService()
            val response = api.getSearchWord()
            val data = response.await()
            searchWordsLiveData.value = data
        }
    }

    /**
     * Sends the isRealTimeSearch flag without paging parameters, and posts the result to
     * referenceBooksLiveData.
     */
    fun searchRealTime(keyword: String, version: String) {
        viewModelScope.launchScoped {
            val map: MutableMap<String, String> = hashMapOf()
            map["keyword"] = keyword
            map["isRealTimeSearch"] = "true"
            map["version"] = version
            val response = HttpRepo.mainService().getHomeSearchBooks(map)
            val data = response.await()
            referenceBooksLiveData.value = data
        }
    }

    /**
     * Paging is supplied by the caller and sent as strings. For example, page 2 of size 20 sends
     * "2" and "20".
     */
    fun searchBooks(keyword: String, version: String, pageIndex: Int, pageSize: Int) {
        viewModelScope.launchScoped {
            val map: MutableMap<String, String> = hashMapOf()
            map["pageIndex"] = pageIndex.toString()
            map["pageSize"] = pageSize.toString()
            map["keyword"] = keyword
            map["version"] = version
            val response = HttpRepo.mainService().getHomeSearchBooks(map)
            val data = response.await()
            // For the REFERENCE version, clear the hidden flag on every returned book
            if (version == "REFERENCE") {
                // If the response, its data or its items is null, nothing is changed.
                data?.data?.items?.map { it.isHidden = false }
            }

            // The response is posted whether or not it succeeded, so observers must check its
            // status themselves.
            searchBooksLiveData.value = data
        }
    }

}
