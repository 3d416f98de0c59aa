/*
 * Room DAO for the httpTTS table. It writes by entity and lists engines sorted by name, either
 * once or as a Flow. It also gives a row count and lookups by id that return null for an unknown
 * id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zalratec.epic.epub.reflow.db.HttpTtsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HttpTtsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg httpTTS: HttpTtsEntity)

    @Delete
    fun delete(vararg httpTTS: HttpTtsEntity)

    @Update
    fun updateAll(vararg httpTTS: HttpTtsEntity)

    /** Drops the built-in engines. */
    @Query("delete from httpTTS where id < 0")
    fun deleteNegativeIds()

    @Query("select * from httpTTS order by name")
    fun observeAll(): Flow<List<HttpTtsEntity>>

    @Query("select * from httpTTS order by name")
    fun getAll(): List<HttpTtsEntity>

    @Query("select count(*) from httpTTS")
    fun getCount(): Int

    /**
     * Reads only the name column, and gives null when no row has that id.
     */
    @Query("select name from httpTTS where id = :id")
    fun getNameById(id: Long): String?

    @Query("select * from httpTTS where id = :id")
    fun findById(id: Long): HttpTtsEntity?
}
