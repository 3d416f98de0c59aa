package app.remote

import app.books.util.GsonHolder
import app.result.ApiResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import javax.net.ssl.SSLHandshakeException

open class BaseRepository {
    suspend fun <T : Any> executeRequest(request: suspend () -> ApiResult<T>): ApiResult<T> {
        return try {
            val baseResponse = request.invoke()
            val json = GsonHolder.toJson(baseResponse)
            "executeRequest baseResponse $json"
            baseResponse
        } catch (e: SSLHandshakeException) {
            val message = e.message
            "BaseRepository SSLHandshakeException e $message"
            ApiResult(-11, e.message)
        } catch (e: IOException) {
            val message = e.message
            "BaseRepository IOException e $message"
            ApiResult(-11, e.message)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val message = e.message
            val printed = e.printStackTrace()
            "BaseRepository e $message   $printed "
            ApiResult(-10, e.message)
        }
    }
}
