/*
 * Keeps a book's notes for the screen and sends create, update and delete calls to the main HTTP
 * service. handleIntent routes each intent to one private method; each write shows loading, awaits
 * its call in viewModelScope and, on success, calls loadNotes. loadNotes fetches all entries
 * again, splits them by note type into the two shared lists and posts both lists. Every result
 * reaches the screen as a BookViewEffect on stateLiveData.
 */
package club.miviria.app.business.book.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.miviria.app.entity.CreateBookNoteEntity
import club.miviria.app.net.await
import club.miviria.app.net.repo.HttpRepo
import com.blankj.utilcode.util.GsonUtils
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import kotlinx.coroutines.launch

class BookNoteViewModel : BaseViewModel<BookNoteIntent>() {
    /**
     * All effects go through this one LiveData with setValue, so every write here runs on the main
     * thread that viewModelScope uses.
     */
    val stateLiveData = MutableLiveData<BookViewEffect>()

    // Entries of type 0 (bookmarks)
    val notes = ArrayList<NoteItemDataModel>()
    // Entries of type 1 (notes)
    val highlights = ArrayList<NoteItemDataModel>()

    /**
     * Intents not matched below are ignored.
     */
    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is BookNoteIntent.AddBookNote -> addNote(
                intent.bookId,
                intent.bookNote,
                intent.isShowToast
            )
            is BookNoteIntent.UpdateBookNote -> updateNote(
                intent.noteId,
                intent.bookId,
                intent.bookNote
            )
            is BookNoteIntent.DeleteNote -> deleteNote(
                intent.bookNoteId,
                intent.bookId,
                intent.type,
                intent.isShowToast
            )
            is BookNoteIntent.GetBookNote -> loadNotes(intent.bookId)
        }
    }

    private fun addNote(bookId: Long, data: NoteDataModel, isShowToast: Boolean) {
        stateLiveData.value = BookViewEffect.ShowLoading(true)
        // Stored as whole epoch seconds: 12345678 ms becomes 12345, then 12345.0.
        data.updatedAt = (System.currentTimeMillis() / 1000).toFloat()

        viewModelScope.launch {
            val response = HttpRepo.mainService().createBookNote(
                CreateBookNoteEntity(
                    bookId,
                    data
                )
            ).await()
            // Loading is hidden below whether or not the call succeeded, but the list is refreshed
            // only on success.
            if (response.isSucc()) {
                if (isShowToast) {
                    if (data.type == 0) {
                        stateLiveData.value = BookViewEffect.DismissDialog
                    } else if (data.type == 1) {
                        stateLiveData.value = BookViewEffect.ClearNotes
                    }
                }
                // loadNotes starts its own coroutine, so this one does not wait for the refetch,
                // and ShowLoading(false) can arrive before the new lists.
                loadNotes(bookId)
            }
            stateLiveData.value = BookViewEffect.ShowLoading(false)
        }
    }

    private fun deleteNote(
        bookNoteId: Long, bookId: Long, type: Int?, isShowToast: Boolean = true
    ) {
        stateLiveData.value = BookViewEffect.ShowLoading(true)

        viewModelScope.launch {
            val response = HttpRepo.mainService().deleteBookNote(bookNoteId).await()
            if (response.isSucc()) {
                loadNotes(bookId)
                if (isShowToast) {
                    // A null type, or any type other than 0 or 1, refreshes the data but sends no
                    // refresh effect.
                    when (type) {
                        0 -> stateLiveData.value =
                            BookViewEffect.RefreshBookmarks
                        1 -> stateLiveData.value =
                            BookViewEffect.RefreshBookNotes
                    }
                }
            }
            stateLiveData.value = BookViewEffect.ShowLoading(false)
        }
    }

    private fun loadNotes(bookId: Long) {
        viewModelScope.launch {
            val response = HttpRepo.mainService().getBookNote(bookId).await()
            if (response.isSucc()) {
                // Serialized form of the data; the result is not used
                GsonUtils.toJson(response.data)

                response.data?.let { it ->
                    it.forEach {
                        it.note.bookContent = it.note.bookContent?.replace("\ufffc\n", "")?.replace("\ufffc", "")
                    }
                }

                val noteResponses: List<NoteItemDataModel>? = response.data
                val highlightResponses: List<NoteItemDataModel>? =
                    noteResponses?.filter { it.note.type == 1 }

                val bookmarkResponses =
                    noteResponses?.filter { it.note.type == 0 }
                // Clearing first makes each load replace the lists instead of appending to them.
                // If data is null, both lists end up empty and are still posted.
                notes.clear()
                bookmarkResponses?.let { notes.addAll(it) }
                highlights.clear()
                highlightResponses?.let { highlights.addAll(it) }
                // setValue delivers each value at once to active observers, so the second post
                // does not replace the first before it is seen.
                stateLiveData.value = BookViewEffect.GetBookNoteList(highlights)
                stateLiveData.value = BookViewEffect.GetBookmarkList(notes)
            }
        }
    }

    private fun updateNote(bookNoteId: Long, bookId: Long, data: NoteDataModel) {
        stateLiveData.value = BookViewEffect.ShowLoading(true)

        viewModelScope.launch {
            val response = HttpRepo.mainService()
                .updateBookNote(bookNoteId, NoteItemDataModel(bookNoteId, data)).await()
            if (response.isSucc()) {
                loadNotes(bookId)
            }
            stateLiveData.value = BookViewEffect.ShowLoading(false)
        }
    }
}
