/*
 * Supplies a private preferences file through the context held by SjrcApp.AppContextHolder, and
 * returns null when no context is available.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import club.miviria.app.SjrcApp

object PreferencesProvider : () -> SharedPreferences? {
	override fun invoke(): SharedPreferences? {
		val context = SjrcApp.AppContextHolder.getContext()
        return  context?.getSharedPreferences("TapNow_sp", Context.MODE_PRIVATE)
	}
}
