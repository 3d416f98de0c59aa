package com.zalratec.epic.epub.reflow.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

class ServerDaoImpl(private val db: RoomDatabase) : ServerDao {

    override fun findById(id: Long): Server? =
        db.query(SimpleSQLiteQuery("SELECT * FROM servers WHERE id = ?", arrayOf(id))).use { c ->
            if (!c.moveToFirst()) return null
            Server(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                c.getString(c.getColumnIndexOrThrow("config")))
        }

    override fun insert(server: Server) {
        val values = ContentValues().apply {
            put("id", server.id)
            put("name", server.name)
            put("config", server.config)
        }
        db.openHelper.writableDatabase.insert("servers", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}
