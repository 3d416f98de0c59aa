/*
 * Room entity for the book_sources table, keyed by bookSourceUrl; the group may be null.
 */
package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_sources")
data class BookSource(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
)
