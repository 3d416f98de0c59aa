/*
 * Builds the app's Room database on the first getDatabase call and returns that same instance on
 * every later call.
 */
package service

import androidx.room.Room
import club.miviria.app.SjrcApp
import club.miviria.app.database.AppDatabase

object AppServiceHolder {
    private val databaseLazy = lazy {
        // A schema change with no migration drops and rebuilds the tables.
        Room.databaseBuilder(SjrcApp.getContext(), AppDatabase::class.java, "miviria.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    fun getDatabase(): AppDatabase = databaseLazy.value
}
