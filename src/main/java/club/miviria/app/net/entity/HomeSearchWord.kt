/*
 * Pairs a keyword string with an integer id and search count.
 */
package club.miviria.app.net.entity

data class HomeSearchWord(
    val id: Int,
    val keyword: String,
    val searchCount: Int
)
