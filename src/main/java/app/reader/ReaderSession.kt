package app.reader

import app.book.BookProgress
import app.cache.BookFiles
import app.database.AppDatabase
import com.zalratec.epic.epub.reflow.db.Book
import com.zalratec.epic.epub.reflow.db.BookChapter
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import com.zalratec.epic.epub.reflow.ui.ReadView
import java.io.File

/**
 * The book being read in the reflow reader: its chapters, where the reader is (chapter index and
 * the offset in that chapter's text of the page shown), the chapters' pages for the current view
 * size and style, and the book's notes. The shown page is a ReadView's.
 */
object ReaderSession {
    private var book: Book? = null
    private var chapters: List<BookChapter> = emptyList()
    private var chapterCount = 0
    private var chapterIndex = 0
    private var chapterPos = 0
    private var loading = false
    private var syncing = false
    private var error: String? = null
    private val pages = HashMap<Int, List<TextPage>>()
    private var pageWidth = 0
    private var pageHeight = 0

    var view: ReadView? = null
        set(value) {
            field = value
            pages.clear()
        }

    /** The book's bookmarks (type 0) and notes (type 1). */
    var notes: List<NoteItemDataModel> = emptyList()

    fun currentBook() = book

    fun setBook(book: Book) {
        this.book = book
        chapters = emptyList()
        chapterCount = 0
        chapterIndex = book.durChapterIndex
        chapterPos = book.durChapterPos
        pages.clear()
    }

    fun updateBook(book: Book) {
        this.book = book
    }

    fun bookSource(): File? = book?.let { File(it.bookUrl) }?.takeIf { it.isFile }

    fun chapterCount() = chapterCount

    fun setChapterCount(count: Int) {
        chapterCount = count
    }

    fun chapterIndex() = chapterIndex

    fun setChapterIndex(index: Int) {
        chapterIndex = index
    }

    fun setChapterPos(pos: Int) {
        chapterPos = pos
    }

    fun chapterIndexById(chapterId: String) = chapters.indexOfFirst { it.url == chapterId }.takeIf { it >= 0 }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setSyncing(syncing: Boolean) {
        this.syncing = syncing
    }

    fun setError(error: String?) {
        this.error = error
    }

    /** Reads the book's chapter list again from the database. */
    fun refreshChapterCache() {
        chapters = book?.let { AppDatabase.chapterDao().getAllByBookUrl(it.bookUrl) }.orEmpty()
        pages.clear()
    }

    /** The current chapter's pages when it is laid out already. */
    fun pendingChapter(): List<TextPage>? = pages[chapterIndex]

    fun currentPage() = view

    fun clearPages() {
        pages.clear()
    }

    fun refreshPages() {
        view?.upContent()
    }

    /** Shows the page at the current position and keeps that position as the book's. */
    fun loadChapter(resetPageOffset: Boolean, success: (() -> Unit)? = null) {
        if (chapterIndex !in 0 until chapterCount) return
        loading = false
        saveProgress()
        view?.upContent(resetPageOffset)
        success?.invoke()
    }

    fun applyProgress(progress: BookProgress) {
        chapterIndex = progress.durChapterIndex
        chapterPos = progress.durChapterPos
        loadChapter(true)
    }

    fun pageWidth() = pageWidth

    fun pageHeight() = pageHeight

    fun setPageSize(width: Int, height: Int) {
        if (width == pageWidth && height == pageHeight) return
        pageWidth = width
        pageHeight = height
        relayout()
    }

    /** Lays the chapters out again (size or style changed) and shows the page at the position. */
    fun relayout() {
        pages.clear()
        view?.upContent(false)
    }

    /** Chapter index's pages, laid out with the view's paint on first use. */
    fun pages(index: Int): List<TextPage> {
        val book = book ?: return emptyList()
        val chapter = chapters.getOrNull(index) ?: return emptyList()
        val content = view?.curPage?.contentTextView ?: return emptyList()
        if (pageWidth <= 0 || pageHeight <= 0) return emptyList()
        return pages.getOrPut(index) {
            TextPage.layout(
                BookFiles.chapterText(book, chapter), content.paint, pageWidth, pageHeight,
                content.lineHeight, index, chapter.url, chapter.title
            )
        }
    }

    /** The page holding the position: the last one starting at or before it. */
    fun currentTextPage(): TextPage? = pages(chapterIndex).let { list ->
        list.lastOrNull { it.charStart <= chapterPos } ?: list.firstOrNull()
    }

    /** To the next page, into the next chapter after a chapter's last; false at the book's end. */
    fun moveToNextPage(): Boolean {
        val list = pages(chapterIndex)
        val index = currentTextPage()?.index ?: return false
        when {
            index + 1 < list.size -> chapterPos = list[index + 1].charStart
            chapterIndex + 1 < chapterCount -> {
                chapterIndex++
                chapterPos = 0
            }
            else -> return false
        }
        saveProgress()
        return true
    }

    /** To the previous page, onto the previous chapter's last page; false at the book's start. */
    fun moveToPrevPage(): Boolean {
        val index = currentTextPage()?.index ?: return false
        when {
            index > 0 -> chapterPos = pages(chapterIndex)[index - 1].charStart
            chapterIndex > 0 -> {
                chapterIndex--
                chapterPos = pages(chapterIndex).lastOrNull()?.charStart ?: 0
            }
            else -> return false
        }
        saveProgress()
        return true
    }

    /** Goes to the page at fraction (0..1) of all the book's pages. */
    fun moveToProgress(fraction: Float) {
        var target = (fraction * (0 until chapterCount).sumOf { pages(it).size }).toInt()
        for (index in 0 until chapterCount) {
            val list = pages(index)
            if (target < list.size || index == chapterCount - 1) {
                chapterIndex = index
                chapterPos = list.getOrNull(target.coerceAtMost(list.size - 1))?.charStart ?: 0
                break
            }
            target -= list.size
        }
        loadChapter(true)
    }

    fun isFirstPage() = chapterIndex == 0 && currentTextPage()?.index == 0

    fun isLastPage() = chapterIndex == chapterCount - 1 && currentTextPage()?.index == pages(chapterIndex).size - 1

    fun notesOf(chapterUrl: String): List<NoteDataModel> =
        notes.map { it.note }.filter { it.type == 1 && it.chapterId == chapterUrl }

    fun bookmarksOn(page: TextPage) = notes.filter {
        it.note.type == 0 && it.note.chapterId == page.chapterUrl && it.note.startLocation in page.charStart until maxOf(page.charEnd, page.charStart + 1)
    }

    fun isBookmark(page: TextPage) = bookmarksOn(page).isNotEmpty()

    private fun saveProgress() {
        val book = book ?: return
        book.durChapterIndex = chapterIndex
        book.durChapterPos = chapterPos
        book.durChapterTime = System.currentTimeMillis()
        book.durChapterTitle = chapters.getOrNull(chapterIndex)?.title
        AppDatabase.bookDao().insertBooks(book)
    }
}
