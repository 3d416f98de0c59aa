/*
 * Declares a resource whose cleanup is a suspending close() call.
 */
package app.util3

interface AsyncResource {
    suspend fun close()
}
