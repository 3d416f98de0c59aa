package download

/**
 * One file to download: its URL and the path it is saved to.
 */
data class DownloadParam(val url: String, val filePath: String)
