package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity

/**
 * A chapter of a book in spine order: url is the chapter's document inside the EPUB, title comes
 * from the book's table of contents (empty when the contents do not list it).
 */
@Entity(tableName = "chapters", primaryKeys = ["url", "bookUrl"])
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0,
)
