/*
 * Reads and writes two persisted boolean flags, one for whether the guide was shown and one for
 * whether the language changed; both read as false until stored.
 */
package app.account

import prefs.PrefsStore

object AppPreferences {
    fun isGuideShown(): Boolean {
        return PrefsStore<Boolean>().get("is_guide", false) as Boolean
    }


    fun isLanguageChanged(): Boolean {
        return PrefsStore<Boolean>().get("language_change", false) as Boolean
    }


    fun setGuideShown(isGuideShown: Boolean) {
        PrefsStore<Boolean>().put("is_guide", isGuideShown)
    }

    fun setLanguageChanged(isLanguageChanged: Boolean) {
        PrefsStore<Boolean>().put("language_change", isLanguageChanged)
    }
}
