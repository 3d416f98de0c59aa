/*
 * Category tree node: each entry holds its child categories and a selection flag.
 */
package club.miviria.app.net.entity

data class CateEntity(
    var id: String,
    var name: NameEntity,
    var isSelect: Boolean = false,
    var children: List<CateEntity>
)
