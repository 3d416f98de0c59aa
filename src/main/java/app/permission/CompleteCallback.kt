package app.permission

/**
 * A functional interface for handling the completion of permission requests.
 */
fun interface CompleteCallback {
    /**
     * Called when the permission request process has finished.
     */
    fun onComplete()
}
