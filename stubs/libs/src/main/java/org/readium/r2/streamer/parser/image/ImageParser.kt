/*
 * Stand-in for Readium's ImageParser (org.readium.r2.streamer.parser.image, r2-streamer 2.0.0-alpha,
 * not served): a comic archive's images, in name order, make the reading order; the file name is
 * the title. Null when the archive holds no image.
 */
package org.readium.r2.streamer.parser.image

import org.readium.r2.shared.fetcher.ArchiveFetcher
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.asset.FileAsset

class ImageParser {
    private val types = mapOf("jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif", "webp" to "image/webp")

    suspend fun parse(asset: FileAsset, fetcher: ArchiveFetcher): Publication.Builder? {
        val images = fetcher.links().mapNotNull { link -> types[link.href.substringAfterLast('.').lowercase()]?.let { link.copy(type = it) } }
        if (images.isEmpty()) return null
        val metadata = Metadata(localizedTitle = LocalizedString(asset.file.nameWithoutExtension))
        return Publication.Builder(Manifest(metadata, readingOrder = images.sortedBy { it.href }))
    }
}
