/*
 * A key-value cache spread over four stores. put routes by value type: CachedObject values go to a
 * memory-only expiring map, ByteArray values go to DiskCache, and everything else goes both to a
 * size-bounded LRU in memory and to a database table. getString checks memory first, then falls
 * back to the database and refills memory on a hit. Deadlines are epoch milliseconds, and 0 means
 * the entry never expires.
 */
package com.zalratec.epic.epub.reflow.help

import androidx.collection.LruCache
import com.zalratec.epic.epub.reflow.db.AppDatabaseHolder
import entity.CacheRecord
import model.CachedObject
import util.StringSizeUtils

object CacheManager {

    /**
     * Maps each key to a pair of its deadline and its object. Expired entries are only dropped
     * when getCachedObject reads them.
     */
    private val expiringCache = HashMap<String, Pair<Long, CachedObject>>()
    /**
     * Holds deadlines for memoryLruCache entries; a missing key or 0 means no expiry.
     */
    private val memoryDeadlines = HashMap<String, Long>()
    /**
     * The capacity is counted in the same units that sizeOf returns from
     * StringSizeUtils.memorySize.
     */
    private val memoryLruCache = object : LruCache<String, Any>(
        50 * 1024 * 1024
    ) {
        // Entries are weighed by the size of their string form
        override fun sizeOf(key: String, value: Any): Int {
            return StringSizeUtils.memorySize(value.toString())
        }
    }

    /**
     * Clears the database, memory and disk stores, but not expiringCache.
     */
    fun remove(key: String) {
        AppDatabaseHolder.getDatabase().cacheDao().delete(key)
        removeFromMemory(key)
        DiskCache.get().remove(key)
    }

    fun removeFromMemory(key: String) {
        memoryLruCache.remove(key)
        memoryDeadlines.remove(key)
    }

    fun getString(key: String): String? {
        val memoryValue = getMemoryObject(key)
        val memoryDeadline = memoryDeadlines[key] ?: 0L
        // Only unexpired String values count as memory hits; others fall through to the database.
        if (memoryValue != null && memoryValue is String &&
            (memoryDeadline == 0L || memoryDeadline > System.currentTimeMillis())
        ) {
            return memoryValue
        }
        val cacheRecord: CacheRecord? = AppDatabaseHolder.getDatabase().cacheDao().get(key)
        if (cacheRecord != null) {
            if (cacheRecord.deadline == 0L || cacheRecord.deadline > System.currentTimeMillis()) {
                // LruCache rejects null values, so a null record is held in memory as an empty
                // string, while this call still returns the null.
                val value = cacheRecord.value ?: ""
                putMemory(key, value)
                // This must follow putMemory, because putMemory erases any deadline for the key.
                memoryDeadlines[key] = cacheRecord.deadline
                return cacheRecord.value
            }
        }
        return null
    }

    fun getBytes(key: String): ByteArray? {
        // Bytes are only ever stored on disk, by the ByteArray branch of put.
        return DiskCache.get()
            .getAsBinary(key)
    }

    fun getDouble(key: String): Double? {
        // A value that fails to parse returns null, the same as a missing key.
        return getString(key)?.toDoubleOrNull()
    }

    fun getDiskString(key: String): String? {
        return DiskCache.get().getAsString(key)
    }

    fun getFloat(key: String): Float? {
        return getString(key)?.toFloatOrNull()
    }

    fun getMemoryObject(key: String): Any? {
        return memoryLruCache.get(key)
    }

    fun getInt(key: String): Int? {
        return getString(key)?.toIntOrNull()
    }

    fun getLong(key: String): Long? {
        return getString(key)?.toLongOrNull()
    }

    fun getCachedObject(key: String): CachedObject? {
        val cacheValue = expiringCache[key] ?: return null
        // For example, a put with saveTime 60 made at 1000 ms gives a deadline of 61000, so a read
        // at 61000 returns null and removes the entry.
        if (cacheValue.first != 0L && cacheValue.first <= System.currentTimeMillis()) {
            expiringCache.remove(key)
            return null
        }
        return cacheValue.second
    }

    @JvmOverloads
    fun put(key: String, value: Any, saveTime: Int = 0) {
        // saveTime is in seconds; with saveTime 30 at now 5000 the deadline is 35000.
        val deadline = if (saveTime == 0) 0L else System.currentTimeMillis() + saveTime * 1000L
        when (value) {
            is CachedObject -> {
                expiringCache[key] = Pair(deadline, value)
            }

            is ByteArray -> {
                DiskCache.get()
                    .put(key, value, saveTime)
            }

            else -> {
                // The database stores the toString form, while memory keeps the original object,
                // so a non-String value misses the memory check in getString and is read back from
                // the database.
                val desValue = value.toString()
                val cacheRecord =
                    CacheRecord(
                        key,
                        desValue,
                        deadline
                    )
                //メモリ保存
                putMemory(key, value)
                memoryDeadlines[key] = deadline
                AppDatabaseHolder.getDatabase().cacheDao().insert(cacheRecord)
            }
        }
    }

    fun putString(key: String, value: String, saveTime: Int = 0) {
        DiskCache.get().put(
            key,
            value,
            saveTime
        )

    }

    /**
     * Entries stored here do not expire unless a deadline is set afterwards.
     */
    fun putMemory(key: String, value: Any) {
        memoryLruCache.put(key, value)
        memoryDeadlines.remove(key)
    }

}
