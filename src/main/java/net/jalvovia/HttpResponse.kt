/*
 * Holds a response's URL, status, headers and media type, and derives byte-range support and
 * length from case-insensitive header lookups.
 */
package net.jalvovia

import org.readium.r2.shared.util.mediatype.MediaType

data class HttpResponse (
    val url: String,
    val statusCode: Int,
    val headers: Map<String,List<String>>,
    val mediaType: MediaType
) {
    val supportsByteRanges: Boolean
        get() {
            // Content-Range is matched by prefix because its value carries the range after
            // "bytes".
            return getHeader("Accept-Ranges")?.lowercase() == "bytes" ||
                getHeader("Content-Range")?.lowercase()?.startsWith("bytes") == true
        }

    val contentLength: Long?
        get() {
           return getHeader("Content-Length")?.let {
               // A non-numeric or negative length gives null, so "-1" yields null.
               it.toLongOrNull()?.takeIf { len -> len>=0}
           }
        }

    /**
     * When a header repeats, only its first value is returned.
     */
    fun getHeader(name: String): String? =
        getHeaderValues(name).firstOrNull()

    // Header names are matched case-insensitively
    fun getHeaderValues(name: String): List<String> =
        headers
            .filterKeys { key -> key.lowercase() == name.lowercase() }
            .values
            .flatten()
}
