package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book opened in the reflow reader; bookUrl is the path of its decrypted file, and the dur*
 * fields keep where it was last read. type and group are bit sets.
 */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var bookId: Long = 0,
    var name: String = "",
    var author: String = "",
    var tocUrl: String = "",
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = 0,
    var durChapterTitle: String? = null,
    var origin: String = "",
    var originName: String = "",
    var type: Int = 0,
    var group: Long = 0,
    var canUpdate: Boolean = true,
    var order: Int = 0,
)
