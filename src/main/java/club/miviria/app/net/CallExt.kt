/*
 * Turns Retrofit callback calls into suspending calls and folds most failures into NetResponse
 * values instead of throwing. await resumes with the raw body on success, but on HTTP errors or
 * caught exceptions it casts a NetResponse to T, so it fits calls whose T is a NetResponse.
 * awaitNetResponse wraps every outcome in NetResponse<T> and cancels the call when the coroutine
 * is cancelled. awaitResponse and awaitResponseV1 sit on these two and route the result to
 * success, error, intercept and count lambdas.
 */
package club.miviria.app.net

import org.greenrobot.eventbus.EventBus
import club.miviria.app.net.entity.MessageEntity
import com.google.gson.Gson
import com.galranix.network.NetResponse
import com.galranix.network.ResponseCode
import app.holder.ValueHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> Call<T>.await(): T {
    return try {
        suspendCancellableCoroutine<T> {
            enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    it.resumeWithException(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    if (!response.isSuccessful) {
                        try{
                            // Gson returns null for a missing error body, so reading msgStr.code
                            // throws and falls to the catch; a 502 with an HTML body likewise ends
                            // as code 502 with an empty message.
                            val msgStr = Gson().fromJson(response.errorBody()?.string(), MessageEntity::class.java)
                            val netErrResp =
                                NetResponse<Any>(
                                    code = msgStr.code,
                                    message = msgStr.data?.multilingualMessage?.getName() ?: ""
                                )
                            // Type arguments are erased, so this cast does not fail here; it only
                            // fails where the caller uses the value as something other than a
                            // NetResponse.
                            it.resume(netErrResp as T)
                        }catch (e: Exception){
                            it.resume(
                                NetResponse<Any>(
                                    message = "",
                                    code = response.code()
                                ) as T
                            )
                        }
                    } else {
                        // The lambda runs only if the coroutine was already cancelled when the
                        // body arrives, and then cancels the call. A null body or cancelled call
                        // resumes with a NullPointerException, which the outer catch turns into
                        // ERROR_UNKNOWN.
                        if (!call.isCanceled && body != null) it.resume(body) {
                            try {
                                this@await.cancel()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else it.resumeWithException(NullPointerException("Response body is null"))
                    }
                }
            })
        }
    } catch (e: Exception) {
        // Rethrowing keeps coroutine cancellation propagating instead of being turned into an
        // error response.
        if (e is CancellationException) throw e
        e.printStackTrace()
        val response = NetResponse<Any>(data = Any())
        response.message = e.message ?: ""
        // A timeout surfaces as an IOException through onFailure and maps to ERROR_NETWORK; any
        // other exception maps to ERROR_UNKNOWN.
        response.code = if (e is HttpException || e is IOException) ResponseCode.ERROR_NETWORK else ResponseCode.ERROR_UNKNOWN
        response as T
    }
}

suspend fun <T> Call<T>.awaitNetResponse(): NetResponse<T> {
    return try {
        suspendCancellableCoroutine<NetResponse<T>> {
            it.invokeOnCancellation { cancel() } // 协程取消时，cancel call
            enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    it.resumeWithException(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (!response.isSuccessful) {
                        try{
                            val msgStr = Gson().fromJson(response.errorBody()?.string(), MessageEntity::class.java)
                            val netErrResp =
                                NetResponse<T>(
                                    code = msgStr.code,
                                    message = msgStr.data?.multilingualMessage?.getName() ?: ""
                                )
                            // The caller is resumed before the event is posted. The event uses the
                            // code parsed from the body, not the HTTP status, and the fallback
                            // branch below posts nothing.
                            it.resume(netErrResp)
                            if(msgStr.code >= 400){
                                EventBus.getDefault().post(ValueHolder<Int>(ValueHolder.KIND_SERVER_ERROR))
                            }
                        }catch (e: Exception){
                            it.resume(
                                NetResponse(
                                    code = response.code()
                                )
                            )
                        }

                    } else {
                        // Any successful status counts as SUCCESS even when the body is null,
                        // leaving data null.
                        it.resume(NetResponse(ResponseCode.SUCCESS, response.body()))
                    }
                }
            })
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        val response = NetResponse<Any>(data = Any())
        response.message = e.message ?: ""
        response.code = if (e is HttpException || e is IOException) ResponseCode.ERROR_NETWORK else ResponseCode.ERROR_UNKNOWN
        // data is a bare Any, so reading it as T after this cast can fail at the use site.
        response as NetResponse<T>
    }
}

suspend inline fun <T : NetResponse<K>, K> Call<T>.awaitResponse(
    crossinline succ: (K) -> Unit = {},
    crossinline error: (T) -> Unit = {},
    crossinline errorIntercept: (T) -> Boolean = { false },
    crossinline counts: (Int) -> Unit = { _ -> },
){
    // totalCount is reported before succ runs, and an errorIntercept returning true suppresses
    // error.
    await()?.let { res ->
        when {
            res.isSucc() -> {
                counts(res.totalCount)
                succ(res.data as K)
            }
            else -> {
                if (!errorIntercept(res)) error(res)
            }
        }
    }
}

suspend inline fun <T> Call<T>.awaitResponseV1(
    crossinline succ: (T) -> Unit = {},
    crossinline error: (NetResponse<T>) -> Unit = {},
    crossinline errorIntercept: (NetResponse<T>) -> Boolean = { false },
    crossinline counts: (Int) -> Boolean = { _ -> false },
){
    // Same routing as awaitResponse, but on the wrapped result; the Boolean that counts returns is
    // ignored.
    val res = this.awaitNetResponse()
    when {
        res.isSucc() -> {
            counts(res.totalCount)
            succ(res.data as T)
        }

        else -> {
            if (!errorIntercept(res)) error(res)
        }
    }
}
