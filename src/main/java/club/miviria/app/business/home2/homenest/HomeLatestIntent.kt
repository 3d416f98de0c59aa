/*
 * Carries the two requests the latest-books screen sends to its view model: setting the version,
 * and fetching a page either fresh or as the next one.
 */
package club.miviria.app.business.home2.homenest

import com.miviria.baseapp.IUiIntent

/**
 * @Description: 最新的书籍
 */
sealed class HomeLatestIntent: IUiIntent {

    data class SetVersionIntent(val version: String): HomeLatestIntent(){
        override fun toString(): String {
            return "SetSjrcType(version=$version)"
        }
    }

    data class RequestListIntent(val isRefresh: Boolean): HomeLatestIntent(){
        override fun toString(): String {
            return "RequestDataList(isRefresh=$isRefresh)"
        }
    }
}
