/*
 * Drives a reflowable book reader: it picks the book to open, makes sure its chapter list is in
 * the local database, and tells the shared ReaderSession which chapter and position to show. A
 * book opens through fetchBookById or openBook. When no table of contents is known, it goes to
 * loadBookFromSource, then on to loadBookData, which fills the chapter table and sets the session
 * chapter count before loadChapter runs. All coroutine work runs in viewModelScope, so it is
 * cancelled when the view model is cleared. The catalogue reaches the view through the catalogue
 * LiveData, and chapter jumps go through openChapter or openChapterById.
 */
package club.miviria.app.business.book.reflow

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.book.BookProgress
import app.cache.BookFiles
import app.database.AppDatabase
import app.download.LocalBookCache
import app.loader.BookLoader
import app.reader.ReaderSession
import app.style.BookDownloads
import app.style.StyleConfig
import app.sync.ProgressSync
import club.miviria.app.entity.BookCatalogueEntity
import com.zalratec.epic.epub.reflow.db.Book
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no book state of its own besides catalogue; the current book, chapter index, chapter count
 * and pages all live in ReaderSession, which each method reads and updates.
 */
class ReflowBookViewModel : BaseViewModel<BookNoteIntent>() {

    /**
     * Receives BookNoteState.GetCatalogueList from loadCatalogue for observers of the chapter
     * list.
     */
    val catalogue: MutableLiveData<BookNoteState> = MutableLiveData()


    /**
     * Only QueryCatalogue is acted on; every other intent is ignored.
     */
    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is BookNoteIntent.QueryCatalogue -> {
                loadCatalogue(intent.bookUrl)
            }

