/*
 * Shows a book's cover and name, makes sure the book file exists locally, and then either shows a
 * swipe-to-read screen or goes straight to a reader. The book detail arrives through
 * bookViewModel; its observer calls bindBookInfo, which calls loadBook. loadBook either uses a
 * cached file or starts a download through the shared LocalBookCache, whose events reach
 * downloadListener. Non-PDF files must be opened on the bound EpubService and the BookRepository
 * reloaded before reading. Because the service connects asynchronously, a path that needs it
 * before it is ready is parked in pendingBookPath and finished in onServiceConnected. Every
 * successful path ends in resolveReadState, and openReader routes to a PDF, magazine or regular
 * reader and closes this screen.
 */
package club.miviria.app.business.book

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.book.viewModel.BookReadViewModel
import club.miviria.app.business.book.viewModel.BookViewModel
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.entity.BookReadingParam
import club.miviria.app.net.entity.BookDetailEntity
import club.miviria.app.service.EpubService
import club.miviria.app.view.SwipeLeftView
import club.miviria.app.view.widget.DownloadProgressView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.hide
import app.common.loadBookCover
import app.common.setVisible
import app.common.StatusBarHelper
import app.common.show
import app.download.DownloadListener
import app.download.LocalBookCache
import reader.BookRepository
import app.books.util.MmkvStore
import kotlin.coroutines.resume
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

@Route(path = "/app/ReadActivity")
class ReadActivity : CommonBaseActivity(R.layout.activity_read) {

    // ===== ViewModel =====
    val bookViewModel: BookViewModel by viewModels()
    val bookReadViewModel: BookReadViewModel by viewModels()
    val bookshelfViewModel: BookshelfViewModel by viewModels()

    // ===== View =====
    val titleLayout: View by lazy { findViewById(R.id.layout_title) }
    val bookmarkImage: ImageView by lazy { findViewById(R.id.img_bookmark) }
    val guideCloseText: TextView by lazy { findViewById(R.id.tv_guide_center_close) }
    val guideView: View by lazy { findViewById(R.id.ll_guide) }
    val redownloadButton: TextView by lazy { findViewById(R.id.bt_redownload) }
    val bookImage: ImageView by lazy { findViewById(R.id.iv_book) }
    val bookNameView: TextView by lazy { findViewById(R.id.tv_book_name) }
    val downloadProgress: DownloadProgressView by lazy { findViewById(R.id.download_process) }
    val downloadBookLayout: LinearLayout by lazy { findViewById(R.id.ll_download_book) }
    val downloadFailLayout: LinearLayout by lazy { findViewById(R.id.ll_download_fail) }
    val swipeLeftView: SwipeLeftView by lazy { findViewById(R.id.view_swipe_left) }

    /**
     * Must hold a numeric string, because initView and the bookmark click both pass it to
     * Integer.parseInt, which throws on an empty or non-numeric value.
     */
    @Autowired(name = "key_book_id")
    @JvmField
    var bookId: String = ""

    /**
     * Passed to both view models and to the reader parameters; onDestroy ends the read record only
     * when it equals "REFERENCE".
     */
    @Autowired(name = "key_version")
    @JvmField
    var version: String = ""

    /**
     * Set once a usable file is found in the cache or decrypted after a download; openReader
     * receives an empty string while it is still null.
     */
    private var localBookPath: String? = null

    private var epubService: EpubService? = null
    private var pendingBookPath: String? = null  // 等待 Service 连接后加载的书籍路径

    private var bookDetail: BookDetailEntity? = null

    /**
     * When the service connects after loadBook has parked a path, this repeats the steps loadBook
     * skipped: open the book, reload the repository, record the path and resolve the screen state.
     */
    private val epubServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val b = service as EpubService.EpubBinder
            epubService = b.getService()
            pendingBookPath?.let {
                epubService?.openBook(it)
                resetReader()
                localBookPath = it
                resolveReadState()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {}
    }

    /**
     * The detail request and the service binding start here in parallel, so loadBook may run
     * before or after the connection; pendingBookPath covers either order.
     */
    override fun initView() {
        super.initView()
        bookshelfViewModel.version = version
        bookViewModel.version = version
        bookViewModel.loadBookDetail(bookId)
        bookReadViewModel.setBookId(Integer.parseInt(bookId))
        bookReadViewModel.setVersion(version)
        bindEpubService()
        StatusBarHelper.setupStatusBar(this)
        setTitle(getString(R.string.title_book_detail))
        // Storing the flag stops resolveReadState from showing the guide on later visits; clicks
        // are disabled for 350 ms so a double tap is ignored.
        guideCloseText.setOnClickListener {
            it.isClickable = false
            guideView.hide()
            MmkvStore.instance.put("key_show_read_guide", true)
            it.postDelayed({ it.isClickable = true }, 350)
        }
        // Reruns loadBook, which reuses a file that already exists or else starts a fresh
        // download.
        redownloadButton.setOnClickListener {
            it.isClickable = false
            loadBook()
            it.postDelayed({ it.isClickable = true }, 350)
        }
        swipeLeftView.listener = object : SwipeLeftView.OnSwipeListener {
            override fun onSwipeLeft() {
                openReader(localBookPath ?: "")
            }
        }

        // A tap on the swipe area only toggles the title bar, while a left swipe opens the reader.
        swipeLeftView.setOnClickListener {
            toggleGuide()
        }

        bookmarkImage.setOnClickListener {
            it.isClickable = false
            // Only adds the book when it is not yet on the shelf; the selected state and the
            // dismissal of the loading indicator come from the addResult observer.
            if (!bookmarkImage.isSelected) {
                showLoading()
                bookshelfViewModel.addBook(Integer.parseInt(bookId))
            }
            it.postDelayed({ it.isClickable = true }, 350)
        }
    }

