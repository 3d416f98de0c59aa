package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.books.util.GsonHolder

/**
 * A server the reader syncs with; config holds its WebDav settings as JSON (url, username, password).
 */
@Entity(tableName = "servers")
class Server(
    @PrimaryKey val id: Long,
    val name: String,
    val config: String?,
) {
    fun webDavConfig(): WebDavConfig? = config?.let { GsonHolder.gson.fromJson(it, WebDavConfig::class.java) }

    class WebDavConfig(val url: String, private val username: String, private val password: String) {
        fun username() = username
        fun password() = password
    }
}
