package app.webdav

/**
 * A file or folder on a WebDav server: its URL and the authorization that reaches it.
 */
open class WebDavItem(val urlStr: String, val authorization: BasicAuth)
