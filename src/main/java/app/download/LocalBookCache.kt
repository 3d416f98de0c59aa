/*
 * Manages a per-book download cache under the app's cache directory. startDownloadBook derives a
 * folder and a file name from the URL and enqueues an okdownload task. A shared okdownload
 * listener turns that task's callbacks into calls on the registered DownloadListener list. After a
 * completed download, decryptAndNotify runs the injected FileDecrypter in the background and
 * writes its output beside the download with the raw_ prefix. Book directories are keyed by bookId
 * under ROOT_DIR, and each may hold a JSON book_config.txt that readLocalBook merges into the
 * listing. setFileDecrypter must be called before a download finishes, or the decrypt step has no
 * decrypter and deletes both files.
 */
package app.download

import app.book.BookCacheEntity
import app.util5.DateFormatter
import app.books.util.JsonUtils
import club.miviria.app.SjrcApp
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LocalBookCache {
    /**
     * Returns the object itself, so callers can use LocalBookCache.instance as a singleton
     * accessor.
     */
    val instance get() = this

    /**
     * 原始文件前缀，例如：raw_filename.ext
     */
    const val RAW_PREFIX: String = "raw_"

    /**
     * 缩略图目录名称
     */
    const val THUMBNAIL_DIR = "thumbnail"

    private const val LOCAL_BOOK_DIR = "local_book"

    private const val CONFIG_FILE_NAME = "book_config.txt"

    /**
     * 根目录：cache/local_book/
     */
    private val ROOT_DIR = SjrcApp.getContext().cacheDir.absolutePath + File.separator + LOCAL_BOOK_DIR

    /**
     * 下载完成后对文件的解密处理接口（外部注入实现）
     */
    private var decrypter: FileDecrypter? = null

    /**
     * Receivers of every start, progress, completion, error, cancel and decrypt event. Each notify
     * method walks this list in insertion order, so a listener added twice is called twice.
     */
    private val listeners = ArrayList<DownloadListener>()

    /**
     * One okdownload listener is shared by every task this object enqueues. Only fetchProgress,
     * taskStart and taskEnd forward anything; the other callbacks are empty.
     */
    private val downloadListener = object : com.liulishuo.okdownload.DownloadListener {
        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
        }

        override fun connectTrialEnd(task: DownloadTask, blockIndex: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
        }

        override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) {
        }

        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
        }

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        }

        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            // Integer percentage truncated toward zero, so an offset of 512 of 2048 gives 25; a null
            // info reports 0.
            val progress = task.info?.let {
                if (it.totalLength > 0) (it.totalOffset * 100 / it.totalLength).toInt() else 0
            } ?: 0
            notifyProgress(task.url, progress)
        }

        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        }

        // Maps the task's end cause to listener calls. Causes other than COMPLETED, ERROR and
        // CANCELED produce no callback at all.
        override fun taskEnd(task: DownloadTask, cause: EndCause, error: Exception?) {

            val url = task.url
            val file = task.file
            when (cause) {
                EndCause.COMPLETED -> {
                    // A COMPLETED cause is still reported as an error when the target file is
                    // missing, with its path, or an empty string, passed as the message.
                    if (file != null && file.exists()) {
                        // Completion is announced before decryption starts. Listeners first see
                        // onComplete for the downloaded path, and later, only on success,
                        // onDecrypted for the decrypter's output.
                        notifyComplete(url, file.absolutePath ?: "")
                        task.file?.let { f ->
                            decryptAndNotify(task.url, f)
                        }
                    } else {
                        listeners.forEach { it.onError(url, file?.absolutePath ?: "") }
                    }
                }
                EndCause.ERROR -> {
                    listeners.forEach { it.onError(url, file?.absolutePath ?: "") }
                }
                EndCause.CANCELED -> {
                    listeners.forEach { it.onCancel(url) }
                }
                else -> {}
            }
        }

        override fun taskStart(task: DownloadTask) {
            notifyStart(task.url)
        }
    }

    /**
     * 保存书籍配置
     */
    fun saveBookConfig(bookId: Long, bookName: String?, coverUrl: String?) {
        // Writes to ROOT_DIR/bookId/book_config.txt, the file readLocalBook later reads back. For
        // book 42 this is local_book/42/book_config.txt under the cache directory.
        val configFile = File(ROOT_DIR, "${bookId}${File.separator}$CONFIG_FILE_NAME")
        val entity = BookCacheEntity(bookId, bookName, coverUrl)
        FileIOUtils.writeFileFromString(configFile, JsonUtils.toJson(entity))
    }

    fun setFileDecrypter(iFileDecrypt: FileDecrypter) {
        // Replaces any earlier decrypter. Only decrypt steps started after this call use the new
        // one.
        decrypter = iFileDecrypt
    }

    /**
     * 下载书籍文件
     */
     fun startDownloadBook(bookId: Long, url: String) {
         // The dot check is needed because the URL helpers index the segment before the last dot,
         // and a URL without a dot would make them throw.
         if (url.isEmpty() || url.contains(".").not()){
             return
         }
        val dir = getBookFileDir(bookId, url)
        val fileName = getFileNameFromUrl(url)

         val realFile = File(dir,"${RAW_PREFIX}${fileName}")
         // Only the decrypt step creates the raw_ file. If it already exists, an earlier download
         // was decrypted, so nothing is enqueued.
         if (realFile.exists()) return
         val parent = realFile.parentFile
         // parentFile cannot be null here because realFile was built from dir. The task saves
         // under the plain file name, without the raw_ prefix.
         val task = buildDownloadTask(url, parent!!, fileName)
         task.enqueue(downloadListener)
    }

     fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

     fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

     fun notifyStart(url: String) {
        listeners.forEach { it.onStart(url) }
    }

     fun notifyProgress(url: String, progress: Int) {
        listeners.forEach { it.onProgress(url, progress) }
    }

     fun notifyComplete(url: String, path: String) {
        listeners.forEach { it.onComplete(url, path) }
    }

     fun notifyDecrypted(url: String, path: String) {
        listeners.forEach { it.onDecrypted(url, path) }
    }

    /**
     * 判断书籍文件是否已存在
     */
     fun isBookDownloaded(bookId: Long, url: String): Boolean {
        // A missing folder answers false before the file name is derived. Otherwise the method
        // looks for the plain downloaded name, not the raw_ one.
        val dir = getBookFileDir(bookId, url)
        if (!dir.exists()) return false
        val fileName = getFileNameFromUrl(url)
        val file = File(dir, fileName)
        return file.exists()
    }

    /**
     * 获取书籍原始文件（未解密）
     */
     fun getRawBookFile(bookId: Long, url: String): File {
        val dir = getBookFileDir(bookId, url)
        val fileName = getFileNameFromUrl(url)
        return File(dir, "${RAW_PREFIX}${fileName}")
    }

    /**
     * 获取缓存的缩略图目录（与书籍文件同级）
     */
     fun getThumbnailDir(bookId: Long, bookUrl: String): File {
        // Treats bookUrl as a local file path and returns the thumbnail folder next to it,
        // creating the folder on first use.
        val dir = File(File(bookUrl).parentFile, THUMBNAIL_DIR)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }


     fun decryptAndNotify(url: String, file: File) {
        // GlobalScope.launch runs on Dispatchers.Default; onDecrypted is delivered on the main
        // thread.
        GlobalScope.launch {
            // decryptedFile resolves to the same path as the downloaded file. The decrypter reads
            // the download and writes into the raw_-prefixed sibling, and the File it returns is
            // what onDecrypted reports.
            val fileName = file.name
            val decryptedFile = File(file.parent, fileName)
            val rawFile = File(file.parent, "${RAW_PREFIX}${fileName}")
            val decrypted = decrypter?.decrypt(file, rawFile)
            if (decrypted != null) {
                withContext(Dispatchers.Main) { notifyDecrypted(url, decrypted.absolutePath ?: "") }
            } else {
                // A null result, including the case where no decrypter is set, removes both the
                // download and the raw_ file. startDownloadBook will then fetch the book again on
                // its next call.
                FileUtils.delete(decryptedFile)
                FileUtils.delete(rawFile)
            }
        }
    }
    /**
     * 列出所有已缓存的书籍（按修改时间倒序）
     */
     private fun fetchLocalBooks(): List<BookCacheEntity> {
        // Every subdirectory of ROOT_DIR counts as a book. listFiles returns null when the root is
        // missing, which yields an empty list.
        val dirs = File(ROOT_DIR + File.separator).listFiles(::isBookDirectory)
        if (dirs == null || dirs.isEmpty()) {
            return ArrayList()
        }
        // Sorts ascending by the formatted createTime string and then views the result in reverse,
        // so the order follows string comparison of that text.
        return dirs
            .map { readLocalBook(it) }
            .sortedBy { it.createTime }
            .asReversed()
    }

    /**
     * 在IO线程中列出所有已缓存的书籍
     */
    suspend fun loadLocalBooks(): List<BookCacheEntity> = withContext(Dispatchers.IO) {
        fetchLocalBooks()
    }

    private fun isBookDirectory(file: File?): Boolean {
        return (file != null
                && file.isDirectory)
    }

    private fun readLocalBook(file: File): BookCacheEntity {
        // The defaults come from the directory itself: its name, its formatted last-modified time,
        // its summed size and its absolute path.
        val cache = BookCacheEntity(
            bookName = file.name,
            createTime = DateFormatter.formatDateTime(file.lastModified()),
            fileSize = FileUtils.getLength(file),
            localPath = file.absolutePath,
        )
        val configFile = File(file, CONFIG_FILE_NAME)
        val content = FileIOUtils.readFile2String(configFile)
        // Values from book_config.txt override the defaults. A parse that throws leaves the
        // defaults as they are. A null parse result clears bookId and coverUrl but keeps the
        // directory name.
        if (!content.isNullOrEmpty()) {
            try {
                val config = JsonUtils.fromJsonInferred<BookCacheEntity>(content)
                cache.bookId = config?.bookId
                cache.bookName = config?.bookName ?: file.name
                cache.coverUrl = config?.coverUrl
            } catch (e: Exception) {
            }
        }
        return cache
    }

    /**
     * 删除指定书籍目录及所有内容
     */
     fun deleteBook(bookId: Long) {
        val dir = File(ROOT_DIR, bookId.toString())
        if (dir.exists()) {
            FileUtils.delete(dir)
        }
    }

     fun deleteBookDir(bookId: Long) {
        // Removes the same directory as deleteBook, but without the existence check.
        FileUtils.delete(ROOT_DIR + File.separator + bookId)
    }

    /**
     * 获取指定书籍缓存的大小（字节）
     */
    fun getBookSize(bookId: Long): Long {
        val dir = File(ROOT_DIR + File.separator + bookId)
        return FileUtils.getLength(dir)
    }

    /**
     * 获取所有缓存的总大小（字节）
     */
     fun getTotalCacheSize(): Long {
        val root = File(ROOT_DIR + File.separator)
        return FileUtils.getLength(root)
    }

     fun getBookDir(bookId: Long): File {
        return File(ROOT_DIR + File.separator + bookId)
    }

    /**
     * 获取书籍文件存放目录（cache/local_book/bookId/urlFolder/）
     */
    private fun getBookFileDir(bookId: Long, url: String): File {
        // 这里使用 URL 的最后一段作为文件夹名（需确保不重复）
        val folderName = getFolderNameFromUrl(url)
        return File(ROOT_DIR + File.separator + bookId + File.separator + folderName)
    }

    /**
     * 从URL生成文件夹名称
     */
    private fun getFolderNameFromUrl(url: String): String {
        // 取最后一个"."之前的部分中最后一个"/"之后的内容
        val segments = url.split(".")
        val base = segments[segments.size - 2].split("/").last()
        return base
    }

    /**
     * 从URL生成文件名
     */
    fun getFileNameFromUrl(loadUrl: String): String {
        val segments = loadUrl.split(".")
        val id = segments[segments.size - 2].split("/").last()
        val ext = segments.last()
        return "$id.$ext"
    }

    /**
     * 创建下载任务
     * @param url 文件URL
     * @param bookDir 书籍文件目录
     * @param fileName 目标文件名
     */
    private fun buildDownloadTask(url: String, bookDir: File, fileName: String): DownloadTask {
        // Uses one connection and sends progress callbacks no more often than every 200 ms.
        // setPassIfAlreadyCompleted lets okdownload skip a file it has already finished.
        return DownloadTask.Builder(url, bookDir)
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(200)
            .setPassIfAlreadyCompleted(true)
            .setPriority(10)
            .build()
    }

    fun getDownloadListener(): com.liulishuo.okdownload.DownloadListener {
        // Exposes the shared listener so that tasks built elsewhere report to the same registered
        // DownloadListeners.
        return downloadListener
    }
}
