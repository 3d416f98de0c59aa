/*
 * Holds a named color theme as ARGB Int values. The field initializers set defaults, then the
 * constructor overwrites every color it takes. selectionColor has no parameter and is reset to
 * opaque white.
 */
package reader

class ThemeSettings {
    var name: String = ""
    /**
     * A hex literal above 0x7FFFFFFF is a Long in Kotlin, and toInt keeps the same 32 bits as a
     * negative Int. For example, 0xFF000000 becomes -16777216.
     */
    var backgroundColor = 0xFF000000.toInt()
    var pageColor = 0xFFFFFFFF.toInt()
    var highlightColor = 0xFFFFFFFF.toInt()
    var dividerColor = 0xFFCCCCCC.toInt()
    var secondaryTextColor = 0xFF444444.toInt()
    var textColor = 0xFF444444.toInt()
    var accentColor = 0xFF0000FF.toInt()
    var iconColor = 0xFFCCCCCC.toInt()
    var borderColor = 0xFFCCCCCC.toInt()
    var shadowColor = 0xFFCCCCCC.toInt()
    var tapColor = 0xFF0000FF.toInt()
    var bookmarkColor = 0xFF0000FF.toInt()
    var selectionColor = 0xFFFFFFFF.toInt()

    /**
     * Twelve positional Int colors follow the name in the listed order. Swapping two of them still
     * compiles, so check the order at call sites.
     */
    constructor(
            name: String,
            backgroundColor: Int, pageColor: Int, highlightColor: Int, dividerColor: Int, secondaryTextColor: Int, textColor: Int, accentColor: Int, iconColor: Int,
            borderColor: Int, shadowColor: Int, tapColor: Int, bookmarkColor: Int
    ) {
        this.name = name
        this.backgroundColor = backgroundColor
        this.pageColor = pageColor
        this.highlightColor = highlightColor
        this.dividerColor = dividerColor
        this.secondaryTextColor = secondaryTextColor
        this.textColor = textColor
        this.pageColor = pageColor
        this.selectionColor = 0xFFFFFFFF.toInt()
        this.accentColor = accentColor
        this.iconColor = iconColor
        this.borderColor = borderColor
        this.shadowColor = shadowColor
        this.tapColor = tapColor
        this.bookmarkColor = bookmarkColor
    }
}
