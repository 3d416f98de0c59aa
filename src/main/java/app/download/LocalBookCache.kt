package app.download

import app.book.BookCacheEntity
import app.context.AppContext
import app.util5.DateFormatter
import app.util5.FileStorage
import app.util5.FileUtils
import app.util5.JsonUtil
import java.io.File
import kc.d_2
import kc.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oc.c_2

object LocalBookCache {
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
    private val ROOT_DIR = AppContext.context.cacheDir.absolutePath + File.separator + LOCAL_BOOK_DIR

    /**
     * 下载完成后对文件的解密处理接口（外部注入实现）
     */
    private var decrypter: FileDecrypter? = null

    /**
     * Listeners are notified in registration order, and one added twice is notified twice.
     */
    private val listeners = ArrayList<DownloadListener>()

    private val downloadListener = object : d_2 {
        override fun connectEnd(task: g_2, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            "connectEnd ${task.f()}"
        }

        override fun connectStart(task: g_2, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            "connectStart ${task.f()}"
        }

        override fun connectTrialEnd(task: g_2, blockIndex: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            "connectTrialEnd ${task.f()}"
        }

        override fun connectTrialStart(task: g_2, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            "connectTrialStart ${task.f()}"
        }

        override fun downloadFromBeginning(task: g_2, info: c_2, cause: pc.b_2) {
            "downloadFromBeginning ${task.f()}"
        }

        override fun downloadFromBreakpoint(task: g_2, info: c_2) {
            "downloadFromBreakpoint ${task.f()}"
        }

        override fun fetchEnd(task: g_2, blockIndex: Int, contentLength: Long) {
            "fetchEnd ${task.f()}"
        }

        override fun fetchProgress(task: g_2, blockIndex: Int, increaseBytes: Long) {
            // Integer percentage truncated toward zero, so m() 512 and l() 2048 give 25; a null
            // H() reports 0.
            val progress = task.H()?.let {
                (it.m() * 100 / it.l()).toInt()
            } ?: 0
            notifyProgress(task.f(), progress)
        }

        override fun fetchStart(task: g_2, blockIndex: Int, contentLength: Long) {
            "fetchStart ${task.f()}"
        }

        override fun taskEnd(task: g_2, cause: pc.a, error: Exception?) {

            "taskEnd ${task.f()} cause $cause  task.file?.exists()  ${task.A()?.exists()}  "

            val url = task.f()
            val file = task.A()
            when (cause) {
                pc.a.COMPLETED -> {
                    // onComplete fires first; decryption then runs in the background and
                    // onDecrypted arrives later.
                    if (file != null && file.exists()) {
                        notifyComplete(url, file.absolutePath ?: "")
                        task.A()?.let { f ->
                            decryptAndNotify(task.f(), f)
                        }
                    } else {
                        // A COMPLETED task whose file is missing is reported through onError, with
                        // an empty path when file is null.
                        listeners.forEach { it.onError(url, file?.absolutePath ?: "") }
                    }
                }
                pc.a.ERROR -> {
                    listeners.forEach { it.onError(url, file?.absolutePath ?: "") }
                }
                pc.a.CANCELED -> {
                    listeners.forEach { it.onCancel(url) }
                }
                else -> {}
            }
        }

        override fun taskStart(task: g_2) {
            "taskStart ${task.f()}"
            notifyStart(task.f())
        }
    }

    /**
     * 保存书籍配置
     */
    fun saveBookConfig(bookId: Long, bookName: String?, coverUrl: String?) {
        // Written to ROOT_DIR/bookId/book_config.txt, the file readLocalBook parses for each book
        // folder.
        val configFile = File(ROOT_DIR, "${bookId}${File.separator}$CONFIG_FILE_NAME")
        val entity = BookCacheEntity(bookId, bookName, coverUrl)
        FileStorage.writeText(configFile, JsonUtil.toJson(entity))
    }

    fun setFileDecrypter(iFileDecrypt: FileDecrypter) {
        decrypter = iFileDecrypt
    }

