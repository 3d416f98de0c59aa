/*
 * Intent that asks for the catalogue of the book at the given URL.
 */
package club.miviria.app.business.book.reflow

import com.miviria.baseapp.IUiIntent

sealed class BookNoteIntent : IUiIntent {
    data class QueryCatalogue(val bookUrl: String) : BookNoteIntent()
}
