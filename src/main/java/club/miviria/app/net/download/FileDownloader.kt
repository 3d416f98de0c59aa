package club.miviria.app.net.download

import app.download.DownloadListener as MessageState
import club.miviria.app.SjrcApp
import com.liulishuo.okdownload.DownloadListener as FileTaskListener
import com.liulishuo.okdownload.DownloadTask as FileTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as TaskInfo
import com.liulishuo.okdownload.core.cause.EndCause as DownloadResult
import com.liulishuo.okdownload.core.cause.ResumeFailedCause as DownloadErrorType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.books.util.FileCipher

/**
 * Book files are kept under the app cache directory, one subdirectory per book id.
 */
object FileDownloader {


    /**
     * Only the last directory level is created, and the path is returned even if creating it
     * fails.
     */
    fun createFilePath(bookId: String): String {
        val filePath = SjrcApp.AppContextHolder.appContext().cacheDir.absolutePath + File.separator + bookId
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdir()
        }
        return file.absolutePath
    }

    fun downloadBook(
        loadUr: String,
        bookId: String,
        callback: MessageState? = null,
        coroutineScope: CoroutineScope
    ) {
        // The launched coroutine's own scope is passed on, so work tied to it ends when that
        // coroutine is cancelled.
        coroutineScope.launch {
            downloadByUrl(this, loadUr, bookId, callback)
        }
    }

    fun downloadByUrl(
        coroutineScope: CoroutineScope,
        loadUrl: String,
        bookId: String,
        callback: MessageState? = null
    ) {
        val fileName = getFileName(loadUrl)
        // This must build the same path that findTempDownloadFile looks in.
        val filePath = createFilePath(bookId)
        "setFilePath = $filePath"

        val task = FileTask
            .Builder(loadUrl, File(filePath))
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(200)
            .setPassIfAlreadyCompleted(true)
            .setPriority(10)
            .build()

        "start download:::::::: $loadUrl , fileName = $fileName"

        task.enqueue(object : FileTaskListener {
            override fun taskStart(task: FileTask) {
                callback?.onStart(task.getUrl())
            }

            override fun connectTrialStart(
                task: FileTask,
                requestHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun connectTrialEnd(
                task: FileTask,
                responseCode: Int,
                responseHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun downloadFromBeginning(
                task: FileTask,
                info: TaskInfo,
                cause: DownloadErrorType
            ) {

            }

            override fun downloadFromBreakpoint(
                task: FileTask,
                info: TaskInfo
            ) {

            }

            override fun connectStart(
                task: FileTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun connectEnd(
                task: FileTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun fetchStart(
                task: FileTask,
                blockIndex: Int,
                increaseBytes: Long
            ) {

            }

            override fun fetchProgress(
                task: FileTask,
                blockIndex: Int,
                increaseBytes: Long
            ) {
                // Progress is only reported once the total length is known and positive, which
                // also avoids dividing by zero.
                task.getInfo()?.let { model ->
                    if (model.getTotalLength() > 0) {
                        // The offset is converted to float before dividing, so the percentage is
                        // not truncated to 0 early; 512 of 2048 bytes gives 25.
                        callback?.onProgress(
                            task.getUrl(),
                            (model.getTotalOffset().toFloat() / model.getTotalLength() * 100).toInt()
                        )
                    }
                }
            }

            override fun fetchEnd(
                task: FileTask,
                blockIndex: Int,
                contentLength: Long
            ) {

            }

            override fun taskEnd(
                task: FileTask,
                cause: DownloadResult,
                realCause: Exception?
            ) {
                if (cause == DownloadResult.COMPLETED) {
                    val currentThread = Thread.currentThread()
                    " taskEnd:::::::: COMPLETED$currentThread"

                    // The downloaded file is decrypted into a sibling file, and that path is what
                    // is reported; if decryption returns null, an empty string is sent instead.
                    val path = FileCipher.decryptToSiblingFile(File(task.getFile()?.absolutePath ?: ""))

                    callback?.onComplete(task.getUrl(), path?.absolutePath ?: "")
                } else if (cause == DownloadResult.ERROR || cause == DownloadResult.SAME_TASK_BUSY) {
                    callback?.onError(task.getUrl(), realCause?.message ?: "")
                } else if (cause == DownloadResult.CANCELED) {
                    callback?.onCancel(task.getUrl())
                }
            }
        })
    }


    /**
     * This also creates the book directory as a side effect, and returns "" when no file is
     * present.
     */
    fun findTempDownloadFile(bookId: String, loadUrl: String): String {
        val path = "${createFilePath(bookId)}/${getFileName(loadUrl)}"
        if (File(path).exists()) {
            return path
        }

        return ""
    }

    fun getFileName(loadUrl: String): String {
        val arrayList = loadUrl.split(".")
        val arrayList2 = arrayList[arrayList.size - 2].split("/")
        return "${arrayList2[arrayList2.size - 1]}.${arrayList[arrayList.size - 1]}"
    }
}
