/*
 * Reads one servers row through the Room database with a bound id parameter. It builds a Server
 * from the first row, or returns null when no row matches.
 */
package com.zalratec.epic.epub.reflow.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

class ServerDaoImpl(private val db: RoomDatabase) : ServerDao {

    override fun findById(id: Long): Server? =
        db.query(SimpleSQLiteQuery("SELECT * FROM servers WHERE id = ?", arrayOf(id))).use { c ->
            if (!c.moveToFirst()) return null
            // getColumnIndexOrThrow throws when the cursor lacks one of these columns.
            Server(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                c.getString(c.getColumnIndexOrThrow("config")))
        }
}
