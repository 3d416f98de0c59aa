/*
 * Callbacks for one download's lifecycle, each keyed by the source URL, including a final
 * decrypted path.
 */
package app.download

interface DownloadListener {
    fun onStart(url: String)
    fun onError(url: String, message: String)
    fun onProgress(url: String, progress: Int)
    fun onComplete(url: String, path: String)
    fun onCancel(url: String)
    fun onDecrypted( url: String, path: String)
}
