/*
 * Room lookup of one servers row by id, null when absent.
 */
package com.zalratec.epic.epub.reflow.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ServerDao {

    @Query("SELECT * FROM servers WHERE id = :id")
    fun findById(id: Long): Server?
}
