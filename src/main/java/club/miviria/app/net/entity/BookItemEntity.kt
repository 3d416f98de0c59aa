/*
 * Holds one book's catalogue data together with mutable list state: shelf membership, selection,
 * hiding, a local index and a link to another item. The class is Serializable, so every nested
 * type must be Serializable too.
 */
package club.miviria.app.net.entity

import club.miviria.app.net.entity.request.PosEntity
import java.io.Serializable

data class BookItemEntity(
    val authors: List<Author>,
    val bookId: String,
    val coverUrl: String,
    val description: NameEntity?,
    val id: String,
    val isbn: String,
    val labels: List<Label>,
    val name:NameEntity?,
    val publishedAt: String,
    val publisherAddress: NameEntity,
    val publisherGroupName: NameEntity,
    val size: String,
    val status: String,
    val url: String,
    var pos: PosEntity?,

    var isOnShelf: Boolean,
    var isSelect: Boolean=false,
    var nextItem: BookItemEntity? =null,
    var isHidden: Boolean = false,
    var localIndex: Int = 0,
) : Serializable {
    /**
     * Prints only the name and shelf flag. The generated data-class version would also print
     * nextItem and walk the whole linked chain.
     */
    override fun toString(): String {
        return "BookItemEntity(name=$name, isOnShelf=$isOnShelf)"
    }

    // Joins the author names with " · "
    fun authorsText(): String {
        var authorName: String=""
        authors.forEachIndexed { index, author ->
            val str = author.name.name
            // The first author starts the text and each later one is appended, so names "A" and
            // "B" give "A · B".
            authorName = if (index == 0) str.toString() else "$authorName · $str"

        }
        // An empty author list returns "".
        return authorName
    }
}
