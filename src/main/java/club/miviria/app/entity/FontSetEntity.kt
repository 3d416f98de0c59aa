/*
 * A font's name and id, with a mutable selection flag.
 */
package club.miviria.app.entity

data class FontSetEntity(
    val fontName: String,
    val fontId: Int,
    var isSelected: Boolean
)
