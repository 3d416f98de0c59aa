package interceptor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/**
 * Links the WebView cannot load itself (mailto:, tel:, other apps' schemes) go to the app that
 * handles them; http and https pages load in the WebView.
 */
class UrlInterceptor(private val webView: WebView, private val context: Context) {

    /** Nothing to hook: the screen's WebViewClient asks interceptUrl for each link. */
    fun attach() {}

    fun interceptUrl(url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }
}
