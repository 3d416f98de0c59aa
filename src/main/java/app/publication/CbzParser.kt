/*
 * Opens a comic-book archive as a Readium publication paired with its container. The blocking
 * entry point waits on a suspend routine that fetches the archive, lets an image parser build the
 * manifest, replaces the title with the caller's fallback, tags the publication as CBZ and wraps
 * it with the file's canonical path.
 */
package app.publication

import java.io.File

import kotlinx.coroutines.runBlocking

import org.readium.r2.shared.fetcher.ArchiveFetcher
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.asset.FileAsset
import org.readium.r2.shared.util.mediatype.MediaType
import org.readium.r2.streamer.container.ContainerError
import org.readium.r2.streamer.container.PublicationContainer
import org.readium.r2.streamer.parser.PubBox
import org.readium.r2.streamer.parser.PublicationParser
import org.readium.r2.streamer.parser.image.ImageParser

class CbzParser : PublicationParser {

  private val resourceFactory = ImageParser()

  /**
   * Blocks the calling thread until the suspend routine returns.
   */
  override fun parse(fileAtPath: String, fallbackTitle: String): PubBox? = runBlocking {
    openAsync(fileAtPath, fallbackTitle)
  }

  private suspend fun openAsync(fileAtPath: String, fallbackTitle: String): PubBox? {

    val file = File(fileAtPath)
    // A path that cannot be opened as an archive throws instead of returning null.
    val fetcher = ArchiveFetcher.fromPath(fileAtPath) ?: throw ContainerError.missingFile(fileAtPath)
    val containerRequest = FileAsset(file)
    // Returns null when the image parser yields no builder for this archive.
    val builder = resourceFactory.parse(containerRequest, fetcher) ?: return null
    // The fallback title always replaces any parsed title.
    val metadata = builder.manifest.metadata.copy(localizedTitle = LocalizedString(fallbackTitle))
    builder.manifest = builder.manifest.copy(metadata = metadata)
    val publication = builder.build()
    publication.type = Publication.TYPE.CBZ

    val publicationHolder = PublicationContainer(publication, file.canonicalPath, MediaType.CBZ)

    return PubBox(publication, publicationHolder)
  }
}
