package app.util5

import android.webkit.CookieManager
import app.util2.splitByDelimiters

fun CookieManager.clearCookies(domainName: String) {
    // Works on the shared instance whatever the receiver is.
    val cookieManager = CookieManager.getInstance()
    // Cookies are looked up per URL, so both schemes are cleared.
    val urls = arrayOf("http://${domainName}", "https://${domainName}")
    for (url in urls) {
        val cookiesUrl = cookieManager.getCookie(url) ?: continue
        val cookies = cookiesUrl.splitByDelimiters(";")
        for (i in cookies.indices) {
            //We read the name of the cookie and we assign a void value, and an expiration date in the past.
            val cookieName: String = cookies[i].substringBefore("=")
            cookieManager.setCookie(url, "$cookieName=; Expires=Wed, 31 Dec 2000 23:59:59 GMT")
        }
    }
}
