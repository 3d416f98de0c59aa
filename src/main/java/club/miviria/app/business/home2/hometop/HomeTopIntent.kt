/*
 * Requests from the home top screen as one sealed IUiIntent set: switch version, load the book
 * list as a refresh or next page, or add a book to the shelf.
 */
package club.miviria.app.business.home2.hometop

import com.miviria.baseapp.IUiIntent

sealed class HomeTopIntent : IUiIntent {
    /**
     * 切换版本
     */
    data class SetSjrcTypeIntent(val version: String) : HomeTopIntent();

    /**
     * 获取首页数据
     */
    data class RequestDataListIntent(val isRefresh: Boolean) : HomeTopIntent();

    /**
     * 添加到书架
     */
    data class AddShelfIntent(val bookId: String) : HomeTopIntent();
}