    /**
     * 下载书籍文件
     */
     fun startDownloadBook(bookId: Long, url: String) {
         " BDM startDownloadBook bookId $bookId"
         // Both URL parsers index the second-to-last "." segment, so a URL without a dot would
         // throw there.
         if (url.isEmpty() || url.contains(".").not()){
             return
         }
        val dir = getBookFileDir(bookId, url)
        val fileName = getFileNameFromUrl(url)
         "fileName is $fileName"

         // The raw_ file is the decryption output, so its presence means the book is ready and
         // nothing is started.
         val realFile = File(dir,"${RAW_PREFIX}${fileName}")
         if (realFile.exists()) return
         val parent = realFile.parentFile
         // parent is the URL folder, and fileName here carries no raw_ prefix.
         val task = buildDownloadTask(url, parent!!, fileName)
         task.s(downloadListener)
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
        // Checks the downloaded file name, not the raw_ prefixed one.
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
        // bookUrl is used as a local path, and the folder is created beside that file if missing.
        val dir = File(File(bookUrl).parentFile, THUMBNAIL_DIR)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }


     fun decryptAndNotify(url: String, file: File) {
        // GlobalScope.launch runs on Dispatchers.Default, so onDecrypted is called off the
        // caller's thread.
        GlobalScope.launch {
            val fileName = file.name
            val decryptedFile = File(file.parent, fileName)
            val rawFile = File(file.parent, "${RAW_PREFIX}${fileName}")
            // With no decrypter set the result is null and both files are deleted; decryptedFile
            // is the downloaded file itself.
            val decrypted = decrypter?.decrypt(file, rawFile)
            if (decrypted != null) {
                notifyDecrypted(url, decrypted.absolutePath ?: "")
            } else {
                FileUtils.delete(decryptedFile)
                FileUtils.delete(rawFile)
            }
        }
    }
    /**
     * 列出所有已缓存的书籍（按修改时间倒序）
     */
     private fun fetchLocalBooks(): List<BookCacheEntity> {
        // listFiles returns null when the root is absent, and both null and empty yield an empty
        // list.
        val dirs = File(ROOT_DIR + File.separator).listFiles(::isBookDirectory)
        if (dirs == null || dirs.isEmpty()) {
            return ArrayList()
        }
        // Sorts by the formatted createTime text and then reverses, so order follows that string,
        // not the raw timestamp.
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
        val cache = BookCacheEntity(
            bookName = file.name,
            createTime = DateFormatter.formatDateTime(file.lastModified()),
            size = FileUtils.getSize(file),
            path = file.absolutePath,
        )
        val configFile = File(file, CONFIG_FILE_NAME)
        val content = FileStorage.readText(configFile)
        // A missing, empty or unparsable config keeps the directory name as bookName, and parse
        // errors are ignored.
        if (!content.isNullOrEmpty()) {
            try {
                val config = JsonUtil.fromJson<BookCacheEntity>(content)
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
        // Targets the bookId folder, which holds book_config.txt and each URL subfolder.
        val dir = File(ROOT_DIR, bookId.toString())
        if (dir.exists()) {
            FileUtils.delete(dir, true)
        }
    }

     fun deleteBookDir(bookId: Long) {
        FileUtils.deleteDirectory(ROOT_DIR + File.separator + bookId)
    }

    /**
     * 获取指定书籍缓存的大小（字节）
     */
    fun getBookSize(bookId: Long): Long {
        val dir = File(ROOT_DIR + File.separator + bookId)
        return FileUtils.getSize(dir)
    }

    /**
     * 获取所有缓存的总大小（字节）
     */
     fun getTotalCacheSize(): Long {
        val root = File(ROOT_DIR + File.separator)
        return FileUtils.getSize(root)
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
        // Only the last dot marks the extension: ".../book1.epub" gives "book1.epub", while
        // ".../a.tar.gz" gives "tar.gz".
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
    private fun buildDownloadTask(url: String, bookDir: File, fileName: String): g_2 {
        return g_2.a(url, bookDir)
            .e(fileName)
            .d(1)
            .i(200)
            .j(true)
            .l(10)
            .b()
    }

    /**
     * Returns the single shared instance that startDownloadBook passes to every task.
     */
    fun getDownloadListener(): d_2 {
        return downloadListener
    }
}