            else -> {}
        }
    }


    /**
     * The downloaded file for bookUrl is deleted first, and fetchBookById runs only after the
     * deletion loop finishes inside the coroutine.
     */
    fun openBookById(bookUrl: String, bookId: Long, success : (() -> Unit)? = null) {
        val hashSet = HashSet<String>()
        hashSet.add(bookUrl)
        clearDownloadedUris(hashSet) {
            fetchBookById(bookUrl,bookId,success)
        }
    }


    private fun clearDownloadedUris(uris: HashSet<String>, onFinished: () -> Unit) {
        viewModelScope.launch {
            uris.forEach { BookFiles.deleteUri(Uri.parse(it)) }
            onFinished()
        }
    }


    /**
     * 1、加载章节列表
     */
    private fun loadCatalogue(bookUrl: String) {
        viewModelScope.launch {
            val chapters = AppDatabase.chapterDao().getAllByBookUrl(bookUrl)
            // Entries with a blank title are left out of the catalogue.
            val chapterList = chapters.filter {
                it.title.isNotBlank()
            }.map {
                BookCatalogueEntity(
                    it.title,
                    it.url
                )
            }
            // An empty chapter table still posts a state, holding an empty list.
            catalogue.postValue(BookNoteState.GetCatalogueList(chapterList))
        }
    }


    /**
     * 打开书籍：切换或更新当前书籍，并按需加载章节
     */

    fun openBook(book: Book, success: (() -> Unit)? = null) {
        val current = ReaderSession.currentBook()
        // The same book is decided by bookUrl; a null current book counts as a different one.
        val isSameBook = current?.bookUrl == book.bookUrl
        // Progress sync runs only when switching to a different book. On both branches success is
        // passed only to the load paths, so it is not invoked when chapters are already present.
        if (!isSameBook) {
            ReaderSession.setBook(book)

            // With no chapters yet, a book whose tocUrl is empty is first loaded from its source.
            if (ReaderSession.chapterCount() == 0) {
                if (book.tocUrl.isEmpty()) {
                    loadBookFromSource(book, success)
                } else {
                    loadBookData(book, success)
                }
            } else {
                // Clamps a stored chapter index that lies past the end, so loadChapter gets an
                // existing chapter. For example, index 12 with 10 chapters becomes 9.
                if (ReaderSession.chapterIndex() > ReaderSession.chapterCount() - 1) {
                    ReaderSession.setChapterIndex(ReaderSession.chapterCount() - 1)
                }
                ReaderSession.loadChapter(true)
            }
            syncReadingProgress(book)
        } else {
            ReaderSession.updateBook(book)
            if (ReaderSession.chapterCount() == 0) {
                if (book.tocUrl.isEmpty()) {
                    loadBookFromSource(book, success)
                } else {
                    loadBookData(book, success)
                }
            } else {
                // When a chapter is pending for the same book, the current page is scrolled to the
                // top instead of loading the chapter again.
                if (ReaderSession.pendingChapter() != null) {
                    ReaderSession.currentPage()?.scrollTo(0,false)
                } else {
                    ReaderSession.loadChapter(true)
                }
            }
        }
        if (!BookDownloads.isDownloaded(book)) {
            ReaderSession.bookSource()
        }
    }

    fun fetchBookById(bookUrl: String,bookId: Long, success : (() -> Unit)? = null) {
        viewModelScope.launch {
            ReaderSession.setLoading(true)
            ReaderSession.setSyncing(false)
            // The database copy is preferred and the session's current book is the fallback. With
            // neither, the local directory for bookId is removed. refreshPages runs in both cases.
            var book = AppDatabase.bookDao().getBookByUrl(bookUrl)
            if (book==null) {
                book = ReaderSession.currentBook()
            }
            if (book==null) {
                LocalBookCache.deleteBookDir(bookId)
            } else {
                // The caller's bookId replaces whatever the loaded book held before it is opened.
                book.bookId = bookId
                openBook(book, success)
            }
            ReaderSession.refreshPages()
        }
    }


    fun loadBookFromSource(book: Book, success: (() -> Unit)? = null) {
        // A downloaded book skips the source fetch. With no book source, nothing is loaded and no
        // error is set.
        if (BookDownloads.isDownloaded(book)) {
            loadBookData(book, success)
        } else {
            val source = ReaderSession.bookSource()
            if (source != null) {
                // Details are fetched with treatAsSameBook false. Only on success does
                // loadBookData run with the same book object, carrying success along.
                BookLoader.loadFromSource(
                    scope = viewModelScope,
                    source = source,
                    book = book,
                    treatAsSameBook = false,
                )
                    .onLoaded { _, _ -> loadBookData(book, success) }
                    .onFailure { _, e ->
                        ReaderSession.setLoading(false)
                        ReaderSession.setError("详情页出错: ${e.localizedMessage}")
                    }
            }
        }
    }


    fun loadBookData(book: Book, success: (() -> Unit)? = null) {
        if (BookDownloads.isDownloaded(book)) {
            viewModelScope.launch {
                val chapters = BookFiles.parseChapters(book)
                // Old rows for this bookUrl are deleted before the re-parsed chapters are inserted, so
                // no stale chapters remain. The chapter count is set before loadChapter, which
                // depends on it.
                AppDatabase.chapterDao().deleteByBookUrl(book.bookUrl)
                AppDatabase.chapterDao().insertChapters(*chapters.toTypedArray())
                AppDatabase.bookDao().insertBooks(book)
                ReaderSession.setChapterCount(chapters.size)
                ReaderSession.refreshChapterCache()
                ReaderSession.setError(null)
                ReaderSession.loadChapter(true)
                success?.invoke()
            }
        } else {
            val source = ReaderSession.bookSource()
            if (source != null) {
                // On this path success is never invoked, and a failure sets the session error
                // and ends loading.
                BookLoader.loadChapters(viewModelScope, source, book)
                    .onLoaded(Dispatchers.IO) { _, chapters ->
                        AppDatabase.chapterDao().insertChapters(*chapters.toTypedArray())
                        AppDatabase.bookDao().insertBooks(book)
                        ReaderSession.setChapterCount(chapters.size)
                        ReaderSession.setError(null)
                        ReaderSession.loadChapter(true)
                    }
                    .onFailure { _, e ->
                        ReaderSession.setLoading(false)
                        ReaderSession.setError("目录加载出错: ${e.localizedMessage}")
                    }
            }
        }
    }


    fun openChapter(
        chapterIndex: Int,
        chapterPos: Int = 0,
        success: (() -> Unit)? = null
    ) {
        // Valid indices run from 0 to chapterCount - 1. With 10 chapters, an index of 10 or -1
        // returns at once and success is not called.
        if (chapterIndex < 0 || chapterIndex >= ReaderSession.chapterCount()) return

        // Old pages are cleared and the new index and position are set before refreshPages and
        // loadChapter, so the reload starts from the requested chapter and position.
        ReaderSession.clearPages()
        ReaderSession.currentPage()?.scrollTo()

        ReaderSession.setChapterIndex(chapterIndex)
        ReaderSession.setChapterPos(chapterPos)
        ReaderSession.refreshPages()
        ReaderSession.loadChapter(true) {
            success?.invoke()
        }
    }

    fun openChapterById(
        chapterId: String,
        chapterIndex: Int = 0,
        chapterPos: Int = 0,
        success: (() -> Unit)? = null
    ) {
        // The id is resolved in order: first a session lookup by id, then the id itself as a
        // numeric index, then the chapterIndex argument. For example, an unknown "12" opens
        // chapter 12, while an unknown "abc" opens chapterIndex.
        val localIndex = ReaderSession.chapterIndexById(chapterId)
        if (localIndex!=null) {
            openChapter(localIndex,chapterPos,success)
        } else {
            // The isNotEmpty check is needed because TextUtils.isDigitsOnly returns true for an
            // empty string, and toInt would then throw.
            if (chapterId.isNotEmpty() && TextUtils.isDigitsOnly(chapterId)) {
                openChapter(chapterId.toInt(),chapterPos,success)
            } else {
                openChapter(chapterIndex,chapterPos,success)
            }

        }
    }

    /**
     * Does nothing unless the sync alert setting is on, or when no remote progress is found. A
     * remote position equal to the local one fails both comparisons and is applied. For example,
     * both at chapter 5, position 200, is applied.
     */
    fun syncReadingProgress(book: Book, alertSync: ((BookProgress) -> Unit)? = null) {
        // 进来检测下是否上次选择了同步，如果有则第一时间再次检查
        if (StyleConfig.settings.isSyncAlertEnabled()) {
            viewModelScope.launch {
                val progress = ProgressSync.fetchProgress(book)
                if (progress != null) {
                    // A remote position behind the local one (earlier chapter, or the same chapter
                    // at a smaller position, by durChapterIndex and durChapterPos) is offered to alertSync instead of
                    // being applied. For example, remote chapter 3 against local chapter 5 goes to
                    // alertSync, while remote chapter 7 is applied at once. With no alertSync, a
                    // behind position is dropped.
                    if (progress.durChapterIndex < book.durChapterIndex
                        || (progress.durChapterIndex == book.durChapterIndex && progress.durChapterPos < book.durChapterPos)
                    ) {
                        alertSync?.invoke(progress)
                    } else {
                        ReaderSession.applyProgress(progress)
                    }
                }
            }
        }
    }

}
