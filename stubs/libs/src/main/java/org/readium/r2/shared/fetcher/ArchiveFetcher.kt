/*
 * Stand-in for Readium's ArchiveFetcher (org.readium.r2.shared.fetcher, r2-shared 2.0.0-alpha, not
 * served): the entries of a zip archive, as links.
 */
package org.readium.r2.shared.fetcher

import java.io.File
import java.util.zip.ZipFile
import org.readium.r2.shared.publication.Link

class ArchiveFetcher(private val path: String) {

    fun links(): List<Link> = ZipFile(path).use { zip -> zip.entries().toList().filter { !it.isDirectory }.map { Link("/" + it.name) } }

    companion object {
        /** Null when the file is missing or not a zip. */
        suspend fun fromPath(path: String): ArchiveFetcher? =
            runCatching { ZipFile(File(path)).close(); ArchiveFetcher(path) }.getOrNull()
    }
}
