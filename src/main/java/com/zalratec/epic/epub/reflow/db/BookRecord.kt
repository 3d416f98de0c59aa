package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book known by its catalogue id: a reading record, or a book of the books table read by id.
 */
@Entity(tableName = "bookRecords")
data class BookRecord(
    @PrimaryKey
    var bookId: String = "",
    var name: String = "",
    var author: String = "",
)
