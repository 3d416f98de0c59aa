/*
 * Pairs two non-null school name strings under the keys en_uk and zh_HK.
 */
package club.miviria.app.net.entity

data class SchoolName(
    val en_uk: String,
    val zh_HK: String
)
