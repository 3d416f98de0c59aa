package app.link

import org.readium.r2.shared.publication.Link

/**
 * Searches these links, and depth-first their children, for the first one whose href without the part
 * after the last "#" equals [href], and returns that link's title.
 */
fun List<Link>.findHref(href: String): String? {
    for (link in this) {
        val hrefInLink = link.findHrefInLink(href)
        if (hrefInLink != null) return hrefInLink
    }
    return null
}

fun Link.findHrefInLink(href: String):String ?{
   // With no "#", substringBeforeLast returns the whole href, so plain links are compared
   // unchanged.
   if(this.href.substringBeforeLast("#") == href){
       return this.title
   }
    return this.children.findHref(href)
}
