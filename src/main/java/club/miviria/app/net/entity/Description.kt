/*
 * Holds one text in two variants, keyed en_uk and zh_HK.
 */
package club.miviria.app.net.entity

data class Description(
    val en_uk: String,
    val zh_HK: String
)
