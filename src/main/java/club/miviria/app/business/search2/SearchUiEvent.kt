/*
 * Declares the events for the search UI as a sealed hierarchy whose every case is a data class, so
 * each payload gets field-based equality, copy and toString.
 */
package club.miviria.app.business.search2

import club.miviria.app.net.entity.CategoryLabelEntity
import club.miviria.app.net.entity.HomeRecommendEntity

sealed class SearchUiEvent {
    data class ShowLoading(val isShow: Boolean) : SearchUiEvent()
    data class ShowToast(val code: Int, val message: String?) : SearchUiEvent()
    data class GetList(
        val homeRecommendEntity: HomeRecommendEntity,
        val isRefresh: Boolean,
        val hasMoreData: Boolean
    ) : SearchUiEvent()
    data class ShowCategoryChildList(
        val list: MutableList<CategoryLabelEntity>,
        val isRadioMode: Boolean = false
    ) : SearchUiEvent()
    data class UpdateFilterImageStatus(val filtered: Boolean):SearchUiEvent()
    data class UpdateFilterButtonStatus(val isEnable: Boolean):SearchUiEvent()
}
