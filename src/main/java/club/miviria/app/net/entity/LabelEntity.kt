/*
 * Holds a label's id, name and type, plus an isSelect flag that starts false.
 */
package club.miviria.app.net.entity

data class LabelEntity (
        var id: String,
        var name: NameEntity,
        var type: String,
        var isSelect: Boolean = false
)
