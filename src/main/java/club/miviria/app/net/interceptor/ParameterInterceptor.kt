/*
 * Adds shared headers to each outgoing OkHttp request: a bearer token for requests marked as
 * client-authenticated, plus locale, platform and version headers. Any failure while building or
 * sending the request surfaces to OkHttp as an IOException.
 */
package club.miviria.app.net.interceptor

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import java.io.IOException
import app.account.LanguageManager
import app.account.UserSession
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ParameterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var failure: java.lang.Exception? = null
        try {
            val original: Request = chain.request()
            val urlBuilder = original.url.newBuilder()
            val baseUrl = urlBuilder.build()
            // The URL is rebuilt from the original one without changes, so the outgoing request
            // differs only in its headers.
            val builder: Request.Builder = original.newBuilder().url(baseUrl)
            val accessToken = UserSession.getAccessToken()
            if (accessToken.isNotEmpty()) {
                val header = original.header("x-auth-schema")
                // A missing x-auth-schema header yields null, which compares unequal, so the token
                // is added only when that header is exactly CLIENT.
                if (header.equals("CLIENT")) {
                    builder.addHeader("authorization", "Bearer $accessToken")
                }
            }
            val activity: Activity = ActivityUtils.getTopActivity()
            val localeCode = LanguageManager.getLocaleCode(activity)
            builder.addHeader("x-current-locale", localeCode)
            builder.addHeader("x-current-platform", "android")
            builder.addHeader("version", "2.5.3")
            return chain.proceed(builder.build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            failure = e
        }
        // IOExceptions, including those thrown by proceed, are rethrown as they are; any other
        // exception is wrapped in one.
        throw failure as? IOException ?: IOException(failure)
    }

}
