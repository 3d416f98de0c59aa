/*
 * Stand-in for Readium's shared publication model (org.readium.r2.shared.publication, r2-shared
 * 2.0.0-alpha, not served): the members the app calls. Link, LocalizedString, Metadata, Manifest,
 * Publication (readingOrder, metadata, links, type; its Builder) and Locator (Parcelable), as plain data.
 */
package org.readium.r2.shared.publication

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Link(
    val href: String,
    val type: String? = null,
    val title: String? = null,
    val rels: Set<String> = emptySet(),
    val children: List<Link> = emptyList()
)

data class LocalizedString(val string: String)

data class Metadata(val identifier: String? = null, val localizedTitle: LocalizedString = LocalizedString("")) {
    val title: String get() = localizedTitle.string
}

data class Manifest(val metadata: Metadata, val links: List<Link> = emptyList(), val readingOrder: List<Link> = emptyList())

class Publication(val manifest: Manifest) {
    val metadata get() = manifest.metadata
    val links get() = manifest.links
    val readingOrder get() = manifest.readingOrder
    var type = TYPE.EPUB

    enum class TYPE { EPUB, CBZ, FXL, WEBPUB, AUDIO, DiViNa }

    enum class EXTENSION(val value: String) { EPUB(".epub"), CBZ(".cbz"), JSON(".json") }

    class Builder(var manifest: Manifest) {
        fun build() = Publication(manifest)
    }
}

/**
 * Not a data class here, so equal locators are not equal and copy is missing, and with no CREATOR
 * it cannot be read back from a Parcel; Readium's Locator is a parcelable data class.
 */
open class Locator(val href: String, val type: String, val title: String? = null, val locations: Locations = Locations(), val text: Text? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeSerializable(locations)
        dest.writeSerializable(text)
    }

    override fun describeContents() = 0

    data class Locations(val fragments: List<String> = emptyList(), val progression: Double? = null, val position: Int? = null) : Serializable

    data class Text(val before: String? = null, val highlight: String? = null, val after: String? = null) : Serializable
}
