/*
 * Room database at schema version 2 covering five entity tables, with one abstract DAO accessor
 * per table for Room to implement. Because exportSchema is false, no schema file is written.
 */
package club.miviria.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import club.miviria.app.database.tables.PdfBookNote
import app.dao2.BookDownloadDao
import app.dao2.BookMarkDao
import app.dao2.PdfBookMarkDao
import app.dao2.SearchHistoryDao
import app.db.entity.BookDownload
import app.db.entity.BookMark
import app.db.entity.PdfBookMark
import app.db.entity.SearchHistory
import app.dao2.PdfBookNoteDao

@Database(
    entities = [BookDownload::class, PdfBookMark::class, PdfBookNote::class, BookMark::class, SearchHistory::class],
    exportSchema = false,
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Go by the return types, not the accessor names: getNoteDao returns BookDownloadDao, and
     * getBookmarkDao returns PdfBookNoteDao.
     */
    abstract fun getNoteDao(): BookDownloadDao
    abstract fun getChapterDao(): PdfBookMarkDao
    abstract fun getBookmarkDao(): PdfBookNoteDao
    abstract fun getBookDao(): BookMarkDao
    abstract fun getSettingDao(): SearchHistoryDao
}
