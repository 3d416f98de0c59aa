/*
 * Shows one reading page by inflating a layout that holds a ContentTextView plus a title, a
 * footer, a bookmark icon and a progress label, and forwards page content, selection, highlight
 * and note calls to that text view. Touch coordinates given to the selection methods are shifted
 * up by headerHeight before they are forwarded. Progress is read from ReadProgressTracker rather
 * than from the page passed in, so the tracker must already point at the shown page when showPage
 * or setProgress runs. The computed fraction is kept for the progress property.
 */
package com.zalratec.epic.epub.reflow.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalratec.epic.R
import com.zalratec.epic.epub.reflow.config.ReadBookConfig
import com.zalratec.epic.epub.reflow.config.ReadStyle
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.zalratec.epic.epub.reflow.page.ContentTextView
import com.zalratec.epic.epub.reflow.page.TextPos
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import read.ReadProgressTracker
import util.StatusBarUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PageView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    lateinit var llRoot: LinearLayout
    /**
     * Status bar height when ReadBookConfig.hideStatusBar is false, otherwise 0. It is read again
     * on each access, so a change to that setting applies to the next call.
     */
    val headerHeight: Int
        get() {
            var headerHeight = 0
            if (!ReadBookConfig.hideStatusBar) {
                headerHeight = StatusBarUtil.getStatusBarHeight(context)
            }
            return headerHeight
        }

    val textPage: TextPage
        get() = contentTextView.textPage

    lateinit var contentTextView: ContentTextView

    lateinit var flTitle: FrameLayout
    lateinit var llFoot: LinearLayout


    lateinit var ivBookmark: ImageView
    lateinit var tvProgress: TextView

    private var textSize = 100
    /**
     * Fraction of the book read, 0 until setProgress first gets past its early returns. It is kept
     * unformatted so progress can round it its own way.
     */
    private var progressValue = 0.0


    val progress: Double
        get() = runCatching {
            val text = tvProgress.text
            if (text.isNullOrBlank()) return 0.0
            val f = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))
            f.roundingMode = RoundingMode.FLOOR
            f.format(progressValue).toDouble()
        }.getOrElse {
            0.0
        }

    val selectedText: String
        get() = contentTextView.selectedText

    fun setAsMainView() {
        contentTextView.setMainView(true)
    }

    fun isTextAt(x: Float, y: Float): Boolean {
        // Subtracts headerHeight from y before handing it to the text view. Every
        // coordinate-taking method below does the same, while x passes through unchanged.
        return contentTextView.isTextAt(x, y - headerHeight)
    }

    fun getPageAt(pageIndex: Int): TextPage {
        return contentTextView.getPageAt(pageIndex)
    }

    fun resetSelection() {
        contentTextView.resetSelection()
    }

    fun setHighlightIndex(index: Int) {
        contentTextView.setHighlightIndex(index)
    }

    fun moveSelectionTo(x: Float, y: Float) {
        contentTextView.moveSelectionTo(x, y - headerHeight)
    }

    fun setSelectionRange(pageIndex: Int, start: Int, end: Int) {
        contentTextView.setSelectionRange(pageIndex, start, end)
    }

    fun updateSelectionAt(x: Float, y: Float) {
        contentTextView.updateSelectionAt(x, y - headerHeight)
    }

    fun setHighlightRange(pageIndex: Int, start: Int, end: Int) {
        contentTextView.setHighlightRange(pageIndex, start, end)
    }

    fun longPressSelectAt(x: Float, y: Float, select: (TextPos) -> Unit) {
        contentTextView.longPressSelectAt(x, y - headerHeight, select)
    }

    fun startSelectAt(x: Float, y: Float, select: (TextPos) -> Unit) {
        contentTextView.startSelectAt(x, y - headerHeight, select)
    }

    fun selectTextAt(x: Float, y: Float, select: (TextPos) -> Unit) {
        contentTextView.selectTextAt(x, y - headerHeight, select)
    }

    /**
     * setProgress runs before setContent. With resetPageOffset, the previous selection is cleared
     * first.
     */
    fun showPage(textPage: TextPage, resetPageOffset: Boolean = true) {
        setProgress(textPage)
        if (resetPageOffset) {
            resetSelection()
        }
        contentTextView.setContent(textPage)
    }

    fun setContentDescription(content: String) {
        contentTextView.contentDescription = content
    }

    fun setFootDisplay(footDisplayed: Boolean) {
        llFoot.visibility = if (footDisplayed) VISIBLE else GONE
    }

    fun setNoteLineColor(color: String?) {
        contentTextView.setNoteLineColor(color)
    }

    fun getCurVisiblePage(): TextPage {
        return contentTextView.getCurVisiblePage()
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(textPage: TextPage) {
        // When the tracker has no page count yet, nothing changes, so the label and bookmark keep
        // their previous state.
        val pageCount = ReadProgressTracker.totalPageCount()
        if (pageCount == 0) {
            return
        }

        //章节索引
        val chapterIndex = ReadProgressTracker.currentChapterIndex()

        //已读页数
        val readPageCount  = ReadProgressTracker.pageCountBefore(chapterIndex) + ReadProgressTracker.currentPageIndex() + 1

        // Example: 40 pages in earlier chapters and page index 4 give 45 read pages; against 180
        // total that is 0.25, shown as 25.0%. A count above the total would mean more than 100%,
        // so it leaves the label and bookmark unchanged.
        if (readPageCount > ReadProgressTracker.totalPageCount()) {
            return
        }

        val allPage = ReadProgressTracker.totalPageCount()

        //阅读进度百分比
        progressValue = 1.0 * readPageCount / allPage
        val progressStr = progressValue.let {
            // Unlike the progress getter, this uses the default locale and the format's default
            // rounding, so the label may show a different separator or last digit.
            val df = DecimalFormat("0.0%")
            df.format(it)
        }
        tvProgress.text = context.getString(R.string.read_percent, progressStr)
        // The bookmark flag is the only value this method takes from textPage.
        setBookmark(textPage.isBookmark)
    }

    private fun setBookmark(isBookmark: Boolean) {
        ivBookmark.visibility = if (isBookmark) VISIBLE else GONE
    }

    fun setTitleDisplay(titleDisplayed: Boolean) {
        flTitle.visibility = if (titleDisplayed) VISIBLE else GONE
    }

    @SuppressLint("SetTextI18n")
    fun setTextSize(textPaintSize: Int) {
        textSize = textPaintSize
        onRefresh()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-applies the background whenever the size changes, including at the first layout.
        updateBackground()
    }

    fun updateBackground() {
        llRoot.setBackgroundColor(ReadBookConfig.bgMeanColor)
        onBackgroundChanged()
    }

    fun setSelectable(isSelectable: Boolean) {
        contentTextView.setSelectAble(isSelectable)
    }

    fun initViews() {
        // Inflates with this view as parent, so the layout's views become children of this
        // FrameLayout and can be looked up through the returned view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_read_book_page, this)
        contentTextView = view.findViewById(R.id.content_text_view)
        ivBookmark = view.findViewById(R.id.img_bookmark)
        tvProgress = view.findViewById(R.id.tv_progress)
        llRoot = view.findViewById(R.id.ll_page_root)
        flTitle = view.findViewById(R.id.fl_page_title)
        llFoot = view.findViewById(R.id.ll_page_foot)

        // Skipped in the layout editor preview. It must follow the lookups above because
        // initContent uses contentTextView.
        if (!isInEditMode) initContent()
        // Each TextPage handed to this callback goes through setProgress, which updates the
        // progress label and the bookmark icon.
        contentTextView.setUpView { setProgress(it) }
    }


    fun initContent() {
        onPrepare()
        val textColor =
            when (ReadStyle.customTextColor()) {
                0 -> ReadBookConfig.textColor
                else -> ReadStyle.customTextColor()
            }
        contentTextView.initStyle()
        refreshView()
        // Re-applies the stored text size, which still holds its initial 100 when called from the
        // constructor.
        setTextSize(textSize)
    }

    //刷新view
    fun refreshView() {
        onRefresh()
    }

    fun onPrepare() {
    }

    @SuppressLint("SetTextI18n")
    fun onRefresh() {
    }

    fun setLayoutEnabled(boolean: Boolean = false) {
        contentTextView.setLayoutEnabled(boolean)
    }

    fun recycleContent() {
        contentTextView.recycle()
    }

    fun onBackgroundChanged() {
    }

    fun onDetach() {
    }

    fun findNote(noteKey: String?): NoteDataModel? {
        return contentTextView.findNote(noteKey)
    }

}
