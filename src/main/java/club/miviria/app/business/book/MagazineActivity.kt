package club.miviria.app.business.book

import android.widget.FrameLayout
import club.miviria.app.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.skytree.epub.FixedControl
import com.skytree.epub.PageInformation

/**
 * The fixed-layout EPUB reader: shows the decrypted book (key_book_data's filePath) one page at a
 * time in the engine's fixed view, opens at the saved page and reports each page it shows.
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

    private fun onPageMoved(info: PageInformation) {
        currentPage = info.pageIndex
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
