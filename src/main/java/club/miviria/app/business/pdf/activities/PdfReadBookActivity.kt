/*
 * Shows one book file, named by bookData, in an FBReaderView and keeps reading position, bookmarks
 * and the chapter catalogue in step with the page on screen. initView configures the view and
 * registers for preference changes, then loadBook(Uri, Runnable) loads the book on a worker
 * thread. On the UI thread it then calls openBook, which loads the book again by URL, opens it,
 * ensures a cover and jumps to the saved page. The listener's onProcessChange keeps pageIndex,
 * totalPageIndex, the progress bar and the bookmark icon current. onPause reports the page and
 * stores it in MmkvStore under a per-user, per-book key that openBook reads back, subtracting one.
 * isRunning, set in onResume and cleared in onPause, lets the background load drop its UI step
 * while the screen is paused.
 */
package club.miviria.app.business.pdf.activities

import app.account.UserSession
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.business.book.BaseReadActivity
import club.miviria.app.business.book.viewModel.BookNoteIntent
import club.miviria.app.business.book.viewModel.BookViewEffect
import club.miviria.app.business.pdf.app.BookApplication
import club.miviria.app.business.pdf.app.Storage
import club.miviria.app.business.pdf.entity.PdfChapterItem
import club.miviria.app.business.pdf.entity.PdfSearchResult
import club.miviria.app.business.pdf.widgets.FBReaderView
import club.miviria.app.entity.BookCatalogueEntity
import club.miviria.app.view.widget.CustomProgressView
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.axet.androidlibrary.app.FileTypeDetector
import com.github.axet.androidlibrary.preferences.RotatePreferenceCompat
import com.github.axet.androidlibrary.preferences.ScreenlockPreference
import com.github.axet.androidlibrary.widgets.ErrorDialog
import com.github.axet.androidlibrary.widgets.OpenChoicer
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import app.common.StatusBarHelper
import app.util5.DensityUtils
import prefs.PrefsStore
import app.books.util.MmkvStore
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import org.geometerplus.zlibrary.core.view.ZLViewEnums
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/app/PdfReadBookActivity")
class PdfReadBookActivity : BaseReadActivity(R.layout.activity_pdf_read_book_centro),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**书籍加载*/
    private var fbook: Storage.FBook? = null

    /**目录*/
    private var contentList: ArrayList<PdfChapterItem>? = null

    /**
     * Page last reported by onProcessChange, clamped to the reported total; pages here count from
     * 1.
     */
    private var pageIndex = 0

    /**
     * Starts at 1 so the progress math in onProcessChange and reportReadPos never divides by zero
     * before the first report.
     */
    private var totalPageIndex = 1

    private var choicer: OpenChoicer? = null

    /**是否运行*/
    var isRunning = false

    /**
     * Must be set before openBook runs, since openBook reads it with !!.
     */
    private var shared: SharedPreferences? = null

    /**
     * Created in initView; every load path uses it with !!.
     */
    var storage: Storage? = null
    /**
     * Set by openBook and cleared in onDestroy.
     */
    var book: Storage.Book? = null

    /**
     * Cleared by the listener's ttsStatus while text-to-speech runs, so volume keys then keep
     * their system role.
     */
    var volumeEnabled = true

    /**
     * Resolved on first use, which must come after the layout passed to the base class is
     * inflated.
     */
    val fbReaderView by lazy<FBReaderView> {
        findViewById(R.id.fb)
    }

    override fun initData() {
        super.initData()
    }

    @SuppressLint("RestrictedApi")
    fun loadBook(book: Storage.Book) {
        openBook(book.url)
    }

    override fun slideLeftToRight() {
        super.slideLeftToRight()
        // Writes the animation into the reader config, so it applies to later page turns.
        fbReaderView.config.setValue(fbReaderView.fbReaderApp.PageTurningOptions.Animation, ZLViewEnums.Animation.slide)
    }

    override fun slideSimulation() {
        super.slideSimulation()
        fbReaderView.config.setValue(fbReaderView.fbReaderApp.PageTurningOptions.Animation, ZLViewEnums.Animation.curl)
    }

    override fun initObserve() {
        super.initObserve()
        // 递页
        tvPrevious.setOnClickListener {
            fbReaderView.previousPage()
        }
        tvNext.setOnClickListener {
            fbReaderView.nextPage()
        }

        // Maps a bar fraction to a page counted from 0. With totalPageIndex 200, progress 0.5
        // gives page 100, and 1.0 gives 200, which is clamped to 199.
        processRead.setOnChapterProgressListener(object : CustomProgressView.OnProgressListener {
            override fun onProgress(progress: Float) {
                var targetPageIndex =  (totalPageIndex * progress).toInt()
                if (totalPageIndex > 0 && targetPageIndex >= totalPageIndex) {
                    targetPageIndex = totalPageIndex - 1
                }
                Log.d(TAG, "onProgress = $progress, target page = $targetPageIndex, totalPageIndex = $totalPageIndex")
                fbReaderView.gotoPosition(ZLTextFixedPosition(targetPageIndex, 0, 0))
            }
        })

        // A new bookmark or note list can change whether the current page is marked, so the icon
        // is refreshed.
        bookNoteViewModel.stateLiveData.observe(this) {
            when (it) {
                is BookViewEffect.GetBookmarkList -> {
                    updateBookMarkUI()
                }
                is BookViewEffect.GetBookNoteList -> {
                    updateBookMarkUI()
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        super.initView()

        Log.d(TAG, "bookData    ${bookData?.filePath}")

        // Publishes the reader app through the companion field; onDestroy clears it before
        // anything else.
        readerApp = fbReaderView.fbReaderApp

        // 设置翻页动画
        when(MmkvStore.instance.get("key_read_page_anim", 0)) {
            // A stored 1 selects slide; 2 or any other value, including the default 0, selects
            // curl.
            1 -> {
                slideLeftToRight()
            }
            2 -> {
                slideSimulation()
            }
            else -> {
                slideSimulation()
            }
        }

        StatusBarHelper.setup(this)
        // 设置旋转方向
        storage = Storage(this)
        // Paired with the onResume and onDestroy calls of the same helper.
        RotatePreferenceCompat.onCreate(this, BookApplication.PREFERENCE_ROTATE)

        val lp = fbReaderView.layoutParams
        // The reader fills the width in portrait but is held to 500 dp across in landscape.
        if(isPortrait()) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            lp.width = DensityUtils.dpToPx(500)
        }

        fbReaderView.listener = object : FBReaderView.Listener {

            override fun ttsStatus(enabled: Boolean) {
                volumeEnabled = !enabled
            }

            override fun gotoPosition() {
            }

            // Example: page 5 of 200 stores 5 and 200, enables both arrows and sets the bar to
            // 0.025. Page 200 of 200 disables next and sets the bar to 1.0.
            override fun onProcessChange(page: Int, totalPage: Int) {
                pageIndex = if (page > totalPage) {
                    totalPage
                } else {
                    page
                }
                totalPageIndex = totalPage
                tvPrevious.isEnabled = page > 1
                tvNext.isEnabled = page < totalPage
                Log.d(TAG, "onProcessChange page = $pageIndex     totalPage=$totalPageIndex")
                processRead.setProcess(pageIndex / totalPageIndex.toFloat())
                updateBookMarkUI()
            }

            override fun onShowReadMenu() {
                showOrHintMenu()
            }

            override fun onDismissDialog() {
            }

            override fun onSelectionEnd(left: Int, top: Int, right: Int, bottom: Int) {
            }

            // After each finished page turn the bookmark icon and chapter name are refreshed and
            // the bottom menu is hidden.
            override fun onScrollingFinished(index: ZLViewEnums.PageIndex) {
                updateBookMarkUI()
                hiddenBottomMenu()
            }

            override fun onSearchClose() {
            }

            override fun onBookNoteClick(booknote: Storage.Bookmark) {
            }

            override fun onBookmarksUpdate() {
            }

        }

        // Registered here and unregistered in onDestroy; this must happen before loadBook, because
        // openBook reads the view mode from it.
        shared = PreferenceManager.getDefaultSharedPreferences(this)
        shared?.registerOnSharedPreferenceChangeListener(this);

        val path = bookData?.filePath
        val uri = Uri.fromFile(File(path))
        // Uri.fromFile always gives the file scheme, so the book's parent folder is always saved
        // as the last path; commit writes it synchronously.
        if (uri.scheme.equals(ContentResolver.SCHEME_FILE)) {
            val last = com.github.axet.androidlibrary.app.Storage.getFile(uri).parentFile
            val edit = shared?.edit()
            edit?.putString(BookApplication.PREFERENCE_LAST_PATH, last.toString())
            edit?.commit()
        }
        loadBook(uri, null)
    }

    /**
     * 加载书籍
     */
    private fun loadBook(uri: Uri, success: Runnable?) {
        // The load runs off the UI thread; only the view work is handed back through
        // runOnUiThread.
        Thread(object: Runnable {
            override fun run() {
                try {
                    // The book key is the bookData id as text, so a missing id becomes the text
                    // "null".
                    val book = storage!!.load(uri, "${bookData?.id}")
                    runOnUiThread(object: Runnable {
                        override fun run() {
                            // The loaded book is dropped if the activity is finishing or paused by
                            // the time this runs.
                            if (isFinishing) {
                                return
                            }
                            if(!isRunning) {
                                return
                            }
                            loadBook(book)
                            success?.run()
                            updateBookMarkUI()
                        }
                    })
                } catch (ignore: FileTypeDetector.DownloadInterrupted) {

                } catch (e: Throwable) {
                    // An interrupted download is ignored silently; any other failure is shown in
                    // an error dialog.
                    ErrorDialog.Post(this@PdfReadBookActivity, e);
                } finally {
                    runOnUiThread(object : Runnable {
                        override fun run() {
                        }
                    });
                }
            }
        }, "load book").start();
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one, then loads whatever
        // it points to.
        setIntent(intent)
        openIntent(intent)
    }

    private fun openBook(ufile: Uri) {
        val viewMode = shared!!.getString(BookApplication.PREFERENCE_VIEW_MODE, "")
        // Only an exact match with the CONTINUOUS name selects continuous mode; the empty default
        // and any other value give paging.
        fbReaderView.setWidget(if(viewMode == FBReaderView.Widgets.CONTINUOUS.toString()) FBReaderView.Widgets.CONTINUOUS else FBReaderView.Widgets.PAGING)
        fbReaderView.setWindow(window)
        fbReaderView.setActivity(this)

        try {
            // Loads the same URL again on the UI thread, and the author always comes from
            // bookData.
            book = storage!!.load(ufile, "${bookData?.id}")
            book?.info?.authors = bookData?.author
            fbook = storage!!.read(book)

            fbReaderView.loadBook(fbook)

            // recreate cover if none
            val cover = Storage.coverFile(this@PdfReadBookActivity, book)
            // A missing or zero-length cover file is regenerated from the opened book before it is
            // decoded.
            if (!cover.exists() || cover.length() == 0L) {
                storage!!.createCover(fbook, cover)
            }

            // use closes the stream even when decoding fails.
            book?.coverBitmap = FileInputStream(cover).use { BitmapFactory.decodeStream(it) }
            val id = UserSession.instance.getUserInfo()?.id
            val pageIndexKey = "key_book_read_page_index-$id-${bookData?.id}"
            // saveLocalPosition stores a page counted from 1 under this same key; when nothing is
            // stored, the chapter location from bookData or 0 is used.
            val localPageIndex = MmkvStore.instance.get(pageIndexKey, bookData?.pos?.chapterLocation ?: 0)
            Log.d(TAG, "pageIndex   ${localPageIndex}")
            // Example: a stored 12 jumps to position 11, while a stored 0 or 1 both give position
            // 0.
            val pageIndex = localPageIndex - 1
            val resultPageIndex = if (pageIndex < 0) 0 else pageIndex
            Log.d(TAG, "pdf pageIndex is $resultPageIndex")
            fbReaderView.gotoPosition(ZLTextFixedPosition(resultPageIndex, 0, 0))
        } catch (e: RuntimeException) {
            // Only RuntimeException and IOException are turned into an error dialog; other
            // throwables propagate.
            ErrorDialog.Error(this, e)
        } catch (e: IOException) {
            ErrorDialog.Error(this, e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets a background load that finishes from now on update the view.
        isRunning = true
        RotatePreferenceCompat.onResume(this, BookApplication.PREFERENCE_ROTATE)
        com.github.axet.androidlibrary.widgets.CacheImagesAdapter.cacheClear(this)
        updateTheme();
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
        ScreenlockPreference.onPause(this, BookApplication.PREFERENCE_SCREENLOCK)
        // Each pause both reports the page and stores it locally, so the next openBook resumes
        // there.
        reportReadPos()
        saveLocalPosition()
    }

    override fun onBackPressed() {
        // Back first closes the pinch zoom view and only leaves the screen when none is open.
        if (fbReaderView.isPinch) {
            fbReaderView.pinchClose()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the shared field never outlives this screen.
        readerApp = null
        super.onDestroy()
        RotatePreferenceCompat.onDestroy(this)
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this)
        ScreenlockPreference.onUserInteractionRemove()
        fbReaderView.closeBook()
        if (fbook != null) {
            fbook!!.close()
            fbook = null
        }
        book = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both codes forward the result to choicer, which may be null.
            RESULT_FILE, RESULT_ADD_CATALOG -> {
                choicer?.onActivityResult(resultCode, data)
            }
            RESULT_SEARCH -> {
                if (data != null) {
                    // The extra must be a PdfSearchResult; its page index is used as a position
                    // from 0, and the query is run as a search 200 ms later.
                    val search = data.getSerializableExtra("search") as PdfSearchResult?
                    fbReaderView.gotoPosition(ZLTextFixedPosition(search!!.pageIndex, 0, 0))
                    fbReaderView.postDelayed({
                        readerApp!!.runAction("search", search.query)
                    }, 200)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission answers for the same two codes go to choicer.
            RESULT_FILE, RESULT_ADD_CATALOG -> {
                choicer?.onRequestPermissionsResult(permissions, grantResults)
            }
        }
    }

    /**
     * Volume down pages forward and volume up pages back; both key presses are consumed.
     */
    private fun onKeyDownByReader(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            fbReaderView.fbReaderApp.runAction("volumeKeyScrollForward")
            true
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            fbReaderView.fbReaderApp.runAction("volumeKeyScrollBackward")
            true
        } else {
            false
        }
    }

    private fun onKeyUpByReader(keyCode: Int, event: KeyEvent): Boolean {
        // Releases of the volume keys are consumed too, so the matching key-down and key-up never
        // reach the base class separately.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            true
        } else {
            false
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys turn pages only when text-to-speech is off and the volume paging preference
        // is true; otherwise the base class handles the key.
        return if (volumeEnabled && PrefsStore<Boolean>().get("sp_read_settings_volume_next", false) == true && onKeyDownByReader(keyCode, event)) {
            true;
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (volumeEnabled && PrefsStore<Boolean>().get("sp_read_settings_volume_next", false) == true && onKeyUpByReader(keyCode, event)) {
            true;
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Intents with no action are ignored.
     */
    fun openIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.action == null) {
            return
        }
        // The source is taken from EXTRA_STREAM, then the intent data, then EXTRA_TEXT if it
        // starts with "http"; with none of these nothing loads.
        var u: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        if (u == null) {
            u = intent.data
        }
        if (u == null) {
            val s = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (s != null && s.startsWith("http")) {
                u = Uri.parse(s)
            }
        }
        if (u == null) {
            return
        }
        loadBook(u, null)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        Log.d(TAG, "onSharedPreferenceChanged = ${key}")
        // A view mode change reconfigures the widget and shows the controls; a theme change
        // reapplies the color profile.
        if (key == BookApplication.PREFERENCE_VIEW_MODE) {
            run {
                fbReaderView.configWidget(sharedPreferences)
                fbReaderView.showControls()
            }
        }
        if (key == BookApplication.PREFERENCE_THEME) {
            run {
                fbReaderView.configColorProfile(sharedPreferences)
            }
        }
    }

    private fun getBookContentList(): ArrayList<PdfChapterItem> {
        // Without a cached list, a fresh copy is built on each call: blank-named chapters are
        // dropped and the rest are sorted by start page, which the chapter scans rely on.
        contentList?.let { return it }
        val chapters = fbReaderView.fbReaderApp.pdfChapters
                .filter { !it.chapterName.isNullOrBlank() }
                .sortedBy { it.pageIndex }

        return ArrayList(chapters)
    }

    /**
     * 获取当前章节Id
     */
    private fun getCurrentChapterId() : String {
        var tmpId = ""

        val contentList = getBookContentList()

        // currentPage is 1-based while chapter pageIndex is zero-based. The scan relies on
        // getBookContentList being sorted by page. With chapters at 0, 10 and 25 and page 12, the
        // first chapter starting after page 12 is the one at 25, so the one before it (10) is
        // chosen. On a page before the first chapter, getOrNull(-1) gives null and the id becomes
        // the text "null". Past the last chapter start with no exact match, the last one is chosen.
        val page = fbReaderView.currentPage - 1

        run stop@ {
            contentList.forEachIndexed{ index, item ->
                if (item.pageIndex > page) {
                    tmpId = "${contentList.getOrNull(index - 1)?.pageIndex}"
                    return@stop
                } else if (item.pageIndex == page) {
                    tmpId = "${item.pageIndex}"
                    return@stop
                }
            }
            // Reached only when no chapter starts after the page; an empty list gives the empty
            // text.
            tmpId = contentList.lastOrNull()?.let { "${it.pageIndex}" } ?: ""
        }
        return tmpId
    }

    /**
     * 获取当前章节的名字
     */
    private fun getCurrentChapterName() : String {
        var tmpName = ""

        val contentList = getBookContentList()

        // Uses the same scan as getCurrentChapterId, but a page before the first chapter and an
        // empty list both give an empty name.
        val page = fbReaderView.currentPage - 1

        run stop@ {
            contentList.forEachIndexed{ index, item ->
                if (item.pageIndex > page) {
                    tmpName = contentList.getOrNull(index - 1)?.chapterName ?: ""
                    return@stop
                } else if (item.pageIndex == page) {
                    tmpName = "${item.chapterName}"
                    return@stop
                }
            }
            tmpName = contentList.lastOrNull()?.chapterName ?: ""
        }

        return tmpName
    }

    override fun openChapterByBookmark(note: NoteDataModel) {
        // Bookmarks store the page counted from 1, as bookmarkUpdate writes it, so 1 and 0 both
        // jump to position 0.
        val pageIndexToUpdate = note.pageIndex - 1
        val resultPageIndex = if (pageIndexToUpdate < 0) 0 else pageIndexToUpdate
        fbReaderView.gotoPosition(ZLTextFixedPosition(resultPageIndex, 0, 0))
        updateBookMarkUI()
    }

    /**
     * 目录点击
     */
    override fun onDialogChapterSelect(
        chapterId: String,
        durChapterPos: Int?
    ) {
        Log.d(TAG, "pdf onDialogChapterSelect chapterId $chapterId durChapterPos $durChapterPos")
        // Catalogue ids are chapter start pages as text, from showBookCatalogueDialog; an id with
        // a non-digit character is ignored.
        if(TextUtils.isDigitsOnly(chapterId)) {
            fbReaderView.gotoPosition(ZLTextFixedPosition(chapterId.toInt(), 0, 0))
            updateBookMarkUI()
        }
    }

    override fun onMenuFontClick() {
        // Hides some of the font dialog's views before the base class shows it.
        bottomMenuFontDialog.setViewsVisible(false)
        super.onMenuFontClick()
    }

    override fun onMenuContentClick() {
        showBookCatalogueDialog()
    }

    override fun onMenuLightClick() {
        // Hides the light dialog's background views before the base class handles the click.
        bottomMenuLightDialog.hideBgViews()
        super.onMenuLightClick()
    }

    /**
     * 是书签吗
     */
    private fun isBookmark() : Boolean {
        // Compares with the page counted from 1, which is what bookmarkUpdate stores as the note's
        // page.
        return bookNoteViewModel.notes.any { it.note.pageIndex == fbReaderView.currentPage}
    }

    /**
     * The quoted text is looked up with the page counted from 0, while the note itself records the
     * page counted from 1 and a timestamp in seconds.
     */
    override fun bookmarkUpdate(isAdd: Boolean) {
        val pageIndex = fbReaderView.currentPage - 1
        val startPos = if (pageIndex < 0) 0 else pageIndex
        val chapterIndex = "${fbReaderView.currentChapterIndex}"
        val pdfPosition = fbReaderView.currentPage
        val chapterName = fbReaderView.currentChapterName ?: ""
        val frontText = fbReaderView.findFrontText(startPos) ?: ""
        val text = frontText
        val bookInfo = bookData
        val data = NoteDataModel(
            0,
            chapterIndex,
            0,
            0,
            pdfPosition,
            text,
            "",
            "",
            chapterName,
            bookInfo?.getIdentify(),
            "android",
            (System.currentTimeMillis() / 1000).toFloat(),
        )
        if (isAdd) {
            // A missing book id is sent as 0.
            bookNoteViewModel.sendIntent(BookNoteIntent.AddBookNote(bookData?.id?.toLong() ?: 0, data, false))
        } else {
            // Removal expects a note on the current page; first throws when none matches.
            val delete = bookNoteViewModel.notes.first{it.note.pageIndex == fbReaderView.currentPage}
            bookNoteViewModel.sendIntent(BookNoteIntent.DeleteNote(delete.id, bookData?.id?.toLong() ?: 0, 0, true))
        }
        updateBookMarkUI()
    }

    fun updateBookMarkUI() {
        // Refreshes both the bookmark icon and the chapter name shown in the catalogue bar.
        imgReadBookmark.isSelected = isBookmark()
        val name = getCurrentChapterName()
        setCatalogueName(name)
    }

    fun search(query: String?) {
        // Runs the same search action that onActivityResult starts for a RESULT_SEARCH result.
        fbReaderView.fbReaderApp.runAction("search", query)
    }

    fun showBookCatalogueDialog() {
        val bookList = getBookContentList().map {
            // Each entry's id is the chapter's start page, which onDialogChapterSelect turns back
            // into a position.
            BookCatalogueEntity(it.chapterName ?: "", "${it.pageIndex}", false)
        }
        // The selected id comes from the same sorted list, so it matches one of the entry ids
        // unless the page lies before the first chapter.
        bookCatalogueBottomDialog.setSelectedChapterId("${getCurrentChapterId()}")
        bookCatalogueBottomDialog.setCatalogueData(bookList)
        bookCatalogueBottomDialog.show()
    }

    /**
     * 上报阅读位置
     */
    private fun reportReadPos() {
        // Progress is the page counted from 1 over the total, so page 50 of 200 reports 0.25;
        // nothing is sent when bookData is null.
        val pos = fbReaderView.currentPage
        val progress = pos.toFloat() / totalPageIndex
        val bookInfo = bookData
        bookInfo?.let { book ->
            bookReadViewModel.postReadPosition(book.id, "${fbReaderView.currentChapterIndex}", pos, progress)
        }
    }

    private fun saveLocalPosition() {
        val currentPage = fbReaderView.currentPage
        Log.d(TAG, "fbReaderView.currentPage   $currentPage")
        // Same key format that openBook reads, so the stored page counted from 1 is read back and
        // one is subtracted.
        val pageIndexKey = "key_book_read_page_index-${UserSession.instance.getUserInfo()?.id}-${bookData?.id}"
        MmkvStore.instance.put(pageIndexKey, fbReaderView.currentPage)
    }

    private fun savePosition() {
        if (book == null) return
        if (fbReaderView.book == null) return
        val info = Storage.RecentInfo(fbReaderView.book!!.info)
        info.position = fbReaderView.position
        val recentUri = storage!!.recentUri(book)
        if (com.github.axet.androidlibrary.app.Storage.exists(this, recentUri!!)) {
            try {
                val old = Storage.RecentInfo(this, recentUri)
                // nothing changed since the last save
                if (old.position != null && info.position!!.samePositionAs(old.position)) {
                    if (info.fontsize == null || old.fontsize != null && info.fontsize!!.equals(old.fontsize)) {
                        if (info.fontsizes == null || old.fontsizes != null && info.fontsizes!!.equals(old.fontsizes)) {
                            if (info.bookmarks == null || old.bookmarks != null && info.bookmarks!!.equals(old.bookmarks)) {
                                return
                            }
                        }
                    }
                }
                if (book!!.info.last != old.last) {
                    storage!!.move(recentUri, storage!!.storagePath)
                }
                info.merge(old.fontsizes, old.last)
            } catch (ignore: RuntimeException) {
            }
        }
        book!!.info = info
        book!!.bookId = "${bookData?.id}"
        storage!!.save(book)
        Log.d("TAG", "savePosition ${info.position}")
    }

    /**
     *  显示或隐藏菜单
     * */
    private fun showOrHintMenu() {
        showOrHiddenMenu()
    }

    /**
     * 更新主题
     */
    private fun updateTheme() {
        fbReaderView.updateTheme()
    }

    companion object {
        val TAG = PdfReadBookActivity::class.java.simpleName
        const val RESULT_FILE = 1
        const val RESULT_ADD_CATALOG = 2
        const val RESULT_SEARCH = 3
        /**
         * Shared through the companion object; set in initView and cleared in onDestroy.
         */
        var readerApp: FBReaderView.FBReaderApp? = null

        const val MAX_READ_PAGE = Int.MAX_VALUE
        const val MAX_READ_PAGE_INDEX = MAX_READ_PAGE
    }
}
