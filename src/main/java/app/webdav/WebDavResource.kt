package app.webdav

import java.util.Locale

class WebDavResource(
    urlStr: String,
    authorization: BasicAuth,
    val displayName: String,
    val urlName: String,
    val contentLength: Long,
    val contentType: String,
    val resourceType: String,
    val lastModified: Long
) : WebDavItem(urlStr, authorization) {

    // A directory either by its content type or by a resource type naming a collection
    val isCollection: Boolean by lazy {
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        contentType == "httpd/unix-directory"
                || resourceType.lowercase(Locale.ROOT).contains("collection")
    }

}
