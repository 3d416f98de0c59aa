/*
 * Each implementation runs raw SQL on the given Room database. Reads take only the first row, map
 * columns by position in the order the select lists them, and return null when nothing matches.
 * The cache writes go through runInTransaction.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zalratec.epic.epub.reflow.db.BookRecord
import com.zalratec.epic.epub.reflow.db.BookSource
import entity.CacheRecord

/** The reader database's one-query DAOs: book records, book sources and the cache. */
class BookRecordDaoImpl(private val db: RoomDatabase) : BookRecordDao {
    override fun getBook(bookId: String): BookRecord? =
        db.query(SimpleSQLiteQuery("SELECT bookId, name, author FROM bookRecords WHERE bookId = ?", arrayOf(bookId))).use {
            if (it.moveToFirst()) BookRecord(it.getString(0), it.getString(1), it.getString(2)) else null
        }
}

class BookSourceDaoImpl(private val db: RoomDatabase) : BookSourceDao {
    override fun getBookSource(key: String): BookSource? =
        db.query(SimpleSQLiteQuery("select bookSourceUrl, bookSourceName, bookSourceGroup from book_sources where bookSourceUrl = ?", arrayOf(key))).use {
            // A NULL bookSourceGroup is passed on as null.
            if (it.moveToFirst()) BookSource(it.getString(0), it.getString(1), if (it.isNull(2)) null else it.getString(2)) else null
        }
}

class CacheDaoImpl(private val db: RoomDatabase) : CacheDao {
    override fun get(key: String): CacheRecord? =
        db.query(SimpleSQLiteQuery("select `key`, value, deadline from caches where `key` = ?", arrayOf(key))).use {
            // A NULL value is passed on as null, and deadline is read as a long.
            if (it.moveToFirst()) CacheRecord(it.getString(0), if (it.isNull(1)) null else it.getString(1), it.getLong(2)) else null
        }

    /**
     * All entries are written in one transaction, or none are if one throws. A clashing key
     * replaces the stored row.
     */
    override fun insert(vararg cache: CacheRecord) = db.runInTransaction {
        cache.forEach {
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `caches` (`key`,`value`,`deadline`) VALUES (?,?,?)", arrayOf(it.key, it.value, it.deadline)
            )
        }
    }

    override fun delete(key: String) = db.runInTransaction {
        db.openHelper.writableDatabase.execSQL("delete from caches where `key` = ?", arrayOf(key))
    }
}
