/*
 * One sealed set of outcomes for the home top screen: a book's shelf-add result, a page of books
 * with refresh and more-data flags, a coded toast, and loading visibility.
 */
package club.miviria.app.business.home2.hometop

import club.miviria.app.net.entity.BookItemEntity

sealed class HomeTopEffect() {
    data class AddBookShelf(val bookId: String, val isAdded: Boolean) : HomeTopEffect();
    data class GetList(
        val list: List<BookItemEntity>?,
        val isRefresh: Boolean,
        val hasMoreData: Boolean,
    ) : HomeTopEffect();

    data class ShowToast(val code: Int, val message: String?) : HomeTopEffect();

    data class ShowLoading(val isShow: Boolean) : HomeTopEffect();

}
