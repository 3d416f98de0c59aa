/*
 * Describes what the view model posts to the screen: a loaded page, an on or off loading flag, or
 * an error code with its message. A loaded page says whether it replaces or extends the list and
 * whether more pages exist.
 */
package club.miviria.app.business.home2.homenest

import club.miviria.app.net.entity.BookItemEntity

sealed class HomeLatestState {
    /**
     * books may be null when the response carries no list.
     */
    data class ListLoadedState(val books: List<BookItemEntity>?,
                               val isRefresh: Boolean,
                               val hasMoreData: Boolean): HomeLatestState() {
        override fun toString(): String {
            return "GetList(list=$books, isRefresh=$isRefresh, hasMoreData=$hasMoreData)"
        }
    }
    /**
     * 显示加载对话框
     */
    data class ShowLoadingState(val isShow: Boolean): HomeLatestState() {
        override fun toString(): String {
            return "ShowLoading(isShow=$isShow)"
        }
    }

    /**
     * 显示Toast
     */
    data class ShowToastState(val code: Int, val message: String?): HomeLatestState() {
        override fun toString(): String {
            return "ShowToast(code=$code, message=$message)"
        }
    }

}
