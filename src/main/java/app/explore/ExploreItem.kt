/*
 * Declares the contract for explore entries: all properties nullable, kind and titleText
 * read-only, plus name, label, theme and sort-order accessors.
 */
package app.explore

interface ExploreItem {
    val kind: String?
    var title: String?
    val titleText: String?
    var subtitle: String?
    var description: String?
    var url: String?
    var iconUrl: String?
    var imageUrl: String?
    var badge: String?
    fun getName(): String?
    fun setLabel(label: String?)
    fun setTheme(theme: String?)
    fun setSortOrder(sortOrder: String?)
}
