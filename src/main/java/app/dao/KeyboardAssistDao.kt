/*
 * Room DAO for keyboardAssists. It writes by entity, and reads either all entries or those of one
 * type, always ordered by serialNo, once or as a Flow that emits again on change.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zalratec.epic.epub.reflow.db.KeyboardAssist
import kotlinx.coroutines.flow.Flow

@Dao
interface KeyboardAssistDao {

    /**
     * An entry that clashes with a stored one on a unique key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg keyboardAssist: KeyboardAssist)

    @Delete
    fun delete(vararg keyboardAssist: KeyboardAssist)

    @Update
    fun update(vararg keyboardAssist: KeyboardAssist)

    @Query("select * from keyboardAssists order by serialNo")
    fun observeAll(): Flow<List<KeyboardAssist>>

    @Query("select * from keyboardAssists order by serialNo")
    fun getAll(): List<KeyboardAssist>

    @Query("select * from keyboardAssists where type = :type order by serialNo")
    fun getByType(type: Int): List<KeyboardAssist>

    @Query("select * from keyboardAssists where type = :type order by serialNo")
    fun observeByType(type: Int): Flow<List<KeyboardAssist>>

    /**
     * Returns the largest serialNo in the table.
     */
    @Query("select max(serialNo) from keyboardAssists order by serialNo")
    fun getMaxSerialNo(): Int
}
