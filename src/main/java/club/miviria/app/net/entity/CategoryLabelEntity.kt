/*
 * Category label whose fields all have defaults, so an empty label can be built.
 */
package club.miviria.app.net.entity

data class CategoryLabelEntity(
    var id: String? = null,
    var name: NameEntity? = null,
    var localName: String? = null,
    var selected: Boolean = false
)
