/*
 * States the cache screen can render: a loading flag, a toast with a code and an optional message,
 * or the list of locally cached books.
 */
package club.miviria.app.business.cache

import app.book.BookCacheEntity

sealed class CacheState {
    data class ShowLoading(
        val isShow: Boolean
    ) : CacheState()

    data class ShowToast(
        val code: Int,
        val message: String?,
    ) : CacheState()

    data class LocalBookList(
        val list: List<BookCacheEntity>
    ) : CacheState()
}
