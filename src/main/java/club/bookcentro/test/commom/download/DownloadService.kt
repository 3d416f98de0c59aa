package club.bookcentro.test.commom.download

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.processor.IHttpFileLenAdapter
import download.DownloadParam

/**
 * Starts downloads as Aria tasks; their events go to the listeners registered with Aria
 * (BookDownloader), which also keeps the callbacks.
 */
class DownloadService : Service() {

    inner class DownloadBinder : Binder() {
        fun getService(): DownloadService = this@DownloadService
    }

    override fun onBind(intent: Intent?): IBinder = DownloadBinder()

    fun downloadFile(param: DownloadParam, callback: ((Int, DownloadEntity?) -> Unit)?) {
        Aria.download(this).load(param.url).setFilePath(param.filePath)
            .option(HttpOption().setFileLenAdapter(FileLength)).create()
    }

    /** Header names are case-insensitive; Aria's own reader finds only "Content-Length" as spelt so. */
    object FileLength : IHttpFileLenAdapter {
        override fun handleFileLen(headers: Map<String, List<String>>?): Long =
            headers?.entries?.find { it.key.equals("Content-Length", true) }?.value?.firstOrNull()?.toLongOrNull() ?: -1
    }
}
