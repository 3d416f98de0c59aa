/*
 * Single-method interface that receives an exception and can be written as a Kotlin lambda.
 */
package app.permission

internal fun interface ExceptionCallback {
    fun onError(e: Exception)
}
