/*
 * String keys for stored preferences. Renaming a value leaves data saved under the old key
 * unreachable.
 */
package prefs

/**
 * SharedPreferences 的 Key 统一管理。
 */
object PrefKeys {
	// ---------- 语言 ----------
	const val KEY_CURRENT_LANGUAGE = "tapnow_current_language"
	const val KEY_LANGUAGE_CHANGE = "language_change"
	const val KEY_IS_GUIDE = "is_guide"


	// ---------- 阅读设置 ----------
	/** 阅读进度 */
	const val KEY_READ_SETTINGS_PROGRESS = "sp_read_settings_progress"
	/** 音量键翻页开关 */
	const val KEY_READ_SETTINGS_VOLUME_NEXT = "sp_read_settings_volume_next"
	/** 熄灭屏幕开关 */
	const val KEY_READ_SETTINGS_SCREEN_OFF = "sp_read_settings_screen_off"

}
