/*
 * Holds the filter lists for a book search screen and turns UI intents into network loads and
 * LiveData events. Each remote filter source (categories, category labels, education labels,
 * authors, publishers) is fetched through requestData into its own cached list. When isNeedShow is
 * true, a non-empty cache is shown at once without refetching; otherwise the list is fetched and
 * shown on success. Selection state lives in the selected flag of the CategoryLabelEntity items
 * themselves, and the build*Ids helpers read those flags to form the id strings for searchBooks,
 * which loadHomeRecommend pages through with page and pageSize.
 */
package club.miviria.app.business.search2

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import club.miviria.app.business.search2.SearchUiEvent.GetList
import club.miviria.app.business.search2.SearchUiEvent.ShowCategoryChildList
import club.miviria.app.business.search2.SearchUiEvent.ShowLoading
import club.miviria.app.business.search2.SearchUiEvent.UpdateFilterButtonStatus
import club.miviria.app.business.search2.SearchUiEvent.UpdateFilterImageStatus
import club.miviria.app.net.entity.CategoryLabelEntity
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class ExploreViewModel : BaseViewModel<SearchIntent>() {
    private val repository = RemoteApi()

    // 版本类型
    private var tabType = UserSession.instance.getSubscriptionType()

    /**
     * Every screen event goes through this one LiveData; its value setter must run on the main
     * thread, and an observer is only given the latest value.
     */
    val uiState = MutableLiveData<SearchUiEvent>()

    // 页码
    private var page = 1
    // 分页大小
    private var pageSize = 30

    // 分类标签缓存
    private val categoryFilters = mutableListOf<CategoryLabelEntity>()
    /**
     * Each of these lists is cleared and refilled on a successful load, so replacing the items
     * drops any selected flags set on the old ones.
     */
    private val categoryLabelFilters = mutableListOf<CategoryLabelEntity>()
    private val educationFilters = mutableListOf<CategoryLabelEntity>()
    private val authorItems = mutableListOf<CategoryLabelEntity>()
    private val authorBooks = mutableListOf<CategoryLabelEntity>()
    /**
     * Not fetched here; it is filled only by SetLanguageCategoryList, and its selected ids are
     * sent as the language parameter.
     */
    private val sortFilters = mutableListOf<CategoryLabelEntity>()

    /**
     * With isNeedShow false it always refetches silently: no ShowLoading(true) is sent, though
     * success still sends ShowLoading(false).
     */
    fun loadCategoryLabels(isNeedShow: Boolean) {
        if (isNeedShow) {
            if (categoryLabelFilters.isEmpty()) {
                uiState.value = ShowLoading(true)
            } else {
                uiState.value = ShowCategoryChildList(categoryLabelFilters)

                return
            }
        }
        requestData(
            request = {
                repository.listLabels("CATEGORY")
            },
            success = { response ->
                uiState.value = ShowLoading(false)
                categoryLabelFilters.clear()

                response.data?.let { categoryLabelFilters.addAll(it) }
                if (isNeedShow) {
                    uiState.value = ShowCategoryChildList(categoryLabelFilters)
                }
            },
            error = { errorCode, error -> "请求 fail fail $errorCode $error".apply { uiState.value = ShowLoading(false)  } })
    }

    /**
     * Joins the ids of selected items, e.g. selected ids 3 and 7 give "3,7"; with nothing selected
     * joinToString yields "" and ifEmpty turns it into null for the request.
     */
    private fun buildCategoryLabelIds(): String? {
        return categoryLabelFilters
            .filter { it.selected }
            .map { it.id }
            .joinToString(",")
            .ifEmpty { null }
    }
    private fun buildCategoryIds(): String? {
        return categoryFilters
            .filter { it.selected }
            .map { it.id }
            .joinToString(",")
            .ifEmpty { null }
    }

    private fun buildEducationIds(): String? {
        return educationFilters
            .filter { it.selected }
            .map { it.id }
            .joinToString(",")
            .ifEmpty { null }
    }

    /**
     * Same pattern over sortFilters; the result is passed to searchBooks as language.
     */
    private fun buildSortIds(): String? {
        return sortFilters
            .filter { it.selected }
            .map { it.id }
            .joinToString(",")
            .ifEmpty { null }
    }


    // 加载分类
    fun loadCategories(isNeedShow: Boolean) {
        if (isNeedShow) {
            if (categoryFilters.isEmpty()) {
                uiState.value = ShowLoading(true)
            } else {
                uiState.value = ShowCategoryChildList(categoryFilters)

                return
            }
        }
        // Uses the home category endpoint rather than listLabels, but caches and shows the result
        // the same way as the label lists.
        requestData(
            request = {
                repository.listHomeCategories()
            },
            success = { response ->

                uiState.value = ShowLoading(false)
                categoryFilters.clear()

                response.data?.let { categoryFilters.addAll(it) }
                if (isNeedShow) {
                    uiState.value = ShowCategoryChildList(categoryFilters)
                }
            },
            error = { errorCode, error -> "请求 fail fail $errorCode $error".apply { uiState.value = ShowLoading(false)  } })
    }

    fun loadAuthorBooks(isNeedShow: Boolean) {
        if (isNeedShow) {
            if (authorBooks.isEmpty()) {
                uiState.value = ShowLoading(true)
            } else {
                uiState.value = ShowCategoryChildList(authorBooks)

                return
            }
        }
        // Only the first page of 100 publishers is requested, and the response is paged, so its
        // items field is read instead of the data itself.
        requestData(
            request = {
                repository.listPublishers(1, 100)
            },
            success = { response ->

                uiState.value = ShowLoading(false)
                authorBooks.clear()

                response.data?.let { authorBooks.addAll(it.items) }

                if (isNeedShow) {
                    uiState.value = ShowCategoryChildList(authorBooks)
                }
            },
            error = { errorCode, error -> uiState.value = ShowLoading(false)  })
    }

    /**
     * Selected publisher ids, sent as publisherId.
     */
    private fun buildBookIds(): String? {
        return authorBooks
            .filter { it.selected }
            .map { it.id }
            .joinToString(",")
            .ifEmpty { null }
    }

    /**
     * A refresh restarts at page 1; a load-more advances the page before the request is sent.
     */
    fun loadHomeRecommend(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }

        uiState.value = ShowLoading(true)

        // hasMoreData compares total with the rows covered so far, e.g. total 75 at page 2 with
        // pageSize 30 gives 75 > 60, true; at page 3, 75 > 90 is false.
        requestData(
            request = {
                repository.searchBooks(page, pageSize, tabType, categoryId = buildCategoryIds(), categoryLabelId = buildCategoryLabelIds(), educationLabelId = buildEducationIds(), authorId = buildAuthorIds(), publisherId = buildBookIds(), language = buildSortIds())
            },
            success = { response ->

                uiState.value = ShowLoading(false)
                val hasMoreData = (response.data?.total ?: 0) > page * pageSize
                if (tabType == "REFERENCE") {
                    // For the "REFERENCE" type, both items and books are forced visible before
                    // being handed on.
                    response.data?.items?.forEach {
                        it.isHidden = false
                    }
                    response.data?.books?.forEach {
                        it.isHidden = false
                    }
                }

                response.data?.let {
                    // If data is null no GetList is sent; the loading indicator is still hidden.
                    uiState.value = GetList(it, isRefresh, hasMoreData)
                }

            },
            error = { errorCode, error ->
                uiState.value = ShowLoading(false)
                if (!isRefresh) {
                    // Undoes the earlier increment so the next load-more asks for the same page
                    // again; a failed refresh stays on page 1.
                    page--
                }

            }
        )
    }


    // 加载教育标签
    fun loadEducation(isNeedShow: Boolean) {
        if (isNeedShow) {
            if (educationFilters.isEmpty()) {
                uiState.value = ShowLoading(true)
            } else {
                uiState.value = ShowCategoryChildList(educationFilters)
                return
            }
        }
        requestData(
            request = {
                repository.listLabels("EDUCATION")
            },
            success = { response ->
                uiState.value = ShowLoading(false)
                educationFilters.clear()

                response.data?.let { educationFilters.addAll(it) }
                if (isNeedShow) {
                    uiState.value = ShowCategoryChildList(educationFilters)
                }
            },
            error = { errorCode, error ->
                uiState.value = ShowLoading(false)
            }
        )
    }

    /**
     * Refetches the five remote lists without showing them; sortFilters is left alone since it
     * comes only from an intent.
     */
    fun refreshAll() {
        loadCategories(false)
        loadCategoryLabels(false)
        loadEducation(false)
        loadAuthors(false)
        loadAuthorBooks(false)
    }

    /**
     * Clears flags in place and emits nothing, so callers that need the buttons updated must call
     * the emit methods afterwards.
     */
    fun resetSelections() {
        clearSelected(categoryFilters)
        clearSelected(categoryLabelFilters)
        clearSelected(educationFilters)
        clearSelected(authorItems)
        clearSelected(authorBooks)
        clearSelected(sortFilters)
    }

    fun clearSelected(list: MutableList<CategoryLabelEntity>) {
        list.forEach { it.selected = false }
    }

    /**
     * Sends UpdateFilterButtonStatus, while emitConfirmState sends UpdateFilterImageStatus with
     * the same hasSelection result.
     */
    fun emitSelectionState() {
        uiState.value = UpdateFilterButtonStatus(hasSelection())
    }

    fun emitConfirmState() {
        uiState.value = UpdateFilterImageStatus(hasSelection())
    }

    /**
     * Each intent maps to exactly one action below; the branch bodies, not the intent names, show
     * what runs.
     */
    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is SearchIntent.LoadMore -> {
                emitSelectionState()
            }
            is SearchIntent.Refresh -> {
                emitConfirmState()
            }

            is SearchIntent.Retry -> {
                loadCategories(isNeedShow = true)
            }
            is SearchIntent.Back -> {
                loadCategoryLabels(isNeedShow = true)

            }
            is SearchIntent.Init -> {
                loadEducation(isNeedShow = true)

            }
            is SearchIntent.Search -> {
                loadAuthors(isNeedShow = true)

            }
            is SearchIntent.ClearSearch -> {
                loadAuthorBooks(isNeedShow = true)

            }
            is SearchIntent.Reload -> {
                // Shows the locally held sort list with no request; the second argument is true
                // only here.
                uiState.value = ShowCategoryChildList(sortFilters, true)

            }
            is SearchIntent.Dismiss -> {
                resetSelections()
            }

            is SearchIntent.ClearHistory -> {
                refreshAll()
            }
            is SearchIntent.GetSearchBooks -> {
                loadHomeRecommend(isRefresh = intent.isRefresh)
            }
            is SearchIntent.SetSjrcType -> {
                // The new type applies from the next searchBooks call and does not reload current
                // results.
                tabType = intent.version
            }
            is SearchIntent.SetLanguageCategoryList -> {
                sortFilters.clear()
                sortFilters.addAll(intent.list)
            }

            is SearchIntent.SetFilter -> {
                // Starts from a clean state, then marks items by id in three lists; authors,
                // publishers and sort stay unselected. Items not yet loaded cannot be marked, so
                // an id with no matching item leaves its list unselected.
                resetSelections()

                categoryFilters.forEach {
                    if (it.id == intent.categoryId) {
                        it.selected = true
                    }
                }
                categoryLabelFilters.forEach {
                    if (it.id == intent.categoryLabelId) {
                        it.selected = true
                    }
                }
                educationFilters.forEach {
                    if (it.id == intent.educationLabelId) {
                        it.selected = true
                    }
                }
                emitConfirmState()
                emitSelectionState()
            }

            else -> {}
        }
    }

    /**
     * True when any item in any of the six lists is selected; evaluation stops at the first list
     * that has one.
     */
    fun hasSelection(): Boolean {
        return hasSelected(categoryFilters)
                || hasSelected(categoryLabelFilters)
                || hasSelected(educationFilters)
                || hasSelected(authorItems)
                || hasSelected(authorBooks)
                || hasSelected(sortFilters)
    }

    fun hasSelected(list: List<CategoryLabelEntity>): Boolean {
        return list.any { it.selected }
    }


    // 作者
    fun loadAuthors(isNeedShow: Boolean) {
        if (isNeedShow) {
            if (authorItems.isEmpty()) {
                uiState.value = ShowLoading(true)
            } else {
                uiState.value = ShowCategoryChildList(authorItems)

                return
            }
        }
        // As with publishers, only the first 100 authors are fetched, read from the paged items
        // field.
        requestData(
            request = {
                repository.listAuthors(1, 100)
            },
            success = { response ->
                uiState.value = ShowLoading(false)
                authorItems.clear()

                response.data?.let { authorItems.addAll(it.items) }

                if (isNeedShow) {
                    uiState.value = ShowCategoryChildList(authorItems)
                }
            },
            error = { errorCode, error -> "请求 fail fail $errorCode $error".apply { uiState.value = ShowLoading(false)  } })
    }

    /**
     * Selected author ids, sent as authorId.
     */
    private fun buildAuthorIds(): String? {
        return authorItems
            .filter { it.selected }
            .map { it.id }
            .joinToString(",")
            .ifEmpty { null }
    }


}
