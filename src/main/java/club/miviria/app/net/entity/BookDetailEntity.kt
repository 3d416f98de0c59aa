/*
 * Holds a book's detail record as a serializable data class and derives display strings and label
 * ids from its nested lists. Names are joined with " · " or "/", and an empty match gives an empty
 * string or "-1".
 */
package club.miviria.app.net.entity

import club.miviria.app.net.entity.request.PosEntity

import java.io.Serializable

data class BookDetailEntity(
    val authors: List<Author>,
    val bookId: String,
    val coverUrl: String,
    val description: NameEntity,
    val id: Int,
    val isbn: String,
    val labels: List<Label>,
    val chapters: List<Chapters>,
    val category: List<Label>?,
    val publisher: Label,
    val level: Any,
    val name: NameEntity,
    val opfUrl: Any,
    val publishedAt: String,
    val publisherAddress: NameEntity,
    val publisherGroupName: NameEntity,
    val size: String,
    val status: String,
    var url: String,
    var isOnShelf: Boolean,
    val pos: PosEntity,
    var isHidden: Boolean? = false,
    var nextItem: BookItemEntity? = null,
): Serializable {
    /**
     * Joins each category name with "/". For example, categories A and B give "A/B", and a null
     * list gives "".
     */
    val cate
        get() = category?.joinToString(prefix = "", postfix = "", separator = "/") {
            it.name.name
        } ?: ""

    fun getLab(labStr: String): String {
        var authorNames = ""
        // Only labels whose type equals labStr are joined, in list order, with " · " between them.
        // No match returns "".
        val list = labels.filter { it.type == labStr }
        list.forEachIndexed { i, author ->
            if (i == 0) {
                authorNames += author.name.name
            } else {
                authorNames += " · " + author.name.name
            }
        }
        return authorNames
    }

    /**
     * Uses the same joining as getLab, over every author.
     */
    val authorNames
        get() = run {
            var authorNames = ""
            authors.forEachIndexed { i, author ->
                if (i == 0) {
                    authorNames = author.name.name
                } else {
                    authorNames = "$authorNames · ${author.name.name}"
                }
            }
            authorNames
        }

    /**
     * Takes the id of the first label typed "CATEGORY", or "-1" when there is none.
     * educationLabelId does the same for "EDUCATION".
     */
    val categoryLabelId: String
        get() {
            var labels = labels.filter { it.type == "CATEGORY" }.toMutableList()
            return if (labels.isNotEmpty()) {
                labels.get(0).id
            } else {
                "-1"
            }
        }

    val educationLabelId: String
        get() {
            var labels = labels.filter { it.type == "EDUCATION" }.toMutableList()
            return if (labels.isNotEmpty()) {
                labels.get(0).id
            } else {
                "-1"
            }
        }
}
