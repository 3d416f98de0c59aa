package app.account

import prefs.PrefsStore

/**
 * Each call builds a fresh PrefsStore; both flags read false until first set.
 */
object AppPreferences {
    fun isGuideShown(): Boolean {
        return PrefsStore().get("is_guide", false) as Boolean
    }


    fun isLanguageChanged(): Boolean {
        return PrefsStore().get("language_change", false) as Boolean
    }


    fun setGuideShown(isGuideShown: Boolean) {
        PrefsStore().put("is_guide", isGuideShown)
    }

    fun setLanguageChanged(isLanguageChanged: Boolean) {
        PrefsStore().put("language_change", isLanguageChanged)
    }
}
