package com.zalratec.epic.epub.reflow.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadingBookDao {

    @Query("SELECT * FROM books WHERE bookUrl = :bookUrl")
    fun findByUrl(bookUrl: String): Book?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBook(book: Book)
}
