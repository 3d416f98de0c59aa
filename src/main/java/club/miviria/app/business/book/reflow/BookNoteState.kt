/*
 * States a book screen can be given: a catalogue list (the list and its items may be null),
 * loading on or off, a toast with a code and message, or a note-added result.
 */
package club.miviria.app.business.book.reflow

import club.miviria.app.entity.BookCatalogueEntity

sealed class BookNoteState {

    data class GetCatalogueList(val list: List<BookCatalogueEntity?>?) : BookNoteState()

    data class ShowLoading(val isShow: Boolean) : BookNoteState()

    data class ShowToast(val code: Int, val message: String?) : BookNoteState()

    data class AddNoteSuccess(val isShowToast: Boolean) : BookNoteState()

}