    override fun initData() {
        // bookDetail is set only on a successful result, so a failed request leaves the screen
        // without book info and loadBook never runs.
        bookViewModel.bookDetailLiveData
            .observe(this) {
                if (it.isSucc()) {
                    bookDetail = it.data
                    bindBookInfo()
                }
            }
        // The cache is shared, so this listener receives events for any download until onDestroy
        // removes it.
        LocalBookCache.instance.addListener(downloadListener)
    }

    override fun initObserve() {
        super.initObserve()
        // Hides the loading indicator shown by the bookmark click, whether or not the add
        // succeeded.
        bookshelfViewModel.addResult
            .observe(this) {
                dismissLoading()
                if (it.isSucc()) {
                    bookmarkImage.isSelected = true
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (version == "REFERENCE") {
            bookReadViewModel.endReadRecord()
        }
        LocalBookCache.instance.removeListener(downloadListener)
        unbindService(epubServiceConnection)
    }

    /**
     * Each callback ignores events whose URL differs from the current book's URL; before the
     * detail loads, bookDetail is null and every event is ignored.
     */
    val downloadListener: DownloadListener = object : DownloadListener {
        override fun onStart(downloadUrl: String) {
            if (downloadUrl != bookDetail?.url) {
                return
            }
            showDownloadStatus(0)
        }

        override fun onProgress(downloadUrl: String, progress: Int) {
            if (downloadUrl != bookDetail?.url) {
                return
            }
            // The value is divided by 100f, so a progress of 45 becomes 0.45.
            downloadProgress.setProcess(progress / 100f)
        }

        // Nothing happens on completion; the screen waits for onDecrypted, which delivers the
        // usable file path.
        override fun onComplete(downloadUrl: String, filePath: String) {
            if (downloadUrl != bookDetail?.url) {
                return
            }
        }

        override fun onDecrypted(downloadUrl: String, filePath: String) {
            if (downloadUrl != bookDetail?.url) {
                return
            }
            localBookPath = filePath
            // Any exception thrown in the coroutine below switches the screen to the failed state
            // on the main thread.
            val exceptionHandler = CoroutineExceptionHandler { context, _ ->
                runOnUiThread { showDownloadStatus(1) }
            }
            lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                // PDF files do not need the EPUB service; other files are opened and the
                // repository reloaded before resolveReadState, so that openReader can later find
                // their database record by path.
                if (!filePath.endsWith("pdf")) {
                    // Open the book on the EPUB service within a 4 s time limit
                    val opened = withTimeoutOrNull(4000L) {
                        suspendCancellableCoroutine<Unit> {
                            // When the service is not yet connected, this call is skipped and the
                            // book is not opened.
                            epubService?.openBook(filePath)
                            resetReader()
                            it.resume(Unit)
                        }
                    }
                    // A null result means the 4000 ms limit ran out before the block finished,
                    // which is shown as a failure.
                    if (opened == null) {
                        runOnUiThread { showDownloadStatus(1) }
                        return@launch
                    }
                }
                runOnUiThread {
                    resolveReadState()
                }
            }
        }

        override fun onError(downloadUrl: String, error: String) {
            if (downloadUrl != bookDetail?.url) {
                return
            }
            showDownloadStatus(1)
        }

        override fun onCancel(downloadUrl: String) {
            if (downloadUrl != bookDetail?.url) {
                return
            }
            showDownloadStatus(1)
        }
    }

    private fun bindEpubService() {
        val intent = Intent(this, EpubService::class.java)
        bindService(intent, epubServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * A missing or empty URL fails at once; otherwise the cached raw file decides between reading
     * it now and starting a download, whose result comes back through downloadListener.
     */
    private fun loadBook() {
        if (bookDetail?.url.isNullOrEmpty()) {
            downloadProgress.setProcess(0f)
            showDownloadStatus(1)
            return
        }
        // A missing id falls back to 0 and a missing URL to an empty string.
        val file = LocalBookCache.instance.getRawBookFile(bookDetail?.id?.toLong() ?: 0L, bookDetail?.url ?: "")
        if (file.exists()) {
            if (file.absolutePath.endsWith("pdf").not()) {
                // Only files with no database record yet need the service to open them; already
                // parsed files go straight to resolveReadState.
                if (isBookParsed(file.absolutePath).not()) {
                    if (epubService == null) {
                        pendingBookPath = file.absolutePath
                        // The return leaves localBookPath unset and the screen unchanged until
                        // onServiceConnected completes the load.
                        return
                    }
                    epubService?.openBook(file.absolutePath)
                    resetReader()
                }
            }
            localBookPath = file.absolutePath
            resolveReadState()
        } else {
            // The id, name and cover are saved before the download starts, keyed by the same id as
            // the download.
            LocalBookCache.instance.saveBookConfig(
                bookDetail?.id?.toLong() ?: 0L,
                bookDetail?.name?.name,
                bookDetail?.coverUrl
            )
            LocalBookCache.instance.startDownloadBook(bookDetail?.id?.toLong() ?: 0L, bookDetail?.url ?: "")
        }
    }

    private fun openReader(path: String?) {
        // Marking the book as read makes resolveReadState on later visits open the reader directly
        // once the guide has been closed.
        MmkvStore.instance.put("key_book_read_already" + bookDetail?.bookId, true)
        val bookReadingParam = BookReadingParam(
            id = bookDetail?.id ?: 0,
            filePath = path ?: "",
            url = bookDetail?.url,
            bookName = bookDetail?.name?.name,
            author = bookDetail?.authorNames,
            isOnShelf = bookDetail?.isOnShelf == true,
            version = version,
            pos = bookDetail?.pos
        )
        // The extension is checked here, and the file type also decides which reader screen opens.
        if (path?.endsWith(".pdf") == true) {
            ARouter.getInstance()
                .build("/app/PdfReadBookActivity")
                .withParcelable("key_book_data", bookReadingParam)
                .navigation()
        } else {
            // The record found here decides between the magazine reader and the regular reader.
            val bookInfoBase = BookRepository.instance.database.findBookByPath(path)
            // A database record marked fixed-layout opens the magazine reader; any other non-PDF file opens
            // the regular reader with code 0 when no record exists.
            if (bookInfoBase?.isFixedLayout == true) {
                ARouter.getInstance()
                    .build("/app/MagazineActivity")
                    .withParcelable("key_book_data", bookReadingParam)
                    .withInt("key_book_code", bookInfoBase.bookCode)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/app/ReadBookActivity")
                    .withParcelable("key_book_data", bookReadingParam)
                    .withInt("key_book_code", bookInfoBase?.bookCode ?: 0)
                    .navigation()
            }
        }
        // Closing this screen means Back from the reader does not return to it.
        finish()
    }

    /**
     * A book counts as parsed when the repository database holds a record for its path.
     */
    private fun isBookParsed(path: String?): Boolean {
        return null != BookRepository.instance.database.findBookByPath(path)
    }

    private fun bindBookInfo() {
        bookImage.loadBookCover(bookDetail?.coverUrl, false)
        bookNameView.text = bookDetail?.name?.name
        bookmarkImage.isSelected = bookDetail?.isOnShelf == true
        loadBook()
    }

    /**
     * Reloads the repository's books after the service has opened a file, so that the new record
     * can be looked up by path.
     */
    private fun resetReader() {
        BookRepository.instance.loadBooks()
    }

    /**
     * State 0 means downloading and state 1 means failed; any other value changes nothing.
     */
    private fun showDownloadStatus(state: Int) {
        when (state) {
            0 -> {
                downloadProgress.setProcess(0f)
                downloadProgress.setError(false)
                downloadProgress.setVisible(true)
                downloadBookLayout.setVisible(true)
                downloadFailLayout.setVisible(false)
            }

            1 -> {
                // The failed state keeps the progress bar visible with its error flag and does not
                // reset the progress value.
                downloadProgress.setError(true)
                downloadProgress.setVisible(true)
                downloadBookLayout.setVisible(false)
                downloadFailLayout.setVisible(true)
            }
        }
    }

    private fun toggleGuide() {
        if (titleLayout.visibility == View.VISIBLE) {
            titleLayout.hide()

        } else {
            titleLayout.show()
        }
    }

    /**
     * Hides all download and title views, then picks one of three cases. If the guide has never
     * been closed, it shows the guide over the swipe view. If the guide was closed and this book
     * was opened before, it goes straight to the reader, which finishes this activity. Otherwise
     * it shows only the swipe view. For example, on a second visit after the guide was dismissed,
     * both flags are true and the reader opens at once.
     */
    fun resolveReadState() {
        downloadProgress.hide()
        titleLayout.hide()
        downloadBookLayout.hide()
        downloadFailLayout.hide()
        if (!MmkvStore.instance.get("key_show_read_guide", false)) {
            swipeLeftView.show()
            guideView.show()
        } else if (MmkvStore.instance.get("key_book_read_already" + bookDetail?.bookId, false)) {
            openReader(localBookPath ?: "")
        } else {
            swipeLeftView.show()
        }
    }
}
