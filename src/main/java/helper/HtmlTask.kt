package helper

import android.os.AsyncTask
import java.net.URL

/**
 * Fetches a page's HTML off the main thread and hands it to the callback on the main thread; a
 * failed fetch calls onError.
 */
@Suppress("DEPRECATION")
class HtmlTask(private val callback: HtmlTaskCallback) : AsyncTask<String, Void, String?>() {

    override fun doInBackground(vararg urls: String): String? = runCatching { URL(urls[0]).readText() }.getOrNull()

    override fun onPostExecute(html: String?) {
        if (html == null) callback.onError() else callback.onReceiveHtml(html)
    }
}
