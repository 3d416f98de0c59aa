/*
 * Room DAO for the caches table. It reads one entry by key, inserts entries that replace any
 * stored row clashing on a unique key, and deletes by key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.CacheRecord

@Dao
interface CacheDao {

    @Query("select * from caches where `key` = :key")
    fun get(key: String): CacheRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cache: CacheRecord)

    @Query("delete from caches where `key` = :key")
    fun delete(key: String)
}
