package club.miviria.app.business.book.reflow

import android.graphics.Color
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.books.util.MmkvStore
import app.database.AppDatabase
import app.reader.ReaderSession
import app.ui.dialog.NoteActionListener
import club.miviria.app.R
import club.miviria.app.business.book.BaseReadActivity
import club.miviria.app.business.book.viewModel.BookViewEffect
import club.miviria.app.dialog.BookNoteBottomDialog
import club.miviria.app.entity.FontSetEntity
import club.miviria.app.view.widget.CustomProgressView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalratec.epic.epub.reflow.config.ReadBookConfig
import com.zalratec.epic.epub.reflow.config.ReadStyle
import com.zalratec.epic.epub.reflow.db.Book
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import com.zalratec.epic.epub.reflow.ui.ReadView
import kotlinx.coroutines.launch
import read.ReadProgressTracker
import club.miviria.app.business.book.viewModel.BookNoteIntent as NoteIntent

/**
 * The reflowable EPUB reader: lays the decrypted book (key_book_data's filePath) out into pages,
 * opens at the position it is started with, and reports each page it shows as the reading position.
 */
@Route(path = "/app/ReadBookActivity")
class ReflowBookReadActivity : BaseReadActivity(R.layout.activity_reflow_book_read), ReadView.CallBack {

    private val viewModel: ReflowBookViewModel by viewModels()
    private val readView: ReadView by lazy { findViewById(R.id.read_view) }
    private var editingNoteId: Long? = null
    private var reportedPage = ""

    private val noteDialog: BookNoteBottomDialog by lazy {
        BookNoteBottomDialog(this).apply {
            setListener(object : NoteActionListener {
                override fun onNoteAdd(id: Long?, model: NoteDataModel?) {
                    val data = bookData ?: return
                    model?.let { bookNoteViewModel.sendIntent(NoteIntent.AddBookNote(data.id.toLong(), it)) }
                }

                override fun onNoteRemove(model: NoteDataModel?) {
                    editingNoteId?.let { deleteBookmark(it, 1) }
                }

                override fun onNoteEdit(id: Long?, model: NoteDataModel?) {
                    val data = bookData ?: return
                    if (id != null && model != null) {
                        bookNoteViewModel.sendIntent(NoteIntent.UpdateBookNote(id, data.id.toLong(), model))
                    }
                }
            })
            setOnDismissListener { readView.clearSelection() }
        }
    }

    override fun isReflow() = true

    override fun initView() {
        ReadBookConfig.load()
        super.initView()
        readView.callBack = this
        readView.pageAnim = MmkvStore.instance.get("key_read_page_anim", 2)
        readView.curPage.contentTextView.initStyle()
        ReaderSession.view = readView
        tvPrevious.setOnClickListener { readView.prevPage() }
        tvNext.setOnClickListener { readView.nextPage() }
        processRead.setOnChapterProgressListener(object : CustomProgressView.OnProgressListener {
            override fun onProgress(progress: Float) {
                ReaderSession.moveToProgress(progress)
            }
        })
        hiddenBottomMenu()
    }

