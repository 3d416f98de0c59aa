/*
 * Internal interface that reports an error, the denied permissions (an array that may be null), or
 * completion.
 */
package app.permission

internal interface RequestCallback {
    fun onError(e: Exception)

    fun onDenied(deniedPermissions: Array<String?>?)

    fun onComplete()
}
