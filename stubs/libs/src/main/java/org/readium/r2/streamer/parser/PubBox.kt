/*
 * Stand-in for Readium's PubBox and the streamer's PublicationParser (org.readium.r2.streamer.parser,
 * r2-streamer 2.0.0-alpha, not served): a parsed publication with the container it is read from.
 */
package org.readium.r2.streamer.parser

import org.readium.r2.shared.publication.Publication
import org.readium.r2.streamer.container.Container

data class PubBox(val publication: Publication, val container: Container)

interface PublicationParser {
    fun parse(fileAtPath: String, fallbackTitle: String): PubBox?
}