    override fun initData() {
        super.initData()
        val data = bookData ?: return
        lifecycleScope.launch {
            // The book's row keeps where it was read last; a first opening adds it.
            if (AppDatabase.bookDao().getBookByUrl(data.filePath) == null) {
                AppDatabase.bookDao().insertBooks(Book(data.filePath, data.id.toLong(), data.bookName.orEmpty(), data.author.orEmpty()))
            }
            viewModel.openBookById(data.filePath, data.id.toLong()) {
                data.pos?.chapterId?.let { viewModel.openChapterById(it, chapterPos = data.pos.chapterLocation ?: 0) }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.catalogue.observe(this) {
            if (it is BookNoteState.GetCatalogueList) {
                ReaderSession.currentTextPage()?.let { page -> bookCatalogueBottomDialog.setSelectedChapterId(page.chapterUrl) }
                bookCatalogueBottomDialog.setCatalogueData(it.list?.filterNotNull())
                bookCatalogueBottomDialog.showIfNotShowing()
            }
        }
        bookNoteViewModel.stateLiveData.observe(this) {
            if (it is BookViewEffect.GetBookmarkList || it is BookViewEffect.GetBookNoteList) {
                ReaderSession.notes = bookNoteViewModel.notes + bookNoteViewModel.highlights
                readView.upContent(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ReaderSession.view === readView) ReaderSession.view = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_VOLUME_DOWN -> true.also { readView.nextPage() }
        KeyEvent.KEYCODE_VOLUME_UP -> true.also { readView.prevPage() }
        else -> super.onKeyDown(keyCode, event)
    }

    override fun showMenu() = showOrHiddenMenu()

    override fun onPageChanged() {
        val page = ReaderSession.currentTextPage() ?: return
        imgReadBookmark.isSelected = page.isBookmark
        setCatalogueName(page.title)
        tvPrevious.isEnabled = !ReaderSession.isFirstPage()
        tvNext.isEnabled = !ReaderSession.isLastPage()
        val total = ReadProgressTracker.totalPageCount()
        val progress = if (total == 0) 0f else
            (ReadProgressTracker.pageCountBefore(page.chapterIndex) + page.index + 1f) / total
        processRead.setProcess(progress)
        val data = bookData ?: return
        // Reported once per page shown, not again when the same page is redrawn.
        val key = "${page.chapterUrl}:${page.charStart}"
        if (key != reportedPage) {
            reportedPage = key
            bookReadViewModel.postReadPosition(data.id, page.chapterUrl, page.charStart, progress)
        }
    }

    override fun onTextSelected(page: TextPage, start: Int, end: Int, text: String) {
        val data = bookData ?: return
        editingNoteId = null
        noteDialog.bindNote(null, NoteDataModel(1, page.chapterUrl, start, end + 1, page.index, text,
            chapterName = page.title, identifier = data.getIdentify()))
        noteDialog.showIfNotShowing()
    }

    override fun onNoteClick(note: NoteDataModel) {
        val item = bookNoteViewModel.highlights.firstOrNull { it.note == note } ?: return
        editingNoteId = item.id
        noteDialog.bindNote(item.id, item.note.copy())
        noteDialog.showIfNotShowing()
    }

    override fun onMenuFontClick() {
        bottomMenuFontDialog.setViewsVisible(true)
        bottomMenuFontDialogLoadParam()
        super.onMenuFontClick()
    }

    override fun onMenuContentClick() {
        bookData?.let { viewModel.sendIntent(BookNoteIntent.QueryCatalogue(it.filePath)) }
    }

    override fun onDialogChapterSelect(chapterId: String, chapterNumber: Int?) {
        viewModel.openChapterById(chapterId)
    }

    override fun openChapterByBookmark(note: NoteDataModel) {
        viewModel.openChapterById(note.chapterId, chapterPos = note.startLocation)
    }

    override fun bookmarkUpdate(selected: Boolean) {
        val data = bookData ?: return
        val page = ReaderSession.currentTextPage() ?: return
        if (selected) {
            bookNoteViewModel.sendIntent(NoteIntent.AddBookNote(data.id.toLong(), NoteDataModel(0, page.chapterUrl,
                page.charStart, page.charEnd, page.index, page.text, chapterName = page.title, identifier = data.getIdentify())))
        } else {
            ReaderSession.bookmarksOn(page).forEach { deleteBookmark(it.id, 0) }
        }
    }

    override fun bottomMenuFontDialogLoadParam() {
        bottomMenuFontDialog.setFontSize(ReadBookConfig.textSize)
        bottomMenuFontDialog.setVerticalProgress(ReadBookConfig.lineSpacing)
        bottomMenuFontDialog.setHorizontalProgress(ReadBookConfig.letterSpacing)
    }

    override fun setFontProgress(size: Int) {
        ReadBookConfig.textSize = size
        readView.upStyle()
    }

    override fun setLineVertical(size: Int) {
        ReadBookConfig.lineSpacing = size
        readView.upStyle()
    }

    override fun setLineHorizontal(size: Int) {
        ReadBookConfig.letterSpacing = size
        readView.upStyle()
    }

    override fun fontSelect(entity: FontSetEntity) {
        super.fontSelect(entity)
        ReadBookConfig.fontId = entity.fontId
        readView.upStyle()
    }

    override fun slideLeftToRight() {
        super.slideLeftToRight()
        readView.pageAnim = 1
    }

    override fun slideSimulation() {
        super.slideSimulation()
        readView.pageAnim = 2
    }

    override fun setBgColor(color: String, isEyeShield: Boolean) {
        ReadBookConfig.bgMeanColor = runCatching { Color.parseColor(color) }.getOrDefault(ReadBookConfig.bgMeanColor)
        ReadStyle.eyeShield = isEyeShield
        readView.upStyle()
    }
}
