/*
 * Loads filter options and book search results for a search screen from the main HTTP service,
 * publishing each kind of result to its own LiveData. Every loader launches in viewModelScope,
 * builds a string map of query parameters, awaits the call and then assigns the value. Each option
 * loader puts a synthetic "All" entry at index 0, though authors and publishers get it only on
 * page one. Only book searches keep their coroutine in job, so each new search cancels the
 * previous one.
 */
package club.miviria.app.business.search.viewModel

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import club.miviria.app.net.await
import club.miviria.app.net.entity.AuthorsEntity
import club.miviria.app.net.entity.CateEntity
import club.miviria.app.net.entity.HomeRecommendEntity
import club.miviria.app.net.entity.LabelEntity
import club.miviria.app.net.entity.NameEntity
import club.miviria.app.net.entity.PublisherEntity
import club.miviria.app.net.repo.HttpRepo
import com.galranix.network.NetResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    /**
     * Holds only the latest loadBooks coroutine, so an older, slower search cannot overwrite newer
     * results.
     */
    var job: Job ?= null
    val categories = MutableLiveData<List<CateEntity>>()
    val categoryLabels = MutableLiveData<List<LabelEntity>>()
    val educationLabels = MutableLiveData<List<LabelEntity>>()
    val homeRecommend = MutableLiveData<NetResponse<HomeRecommendEntity>>()
    val authors = MutableLiveData<List<AuthorsEntity>>()
    val publishers = MutableLiveData<List<PublisherEntity>>()
    /**
     * Taken from UserSession when the view model is created, and sent as the version parameter of
     * every book search.
     */
    var version = UserSession.getSubscriptionType()

    /**
     * 分页加载作者，第一页前插入“全部”
     */
    fun loadAuthors(pageIndex:Int, pageSize:Int, name:String){
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["pageIndex"] = pageIndex.toString()
            params["pageSize"] = pageSize.toString()
            // An empty name leaves out the name filter, so the server returns an unfiltered page.
            if (name.isNotEmpty()) {
                params["name"] = name
            }

            val data = HttpRepo.mainService().getAuthors(params).await()
            val authors = data.data?.items
            // The "All" row goes only onto page one, so later pages appended by the screen do not
            // repeat it. A null item list is posted as null.
            if (pageIndex == 1 && authors != null) {
                authors.add(0, AuthorsEntity("", "", "",
                    NameEntity().apply {
                        en_uk = "All"
                        zh_cn = "全部"
                        zh_HK = "全部"
                    }, "", true))
            }
            this@SearchViewModel.authors.value = authors
        }
    }

    /**
     * 根据类型加载标签
     */
    fun loadLabels(type: String){
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["type"] = type
            val data = HttpRepo.mainService().getLabels(params).await()
            // A failed response posts nothing, so observers keep the labels they already had.
            if (data.isSucc()) {
                // The returned list is used as a mutable list, and the "All" row, carrying the
                // requested type, is inserted at its front.
                val labels = data.data

                (labels as MutableList<LabelEntity>?)?.add(0, LabelEntity("", NameEntity().apply {
                    en_uk = "All"
                    zh_cn = "全部"
                    zh_HK = "全部"
                } ,type, true))

                // Only CATEGORY and EDUCATION are posted. Any other type is fetched but reaches
                // neither LiveData.
                if ("CATEGORY" == type) {
                    categoryLabels.value = labels!!
                } else if ("EDUCATION" == type) {
                    educationLabels.value = labels!!
                }
            }
        }
    }

    /**
     * 分页加载出版社，第一页前插入“全部”
     */
    fun loadPublishers(pageIndex:Int, pageSize:Int, name:String){
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["pageIndex"] = pageIndex.toString()
            params["pageSize"] = pageSize.toString()
            if (name.isNotEmpty()) {
                params["name"] = name
            }

            val data = HttpRepo.mainService().getPublishers(params).await()
            val publishers = data.data?.items
            // This works like the author paging: only page one gets the "All" row, and a null item
            // list is posted as null.
            if (pageIndex == 1 && publishers != null) {
                publishers.add(0, PublisherEntity("", "", "",
                    NameEntity().apply {
                        zh_HK = "全部"
                        en_uk = "All"
                        zh_cn = "全部"
                    }, NameEntity(), NameEntity(), "", "", "", "", "", true))
            }
            this@SearchViewModel.publishers.value = publishers
        }
    }

    /**
     * 加载全部分类
     */
    fun loadCategories(){
        viewModelScope.launch {
            val data = HttpRepo.mainService().getHomeCate().await()
            // A failed response posts nothing here either.
            if (data.isSucc()) {
                val categories = data.data
                // The top-level "All" entry is inserted before onEach runs. onEach then visits
                // every entry, including that new one, and adds an "All" child to each children
                // list that is not null.
                categories.apply {
                    (this as MutableList<CateEntity>?)?.add(0, CateEntity("", NameEntity().apply {
                        en_uk = "All"
                        zh_cn = "全部"
                        zh_HK = "全部"
                    }, true, arrayListOf()))

                }?.onEach { cate ->
                    (cate.children as MutableList<CateEntity>?)?.add(0, CateEntity("", NameEntity().apply {
                        zh_HK = "全部"
                        zh_cn = "全部"
                        en_uk = "All"
                    }, true, arrayListOf()))
                }
                this@SearchViewModel.categories.value = categories!!
            }
        }
    }

    /**
     * 获取图书集合
     */
    fun loadBooks(categoryId: String, categoryLabelId: String, educationLabelId: String, authorId: String, publisherId: String,
                  language: String, pageIndex:Int, pageSize: Int){
        // Cancelling first means that only the newest filter combination can reach homeRecommend.
        job?.cancel()
        job = viewModelScope.launch {
            val params = HashMap<String, String>()
            params["pageIndex"] = pageIndex.toString()
            params["pageSize"] = pageSize.toString()
            // For each id filter, "-1" means no filter, so the parameter is left out. Language
            // uses an empty string for the same purpose.
            if (categoryId != "-1") {
                params["categoryId"] = categoryId
            }
            if (categoryLabelId != "-1") {
                params["categoryLabelId"] = categoryLabelId
            }
            if (educationLabelId != "-1") {
                params["educationLabelId"] = educationLabelId
            }
            if (authorId != "-1") {
                params["authorId"] = authorId
            }
            if (publisherId != "-1") {
                params["publisherId"] = publisherId
            }
            if (language.isNotEmpty()) {
                params["language"] = language
            }
            params["version"] = version
            val data = HttpRepo.mainService().getHomeSearch(params).await()
            // For REFERENCE, every returned item gets hidden set to false before the response is
            // posted.
            if (version == "REFERENCE") {
                // Only items that are not null are changed. The list is modified in place inside
                // the response object, just before that object is posted.
                data.data?.items?.onEach {
                    it.isHidden = false
                }
            }
            // The whole NetResponse is posted, including failures, unlike the label and category
            // loaders.
            homeRecommend.value = data
        }
    }


}
