package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A bookmark in a book, known by its book's name and author; time is its key.
 */
@Entity(tableName = "bookmarks")
data class Bookmark(
    @PrimaryKey
    var time: Long = System.currentTimeMillis(),
    var bookName: String? = null,
    var bookAuthor: String? = null,
    var chapterIndex: Int = 0,
    var chapterUrl: String? = null,
    var chapterPos: Int = 0,
    var chapterPosEnd: Int = 0,
    var chapterName: String? = null,
    var bookText: String? = null,
    var content: String? = null,
)
