package club.miviria.app.business.book

import android.widget.FrameLayout
import club.miviria.app.R
import club.miviria.app.business.book.viewModel.BookNoteIntent
import club.miviria.app.business.book.viewModel.BookViewEffect
import club.miviria.app.entity.BookCatalogueEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.skytree.epub.FixedControl
import com.skytree.epub.PageInformation
import com.zalratec.epic.epub.reflow.entity.NoteDataModel

/**
 * The fixed-layout EPUB reader: shows the decrypted book (key_book_data's filePath) one page at a
 * time in the engine's fixed view, opens at the saved page and reports each page it shows. The
 * catalogue lists the book's table of contents; bookmarks are kept per page (type 0, pageIndex).
 */
@Route(path = "/app/MagazineActivity")
class MagazineActivity : BaseReadActivity(R.layout.activity_magazine_epub) {

    @Autowired(name = "key_book_code")
    @JvmField
    var bookCode: Int = 0

    var pages: List<PageInformation>? = null
    var currentPage = 0
    private var fixedControl: FixedControl? = null

    fun bookView(): FixedControl = fixedControl!!

    override fun initView() {
        super.initView()
        tvPrevious.setOnClickListener(PreviousPageClickListener(tvPrevious, PAGE_TURN_DELAY, this))
        tvNext.setOnClickListener(NextPageClickListener(tvNext, PAGE_TURN_DELAY, this))
    }

    override fun initData() {
        super.initData()
        val data = bookData ?: return
        val view = FixedControl(this, data.filePath)
        fixedControl = view
        findViewById<FrameLayout>(R.id.seltevoView_Magazine).addView(view)
        pages = List(view.numberOfPages) { PageInformation(it, view.numberOfPages) }.sortedWith(PageComparator<PageInformation>())
        view.setPageMovedListener { onPageMoved(it) }
        view.gotoPage(data.pos?.chapterLocation ?: 0)
    }

    override fun initObserve() {
        super.initObserve()
        bookNoteViewModel.stateLiveData.observe(this) {
            if (it is BookViewEffect.GetBookmarkList) imgReadBookmark.isSelected = pageBookmarks().isNotEmpty()
        }
    }

    override fun onMenuContentClick() {
        bookCatalogueBottomDialog.setSelectedChapterId(currentPage.toString())
        bookCatalogueBottomDialog.setCatalogueData(navPoints().map { BookCatalogueEntity(it.text, it.chapterIndex.toString()) })
        bookCatalogueBottomDialog.showIfNotShowing()
    }

    override fun onDialogChapterSelect(chapterId: String, chapterNumber: Int?) = bookView().gotoPage(chapterId.toInt())

    override fun openChapterByBookmark(note: NoteDataModel) = bookView().gotoPage(note.pageIndex)

    override fun bookmarkUpdate(selected: Boolean) {
        val data = bookData ?: return
        if (selected) {
            val title = navPoints().firstOrNull { it.chapterIndex == currentPage }?.text.orEmpty()
            bookNoteViewModel.sendIntent(BookNoteIntent.AddBookNote(data.id.toLong(), NoteDataModel(0, currentPage.toString(),
                pageIndex = currentPage, bookContent = title, chapterName = title, identifier = data.getIdentify())))
        } else {
            pageBookmarks().forEach { deleteBookmark(it.id, 0) }
        }
    }

    private fun navPoints() = bookView().navPoints.let { nav -> List(nav.size) { nav.getNavPoint(it) } }

    private fun pageBookmarks() = bookNoteViewModel.notes.filter { it.note.pageIndex == currentPage }

    private fun onPageMoved(info: PageInformation) {
        currentPage = info.pageIndex
        imgReadBookmark.isSelected = pageBookmarks().isNotEmpty()
        val total = info.numberOfPagesInBook
        setCatalogueName("${currentPage + 1}/$total")
        val progress = (currentPage + 1f) / total
        processRead.setProcess(progress)
        bookData?.let { bookReadViewModel.postReadPosition(it.id, null, currentPage, progress) }
    }

    companion object {
        private const val PAGE_TURN_DELAY = 500L
    }
}
