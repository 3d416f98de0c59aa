/*
 * Runs a suspending request and turns thrown exceptions into ApiResult error codes rather than
 * letting them escape.
 */
package app.remote

import app.result.ApiResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import javax.net.ssl.SSLHandshakeException

open class BaseRepository {
    suspend fun <T : Any> executeRequest(request: suspend () -> ApiResult<T>): ApiResult<T> {
        return try {
            val baseResponse = request.invoke()
            baseResponse
        } catch (e: SSLHandshakeException) {
            ApiResult(-11, e.message)
        } catch (e: IOException) {
            ApiResult(-11, e.message)
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates. Any other
            // failure becomes -10.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ApiResult(-10, e.message)
        }
    }
}
