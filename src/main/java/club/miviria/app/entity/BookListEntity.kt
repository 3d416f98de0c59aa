/*
 * Groups a possibly null list of book items under one list item type.
 */
package club.miviria.app.entity

import app.item.ItemTyped

import club.miviria.app.net.entity.BookItemEntity

data class BookListEntity(
    val list: List<BookItemEntity>?,
    override val itemType: Int,
) : ItemTyped
