package club.miviria.app.net.interceptor

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import java.io.IOException
import app.account.LanguageManager
import app.account.UserSession
import om.d0
import om.f0
import om.w_2

/**
 * Adds the auth, locale, platform and version headers to every request; any failure inside ends in
 * an IOException rather than an unchecked crash.
 */
class ParameterInterceptor : w_2 {
    override fun intercept(chain: w_2.a): f0 {
        try {
            val original: d0 = chain.request()
            val urlBuilder = original.q().H()
            val baseUrl = urlBuilder.h()
            val builder: d0.a = original.n().D(baseUrl)
            val accessToken = UserSession.instance.accessToken
            // The bearer token is sent only when a token exists and the request itself declares
            // x-auth-schema as CLIENT.
            if (accessToken.isNotEmpty()) {
                val header = original.i("x-auth-schema")
                if (header.equals("CLIENT")) {
                    builder.a("authorization", "Bearer $accessToken")
                }
            }
            // A failure here, such as no top activity, is caught below and surfaces as an
            // IOException.
            val activity: Activity = ActivityUtils.getTopActivity()
            val localeCode = LanguageManager.instance.getLocaleCode(activity)
            builder.a("x-current-locale", localeCode)
            builder.a("x-current-platform", "android")
            builder.a("version", "2.5.3")
            return chain.a(builder.b())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Only reached after an exception was caught, because the try block always returns.
        throw IOException()
    }

}
