/*
 * Home-screen actions: add or remove a shelf book, set screen type or version, or reset.
 */
package club.miviria.app.business.home2

import com.miviria.baseapp.IUiIntent

sealed class HomeUiIntent: IUiIntent {
    data class AddBookshelf(val bookId: String) : HomeUiIntent()
    data class DeleteBookshelf(val bookId: String) : HomeUiIntent()
    data class SetScreenType(val screenType: Int) : HomeUiIntent()
    data class SetSjrcType(val version: String) : HomeUiIntent()
    object Reset: HomeUiIntent()
}
