/*
 * Contract for downloading from a DownloadParam, optionally reporting progress and the Aria
 * entity.
 */
package club.miviria.app.net.download

import download.DownloadParam
import com.arialyy.aria.core.download.DownloadEntity

interface IDownload {
    fun downloadFile(
        intent: DownloadParam,
        callback: ((progress: Int, item: DownloadEntity?)->Unit)? = null
    )
}
