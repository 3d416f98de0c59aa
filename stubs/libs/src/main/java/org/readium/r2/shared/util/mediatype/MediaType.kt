/*
 * Stand-in for Readium's MediaType (org.readium.r2.shared.util.mediatype, r2-shared 2.0.0-alpha,
 * not served): the constants the app calls; toString() is the media type string.
 */
package org.readium.r2.shared.util.mediatype

class MediaType(private val string: String, val name: String? = null, val fileExtension: String? = null) {
    override fun toString() = string

    companion object {
        val CBZ = MediaType("application/vnd.comicbook+zip", "Comic Book Archive", "cbz")
        val EPUB = MediaType("application/epub+zip", "EPUB", "epub")
        val JPEG = MediaType("image/jpeg", fileExtension = "jpeg")
        val PNG = MediaType("image/png", fileExtension = "png")
    }
}
