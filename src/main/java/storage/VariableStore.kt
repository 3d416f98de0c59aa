package storage

import club.miviria.app.SjrcApp

/**
 * Values kept per store name in the app's shared preferences.
 */
object VariableStore {
    private fun prefs(store: String) = SjrcApp.getContext().getSharedPreferences("variables_$store", 0)

    fun read(store: String, key: String): String? = prefs(store).getString(key, null)

    fun write(store: String, key: String, value: String?) {
        prefs(store).edit().putString(key, value).apply()
    }
}
