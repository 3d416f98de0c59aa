/*
 * Runs a block on a nullable async resource, then closes it if non-null, like the standard use for
 * Closeable.
 */
package app.util3

suspend inline fun <T: AsyncResource?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    }
    catch (e: Throwable) {
        exception = e
        throw e
    }
    finally {
        if (this != null) {
            when {
                exception == null -> close()
                else -> try {
                    close()
                }
                catch (closeException: Throwable) {
                    // A close failure during an exception is attached as suppressed, so the
                    // block's error propagates.
                    exception.addSuppressed(closeException)
                }
            }
        }
    }
}
