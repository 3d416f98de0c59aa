/*
 * Binds one chapter row: the title shows the link's href, and the chapter HTML is fetched through
 * HtmlTask, formatted with the loaded Config and shown in the web view with a base URL pointing at
 * the chapter's folder. Each bind creates a new callback and records it as current, so results
 * that arrive for a row that has since been rebound are dropped.
 */
package com.zalratec.epic.fixed.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.epic.R
import com.zalratec.epic.fixed.util.Config
import com.zalratec.epic.fixed.util.ConfigLoader
import com.zalratec.epic.fixed.view.MyFolioWebView
import helper.HtmlFormatter
import helper.HtmlTask
import helper.HtmlTaskCallback
import org.readium.r2.shared.publication.Link

class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.textView)
    private val webView: MyFolioWebView = itemView.findViewById(R.id.folioWebView)
    /**
     * Only the callback from the latest bind may touch the web view; a recycled row replaces this,
     * which silences earlier callbacks.
     */
    private var currentCallback: HtmlCallback? = null


    fun bind(data: Link, streamerUrl: String, chapterUrl: String) {
        titleView.text = data.href
        val callback = HtmlCallback(data, this, chapterUrl, streamerUrl)
        currentCallback = callback
        val htmlTask = HtmlTask(callback);
        htmlTask.execute(chapterUrl);

    }


    class HtmlCallback(
        private val link: Link, private val holder: MyViewHolder, private val chapterUrl: String,
        private val streamerUrl: String
    ) :
        HtmlTaskCallback {

        override fun onReceiveHtml(html: String?) {
            if (holder.currentCallback !== this) return
            // Any type other than XHTML, a null one included, is served as text/html.
            val type =
                if (!link.type.equals("application/xhtml+xml", ignoreCase = true)) "text/html" else "application/xhtml+xml"
            val mConfig: Config? = ConfigLoader.loadConfig(holder.webView.context)
            // For href '/OEBPS/Text/ch1.xhtml' the last slash is at index 11, giving path
            // 'OEBPS/Text/', so relative images and styles resolve from the chapter's folder; an
            // href without a slash resolves from the streamer root.
            val lio = link.href.lastIndexOf('/')
            val path = if (lio != -1) link.href.substring(1, lio + 1) else ""
            holder.webView.loadDataWithBaseURL(
                "$streamerUrl$path", HtmlFormatter.format(
                    holder.webView.context,
                    html,
                    mConfig), type, "UTF-8", null
            )
        }

        /**
         * On failure the view is cleared so it does not keep another chapter's content.
         */
        override fun onError() {
            if (holder.currentCallback !== this) return
            holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
        }


    }


}
