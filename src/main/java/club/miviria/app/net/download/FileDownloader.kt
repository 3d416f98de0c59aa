/*
 * Downloads a book file with okdownload into a per-book folder under the app cache and reports
 * start, progress, completion, error and cancel through an optional app-level listener.
 * downloadBook launches downloadByUrl in the caller's scope. downloadByUrl gets the folder from
 * createFilePath and the file name from getFileName, then enqueues a single-connection task. When
 * the task completes, the finished file goes to FileCipher.decryptToSiblingFile, and the path that
 * call returns is what gets reported. findTempDownloadFile rebuilds the same folder and name to
 * find an already downloaded file.
 */
package club.miviria.app.net.download

import app.download.DownloadListener
import club.miviria.app.SjrcApp
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.books.util.FileCipher

object FileDownloader {


    /**
     * Builds cacheDir/bookId and creates that folder when it is missing, so downloads and lookups
     * for one book share one directory.
     */
    fun createFilePath(bookId: String): String {
        val filePath = SjrcApp.AppContextHolder.appContext().cacheDir.absolutePath + File.separator + bookId
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdir()
        }
        return file.absolutePath
    }

    /**
     * Returns at once; the download is set up inside the coroutine launched in coroutineScope.
     */
    fun downloadBook(
        loadUr: String,
        bookId: String,
        callback: DownloadListener? = null,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            downloadByUrl(this, loadUr, bookId, callback)
        }
    }

    fun downloadByUrl(
        coroutineScope: CoroutineScope,
        loadUrl: String,
        bookId: String,
        callback: DownloadListener? = null
    ) {
        val fileName = getFileName(loadUrl)
        val filePath = createFilePath(bookId)

        // One connection means a single block. Progress callbacks come at most every 200 ms. An
        // already finished file ends as completed without being fetched again.
        val task = DownloadTask
            .Builder(loadUrl, File(filePath))
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(200)
            .setPassIfAlreadyCompleted(true)
            .setPriority(10)
            .build()

        task.enqueue(object : com.liulishuo.okdownload.DownloadListener {
            override fun taskStart(task: DownloadTask) {
                callback?.onStart(task.getUrl())
            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun downloadFromBeginning(
                task: DownloadTask,
                info: BreakpointInfo,
                cause: ResumeFailedCause
            ) {

            }

            override fun downloadFromBreakpoint(
                task: DownloadTask,
                info: BreakpointInfo
            ) {

            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, MutableList<String>>
            ) {

            }

            override fun fetchStart(
                task: DownloadTask,
                blockIndex: Int,
                increaseBytes: Long
            ) {

            }

            // The percent is total offset over total length, for example 300 of 1200 bytes gives
            // 25; it is skipped while the length is unknown or zero, so there is no division by
            // zero.
            override fun fetchProgress(
                task: DownloadTask,
                blockIndex: Int,
                increaseBytes: Long
            ) {
                task.getInfo()?.let { model ->
                    if (model.getTotalLength() > 0) {
                        callback?.onProgress(
                            task.getUrl(),
                            (model.getTotalOffset().toFloat() / model.getTotalLength() * 100).toInt()
                        )
                    }
                }
            }

            override fun fetchEnd(
                task: DownloadTask,
                blockIndex: Int,
                contentLength: Long
            ) {

            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?
            ) {
                // A completed task reports the returned file's path, or an empty string if none is
                // returned; end causes not matched below trigger no callback at all.
                if (cause == EndCause.COMPLETED) {
                    val path = FileCipher.decryptToSiblingFile(File(task.getFile()?.absolutePath ?: ""))

                    callback?.onComplete(task.getUrl(), path?.absolutePath ?: "")
                } else if (cause == EndCause.ERROR || cause == EndCause.SAME_TASK_BUSY) {
                    callback?.onError(task.getUrl(), realCause?.message ?: "")
                } else if (cause == EndCause.CANCELED) {
                    callback?.onCancel(task.getUrl())
                }
            }
        })
    }


    /**
     * Returns the expected download path only when a file exists there, otherwise an empty string;
     * it checks the downloaded name, not the sibling that decryption produces.
     */
    fun findTempDownloadFile(bookId: String, loadUrl: String): String {
        val path = "${createFilePath(bookId)}/${getFileName(loadUrl)}"
        if (File(path).exists()) {
            return path
        }

        return ""
    }

    fun getFileName(loadUrl: String): String {
        val dotParts = loadUrl.split(".")
        val pathParts = dotParts[dotParts.size - 2].split("/")
        return "${pathParts[pathParts.size - 1]}.${dotParts[dotParts.size - 1]}"
    }
}
