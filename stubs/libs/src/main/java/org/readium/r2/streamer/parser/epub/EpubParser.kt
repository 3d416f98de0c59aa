/*
 * Stand-in for Readium's EpubParser (org.readium.r2.streamer.parser.epub, r2-streamer 2.0.0-alpha,
 * not served): reads the EPUB zip's container.xml and OPF for the title, identifier, spine (the
 * reading order) and the other manifest items (the links). Null when the file is no EPUB.
 */
package org.readium.r2.streamer.parser.epub

import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.mediatype.MediaType
import org.readium.r2.streamer.container.PublicationContainer
import org.readium.r2.streamer.parser.PubBox
import org.readium.r2.streamer.parser.PublicationParser
import org.w3c.dom.Document
import org.w3c.dom.Element

/**
 * Unzips the file, follows container.xml's first rootfile to the OPF and turns its manifest items
 * into links under the OPF's folder; itemrefs pick the spine order, and any failure gives null
 * instead of throwing.
 */
class EpubParser : PublicationParser {

    override fun parse(fileAtPath: String, fallbackTitle: String): PubBox? = runCatching {
        ZipFile(fileAtPath).use { zip ->
            fun xml(name: String) = zip.getInputStream(zip.getEntry(name)).use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
            val opfPath = xml("META-INF/container.xml").elements("rootfile").first().getAttribute("full-path")
            val opf = xml(opfPath)
            val dir = "/" + opfPath.substringBeforeLast('/', "").let { if (it.isEmpty()) it else "$it/" }
            val items = opf.elements("item").associate {
                it.getAttribute("id") to Link(dir + it.getAttribute("href"), it.getAttribute("media-type"), rels = it.getAttribute("properties").split(' ').filter(String::isNotEmpty).toSet())
            }
            val spine = opf.elements("itemref").mapNotNull { items[it.getAttribute("idref")] }
            fun text(tag: String) = opf.elements(tag).firstOrNull()?.textContent?.trim()
            val metadata = Metadata(text("dc:identifier"), LocalizedString(text("dc:title") ?: fallbackTitle))
            val publication = Publication(Manifest(metadata, items.values - spine.toSet(), spine))
            PubBox(publication, PublicationContainer(publication, fileAtPath, MediaType.EPUB))
        }
    }.getOrNull()

    private fun Document.elements(tag: String) = getElementsByTagName(tag).let { list -> List(list.length) { list.item(it) as Element } }
}
