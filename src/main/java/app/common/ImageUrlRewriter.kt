/*
 * Rewrites image URLs, alone or inside rich text, from storage hosts to CDN hosts and inserts a
 * CDN resize path after the host. S3_TO_CDN_HOST maps each storage host to its CDN host. CDN_HOSTS
 * lists the hosts that then get the cdn-cgi/image segment from buildCdnParams. Both entry points
 * swap hosts first, so swapped hosts also receive the segment.
 */
package app.common

import android.net.Uri
import android.text.TextUtils

object ImageUrlRewriter {

    private const val QUALITY = "85"

    private val CDN_HOSTS = arrayOf(
        "images-dev.cdn.example",
        "images-stg.cdn.example",
        "images-demo.cdn.example",
        "images.cdn.example"
    )

    private val S3_TO_CDN_HOST = mapOf(
        "bucket-stg.s3.example" to "images-stg.cdn.example",
        "bucket-prod.s3.example" to "images.cdn.example",
        "bucket-demo.s3.example" to "images-demo.cdn.example",
        "bucket-dev.s3.example" to "images-dev.cdn.example"
    )


    fun rewriteImageUrl(url: String, w: Int, h: Int): String {
        if (url.isEmpty()) return url
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            try {
                // A URL that parses without a host is returned unchanged.
                val host = Uri.parse(url).host ?: return url
                // Height is passed as 0, so only width and quality apply here; w 300 gives
                // cdn-cgi/image/width=300,quality=85.
                val params = buildCdnParams(w,0)
                var newUrl = url
                if (S3_TO_CDN_HOST.containsKey(host)) {
                    // replace swaps every occurrence of the host text in the URL, not only the
                    // authority.
                    newUrl = newUrl.replace(host, S3_TO_CDN_HOST[host].toString())
                }

                // When w ≤ 0, only the host swap applies (no empty path segment).
                if (params.isNotEmpty()) CDN_HOSTS.forEach {
                    newUrl = newUrl.replace(it, "$it/$params")
                }

                return newUrl
            } catch (e: Exception) {
                // Any failure is logged, and the method falls through to return the original URL.
                e.printStackTrace()
            }
        }
        return url
    }

    fun rewriteRichText(richText: String, w: Int, h: Int): String {
        var newText = richText
        // Step 1: S3 URLs → CDN
        for ((s3Host, cdnHost) in S3_TO_CDN_HOST) {
            // This is plain text replacement over the whole string, so hosts are swapped wherever
            // they appear.
            newText = newText.replace(s3Host, cdnHost)
        }

        // Step 2: 给所有 CDN 域名加参数
        for (cdnHost in CDN_HOSTS) {
            val params = buildCdnParams(w, h)
            if (params.isNotEmpty()) {
                // w 200 with h 100 inserts cdn-cgi/image/width=200,height=100,quality=85 after
                // each CDN host.
                newText = newText.replace(cdnHost, "$cdnHost/$params")
            }
        }

        return newText
    }

    private fun buildCdnParams(w: Int, h: Int): String {
        // h counts only when w is positive; w ≤ 0 returns an empty string whatever h is.
        return when {
            w > 0 && h > 0 -> "cdn-cgi/image/width=$w,height=$h,quality=$QUALITY"
            w > 0 && h <= 0 -> "cdn-cgi/image/width=$w,quality=$QUALITY"
            else -> ""
        }
    }


}
