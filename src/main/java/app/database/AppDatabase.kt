package app.database

import com.zalratec.epic.epub.reflow.db.AppDatabaseHolder

/**
 * The reflow reader's database (books and chapters), opened on first use.
 */
object AppDatabase {
    fun chapterDao() = AppDatabaseHolder.getDatabase().chapterDao()

    fun bookDao() = AppDatabaseHolder.getDatabase().bookDao()
}
