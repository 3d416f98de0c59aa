/*
 * Logs each HTTP response body as UTF-8 text through ConsoleLog, tagged with the request URL, and
 * passes the response on unchanged; any exception from the chain or the logging is printed and
 * ends as an IOException.
 */
package com.galranix.network.interceptor

import app.log.ConsoleLog

import java.io.IOException
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

class ExceptionCatchInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        return try {
            val response = chain.proceed(chain.request())
            val body = response.body
            if (body != null) {
                val source = body.source()
                // The whole body is buffered first, and a clone of the buffer is read, so the
                // original bytes stay unread for whoever consumes the response next.
                source.request(Long.MAX_VALUE)
                val jsonStr = source.buffer.clone().readString(StandardCharsets.UTF_8)

                ConsoleLog.log("dml", jsonStr, chain.request().url.toString())
            }

            response
        } catch (e: Exception) {
            e.printStackTrace()
            // An IOException is rethrown as is; any other exception reaches the caller wrapped in one.
            throw e as? IOException ?: IOException(e)
        }
    }

}
