package app.epub.util

import java.io.File
import org.readium.r2.shared.publication.Link

fun List<Link>.linkDirectory(): File? {
    fun linkPrefix(l: Link): String {
        return l.href.removePrefix("/").substringBefore("/")
    }
    // Null for an empty list or when entries yield different first segments of the href once a leading
    // slash is dropped.
    return map { linkPrefix(it) }
        .distinct()
        .singleOrNull()
        ?.let { File(it) }
}
