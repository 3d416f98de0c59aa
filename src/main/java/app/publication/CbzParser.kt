package app.publication

import java.io.File

import kotlinx.coroutines.runBlocking

import org.readium.r2.shared.fetcher.h_2
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Publication
import org.readium.r2.streamer.container.ContainerError

import asset.FileAsset
import container.PublicationContainer
import fetching.fromPath
import images.ImageParser
import mediatype.MediaType
import parser.PublicationBox
import parser.PublicationParser

class CbzParser : PublicationParser {

  private val resourceFactory = ImageParser()

  /**
   * Blocks the calling thread until parsing completes.
   */
  override fun parse(fileAtPath: String, fallbackTitle: String): PublicationBox? = runBlocking {
    openAsync(fileAtPath, fallbackTitle)
  }

  private suspend fun openAsync(fileAtPath: String, fallbackTitle: String): PublicationBox? {

    val file = File(fileAtPath)
    // A missing fetcher throws, whereas a failed parse returns null.
    val fetcher = h_2.fromPath(fileAtPath) ?: throw ContainerError.missingFile(fileAtPath)
    val containerRequest = FileAsset(file)
    val builder = resourceFactory.parse(containerRequest, fetcher) ?: return null
    // The fallback title always replaces any title already in the metadata.
    val metadata = builder.c().m().copy(localizedTitle = LocalizedString(fallbackTitle))
    builder.f(builder.c().copy(metadata = metadata))
    val publication = builder.a() ?: return null
    publication.i0(Publication.g_2.CBZ)

    // The canonical path resolves relative segments and symlinks, so one file maps to one path.
    val publicationHolder = PublicationContainer(publication, file.canonicalPath, MediaType.CBZ)

    return PublicationBox(publication, publicationHolder)
  }
}
