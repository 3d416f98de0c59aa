package com.zalratec.epic.epub.reflow.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.BookChapterDao

/**
 * The reflow reader's database: the books opened and their chapters, and the servers it syncs with.
 */
@Database(entities = [Book::class, BookChapter::class, Server::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookDao(): ReadingBookDao
    abstract fun chapterDao(): BookChapterDao
    abstract fun serverDao(): ServerDao

    companion object {
        fun createCallback(): Callback = object : Callback() {}
    }
}
