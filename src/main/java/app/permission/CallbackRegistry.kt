/*
 * Holds one result callback and one full callback. Each register call replaces the previous value,
 * and @Volatile publishes it across threads.
 */
package app.permission

internal object CallbackRegistry {
    @Volatile
    var resultCallback: RequestCallback? = null

    @Volatile
    var fullCallback: FullResultCallback? = null

    fun registerResultCallback(callback: RequestCallback) {
        resultCallback = callback
    }

    fun registerFullCallback(callback: FullResultCallback) {
        fullCallback = callback
    }
}
