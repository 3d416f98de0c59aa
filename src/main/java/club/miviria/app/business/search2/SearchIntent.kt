/*
 * Declares the closed set of search-screen intents as a sealed hierarchy implementing IUiIntent,
 * so a `when` over it can be checked for exhaustiveness; data classes carry parameters and get
 * value equality, while objects are single shared instances compared by identity.
 */
package club.miviria.app.business.search2

import club.miviria.app.net.entity.CategoryLabelEntity
import com.miviria.baseapp.IUiIntent

sealed class SearchIntent : IUiIntent {

    data class GetSearchBooks(val isRefresh: Boolean) : SearchIntent()
    data class SetSjrcType(val version: String) : SearchIntent()
    /**
     * All three ids are nullable, so a filter can leave any of them unset.
     */
    data class SetFilter(
        val categoryId: String?,
        val categoryLabelId: String?,
        val educationLabelId: String?
    ) : SearchIntent()
    object LoadMore : SearchIntent()
    data class SetLanguageCategoryList(val list: MutableList<CategoryLabelEntity>) :
        SearchIntent()
    object Refresh : SearchIntent()
    object ClearHistory : SearchIntent()
    object Dismiss : SearchIntent()
    object Init : SearchIntent()
    object Search : SearchIntent()
    object Back : SearchIntent()
    object Retry : SearchIntent()
    object Reload : SearchIntent()
    object ClearSearch : SearchIntent()
}
