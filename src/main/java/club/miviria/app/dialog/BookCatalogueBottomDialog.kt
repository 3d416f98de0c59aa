/*
 * Shows a bottom sheet whose tab strip and pager hold three lists: chapters, notes and bookmarks.
 * User taps are forwarded to a ChapterListener or an IntListener. setupView binds the layout
 * views, and initTabs then builds the three lists and wires them to the pager. The set...Data
 * methods fill the lists, so data passed before initTabs is dropped. setSelectedChapterId must be
 * called before setCatalogueData for the current chapter to be marked.
 */
package club.miviria.app.dialog

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.books.util.ViewBinder
import app.ui.dialog.IntListener
import club.miviria.app.R
import club.miviria.app.business.book.widget.BookmarkRecyclerView
import club.miviria.app.business.book.widget.CatalogueRecyclerView
import club.miviria.app.entity.BookCatalogueEntity
import club.miviria.app.view.recyclerview.ViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel

class BookCatalogueBottomDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.BottomSheetDialogNoShadow) {

    /**
     * Receives 1 when bottomView2 is tapped and 2 for bottomView3, each only after dismiss has
     * been called.
     */
    private var onBottomListener: IntListener? = null
    private var catalogueRecyclerView: CatalogueRecyclerView? = null
    private var noteRecyclerView: BookmarkRecyclerView? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    var bottomView1: View? = null
    var bottomView2: View? = null
    var bottomView3: View? = null
    private var bookmarkView: BookmarkRecyclerView? = null
    /**
     * Read only inside setCatalogueData, so changing it later does not re-mark a list that was
     * already set.
     */
    private var selectedChapterId: String? = null
    private var bookDialogListener: ChapterListener? = null

    fun setBookDialogListener(bookDialogListener: ChapterListener) {
        this.bookDialogListener = bookDialogListener
    }

    override fun setupView() {
        super.setupView()
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.viewpager)

        bottomView1 = findViewById(R.id.view_bottom1)
        bottomView2 = findViewById(R.id.view_bottom2)
        bottomView3 = findViewById(R.id.view_bottom3)

        bottomView2?.setOnClickListener() {
            dismiss()
            onBottomListener?.onIntSelected(1);

        }

        bottomView3?.setOnClickListener {
            dismiss()
            onBottomListener?.onIntSelected(2);
        }

    }

    /**
     * Sets isSelected on every entry to whether its chapterId equals selectedChapterId, so for ids
     * c1, c2, c3 with c2 selected only c2 ends up true. A null list skips the marking and is
     * handed on unchanged.
     */
    fun setCatalogueData(datas: List<BookCatalogueEntity>?) {
        if (datas != null) {
            for (data in datas) {
                data.isSelected = data.chapterId == selectedChapterId
            }
        }

        catalogueRecyclerView?.setData(datas)
    }


    fun setNoteData(datas: List<NoteItemDataModel>?) {
        noteRecyclerView?.setData(datas)
    }

    fun setBookmarkData(datas: List<NoteItemDataModel>?) {
        bookmarkView?.setData(datas)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_book_catalogue
    }

    fun setOnBottomListener(onBottomListener: IntListener) {
        this.onBottomListener = onBottomListener
    }

    fun setSelectedChapterId(chapterId: String) {
        this.selectedChapterId = chapterId
    }

    /**
     * Must run after setupView, because viewPager and tabLayout are looked up there and the safe
     * calls would otherwise skip the pager wiring without any error.
     */
    fun initTabs() {
        val views: MutableList<View> = ArrayList()
        catalogueRecyclerView = CatalogueRecyclerView(context);
        // Any tap closes the sheet, but the chapter callback fires only for a non-null entry.
        catalogueRecyclerView?.setOnItemClickListener(object : ViewBinder<BookCatalogueEntity> {
            override fun bind(t: BookCatalogueEntity?, view: View) {
                t?.let {
                    bookDialogListener?.onChapterSelect(it.chapterId)
                }
                dismiss()
            }
        })

        catalogueRecyclerView?.tag = context.getString(R.string.tab_contents)
        views.add(catalogueRecyclerView!!)

        noteRecyclerView = BookmarkRecyclerView(context);
        noteRecyclerView?.tag = context.getString(R.string.tab_notes)
        noteRecyclerView?.setEmptyView(R.layout.layout_empty_notes)
        // Tapping the delete button inside a row reports the item through onNoteUpdate and leaves
        // the sheet open. Tapping the row itself calls onNoteCreate and then dismisses.
        noteRecyclerView?.setOnItemChildClickListener(R.id.tv_delete, object : ViewBinder<NoteItemDataModel> {
            override fun bind(t: NoteItemDataModel?, view: View) {
                bookDialogListener?.onNoteUpdate(t)
            }
        })
        noteRecyclerView?.setOnItemClickListener(object : ViewBinder<NoteItemDataModel> {
            override fun bind(t: NoteItemDataModel?, view: View) {
                bookDialogListener?.onNoteCreate(t)

                dismiss()
            }
        })

        views.add(noteRecyclerView!!)
        // Bookmarks use the same list class and the same two callbacks as notes, so the listener
        // receives both kinds through onNoteUpdate and onNoteCreate.
        bookmarkView = BookmarkRecyclerView(context);
        bookmarkView?.tag = context.getString(R.string.tab_bookmarks)
        bookmarkView?.setEmptyView(R.layout.layout_empty_bookmark)
        bookmarkView?.setOnItemChildClickListener(R.id.tv_delete, object : ViewBinder<NoteItemDataModel> {
            override fun bind(t: NoteItemDataModel?, view: View) {
                bookDialogListener?.onNoteUpdate(t)
            }
        })
        bookmarkView?.setOnItemClickListener(object : ViewBinder<NoteItemDataModel> {
            override fun bind(t: NoteItemDataModel?, view: View) {
                bookDialogListener?.onNoteCreate(t)

                dismiss()
            }
        })
        views.add(bookmarkView!!)

        viewPager?.adapter = ViewPagerAdapter(views)
        // A limit of 3 keeps both other pages alive from any position, so filled lists are not
        // torn down when the user swipes.
        viewPager?.offscreenPageLimit = views.size
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Only the page at the selected position (0 catalogue, 1 notes, 2 bookmarks) keeps
            // nested scrolling, so scroll events reaching the sheet come from the visible list
            // alone.
            override fun onPageSelected(position: Int) {
                catalogueRecyclerView?.isNestedScrollingEnabled = position == 0
                noteRecyclerView?.isNestedScrollingEnabled = position == 1
                bookmarkView?.isNestedScrollingEnabled = position == 2
                // Let the bottom sheet re-measure for the newly selected page
                findViewById<View>(R.id.design_bottom_sheet)?.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        tabLayout?.setupWithViewPager(viewPager)
    }
}
