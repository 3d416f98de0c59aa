/*
 * Receives an error, the permissions with their grant results, and a final completion signal.
 */
package app.permission

interface FullResultCallback {
    fun onError(e: Exception)
    fun onResult(permissions: Array<out String>, grantResults: IntArray)
    fun onComplete()
}
