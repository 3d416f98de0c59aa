/*
 * Holds one process-wide Room database, built on first access and reused by every later call.
 */
package com.zalratec.epic.epub.reflow.db

import androidx.room.Room
import club.miviria.app.SjrcApp

object AppDatabaseHolder {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only one
     * instance.
     */
    val databaseLazy = lazy {
        Room.databaseBuilder(
            SjrcApp.getContext(),
            AppDatabase::class.java,
            "bookniverse.db"
        )
            .allowMainThreadQueries()
            .addCallback(AppDatabase.createCallback())
            .build()
    }

    fun getDatabase(): AppDatabase = databaseLazy.value
}
