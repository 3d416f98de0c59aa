package com.zalratec.epic.epub.reflow.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.BookChapterDao
import app.dao.BookDao
import app.dao.BookRecordDao
import app.dao.BookSourceDao
import app.dao.BookmarkDao
import app.dao.CacheDao
import app.dao.HttpTtsDao
import app.dao.KeyboardAssistDao
import app.dao.RssArticleDao
import app.rss.RssArticle
import app.rss.RssReadRecord
import entity.CacheRecord

/**
 * The reflow reader's database: the books opened and their chapters, bookmarks, read-aloud
 * engines, keyboard keys, RSS articles, book records and sources, the key-value cache and the
 * servers it syncs with.
 */
@Database(
    entities = [Book::class, BookChapter::class, Bookmark::class, HttpTtsEntity::class, KeyboardAssist::class,
        RssArticle::class, RssReadRecord::class, BookRecord::class, BookSource::class, CacheRecord::class, Server::class],
    version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun chapterDao(): BookChapterDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun httpTtsDao(): HttpTtsDao
    abstract fun keyboardAssistDao(): KeyboardAssistDao
    abstract fun rssArticleDao(): RssArticleDao
    abstract fun bookRecordDao(): BookRecordDao
    abstract fun getBookSourceDao(): BookSourceDao
    abstract fun cacheDao(): CacheDao
    abstract fun serverDao(): ServerDao

    companion object {
        fun createCallback(): Callback = object : Callback() {}
    }
}
