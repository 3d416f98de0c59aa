/*
 * Receives HtmlTask's outcome: the fetched HTML, or onError when fetching failed.
 */
package helper

interface HtmlTaskCallback {
    fun onReceiveHtml(html: String?)

    fun onError()
}
