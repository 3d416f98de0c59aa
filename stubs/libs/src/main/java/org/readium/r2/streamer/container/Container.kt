/*
 * Stand-in for Readium's streamer containers (org.readium.r2.streamer.container, r2-streamer
 * 2.0.0-alpha, not served): a publication's zip, read entry by entry, and the errors opening one.
 */
package org.readium.r2.streamer.container

import java.util.zip.ZipFile
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.mediatype.MediaType

interface Container {
    fun data(relativePath: String): ByteArray
}

class PublicationContainer(val publication: Publication, val path: String, val mediaType: MediaType) : Container {
    override fun data(relativePath: String): ByteArray =
        ZipFile(path).use { zip -> zip.getInputStream(zip.getEntry(relativePath.removePrefix("/"))).readBytes() }
}

sealed class ContainerError : Exception() {
    data class missingFile(val path: String) : ContainerError()
}
