/*
 * Serializable chapter tree: children nest more chapters, and isOpen defaults to true.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class Chapters(
    val id: Int,
    val name: String,
    val type: String,
    val parent: Label,
    val children: MutableList<Chapters>,
    var isOpen: Boolean=true
):Serializable
