package com.zalratec.epic.epub.reflow.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.BookChapterDao

/**
 * The reflow reader's database: the books opened and their chapters.
 */
@Database(entities = [Book::class, BookChapter::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookDao(): ReadingBookDao
    abstract fun chapterDao(): BookChapterDao

    companion object {
        fun createCallback(): Callback = object : Callback() {}
    }
}
