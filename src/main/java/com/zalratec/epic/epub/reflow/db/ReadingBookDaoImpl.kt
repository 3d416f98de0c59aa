package com.zalratec.epic.epub.reflow.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

class ReadingBookDaoImpl(private val db: RoomDatabase) : ReadingBookDao {

    override fun findByUrl(bookUrl: String): Book? =
        db.query(SimpleSQLiteQuery("SELECT * FROM books WHERE bookUrl = ?", arrayOf(bookUrl))).use { c ->
            if (!c.moveToFirst()) return null
            fun col(name: String) = c.getColumnIndexOrThrow(name)
            Book(
                c.getString(col("bookUrl")), c.getLong(col("bookId")), c.getString(col("name")),
                c.getString(col("author")), c.getString(col("tocUrl")), c.getInt(col("durChapterIndex")),
                c.getInt(col("durChapterPos")), c.getLong(col("durChapterTime")),
                c.getString(col("durChapterTitle"))
            )
        }

    override fun saveBook(book: Book) {
        val values = ContentValues().apply {
            put("bookUrl", book.bookUrl)
            put("bookId", book.bookId)
            put("name", book.name)
            put("author", book.author)
            put("tocUrl", book.tocUrl)
            put("durChapterIndex", book.durChapterIndex)
            put("durChapterPos", book.durChapterPos)
            put("durChapterTime", book.durChapterTime)
            put("durChapterTitle", book.durChapterTitle)
        }
        db.openHelper.writableDatabase.insert("books", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}
