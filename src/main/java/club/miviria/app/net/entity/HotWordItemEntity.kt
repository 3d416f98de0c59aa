/*
 * Carries the same id, keyword and count fields as HomeSearchWord.
 */
package club.miviria.app.net.entity

data class HotWordItemEntity(
    val id: Int,
    val keyword: String,
    val searchCount: Int
)
