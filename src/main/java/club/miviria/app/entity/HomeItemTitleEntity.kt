/*
 * Holds one titled section's display data, optionally with its list of BookItemEntity entries, and
 * supplies its itemType through ItemTyped.
 */
package club.miviria.app.entity

import club.miviria.app.net.entity.BookItemEntity
import app.item.ItemTyped

/**
 * Every field has a default, so callers set only what they need; showViewMore defaults to true and
 * itemType to 0.
 */
data class HomeItemTitleEntity(
    val title: String? = null,
    val titleRes: Int = 0,
    val showViewMore: Boolean = true,
    val pageUrl: String? = null,
    val list: List<BookItemEntity>? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    override val itemType: Int = 0,
) : ItemTyped
