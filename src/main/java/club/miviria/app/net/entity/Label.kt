/*
 * Serializable label tree node linking a required parent label and a list of child labels.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class Label(
    val id: String,
    val name:NameEntity,
    val type: String,
    val parent: Label,
    val children: List<Label>,
    val isOpen: Boolean = true,//是否默认展开
) : Serializable
