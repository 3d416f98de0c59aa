/*
 * Typed get, put and remove over the preferences from PreferencesProvider. The preference call is
 * chosen from the runtime type of the value or default passed in.
 */
package prefs

import android.annotation.SuppressLint

class PrefsStore<T> {

	/**
	 * PreferencesProvider runs once, on first access; a null result then stays null for this
	 * instance.
	 */
	val preferences by lazy(PreferencesProvider)

	fun remove(key: String) {
		preferences?.edit()?.remove(key)?.apply()
	}

	/**
	 * Returns null when preferences are unavailable for a supported type. Returns the default for
	 * other types, or when the read throws, as on a stored type mismatch.
	 */
	fun get(key: String, o: T): T? {
		try {
			@Suppress("UNCHECKED_CAST")
			return when (o) {
				is String -> preferences?.getString(key, o) as? T?
				is Boolean -> preferences?.getBoolean(key, o) as? T?
				is Int -> preferences?.getInt(key, o) as? T?
				is Long -> preferences?.getLong(key, o) as? T?
				is Float -> preferences?.getFloat(key, o) as? T?
				else -> o
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return o
	}

	@SuppressLint("CommitPrefEdits")
	fun put(key: String, o: T) {
		@Suppress("UNCHECKED_CAST")
		val editor = when (o) {
			is String -> preferences?.edit()?.putString(key, o)
			is Boolean -> preferences?.edit()?.putBoolean(key, o)
			is Int -> preferences?.edit()?.putInt(key, o)
			is Long -> preferences?.edit()?.putLong(key, o)
			is Float -> preferences?.edit()?.putFloat(key, o)
			else -> null
		}
		editor?.apply()
	}

	companion object {
		const val PREFS_NAME = "TapNow_sp"
	}
}
