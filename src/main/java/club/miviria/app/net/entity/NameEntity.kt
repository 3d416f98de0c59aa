/*
 * Holds one text in three language fields and returns the one for the app's current language,
 * using English for unrecognized settings.
 */
package club.miviria.app.net.entity

import club.miviria.app.SjrcApp
import app.account.LanguageManager
import java.io.Serializable

class NameEntity : Serializable {
    var en_uk: String? = ""
    var zh_HK: String? = ""

    var zh_cn: String? = ""

    val name: String
        get() {
        // 0: traditional Chinese, 1: English, 2: simplified Chinese
        val name = when (LanguageManager.getLanguageType(SjrcApp.getContext())) {
            LanguageManager.LANG_TRADITIONAL -> zh_HK
            LanguageManager.LANG_ENGLISH -> en_uk
            LanguageManager.LANG_SIMPLIFIED -> zh_cn
            else -> en_uk
        }
        // A null or empty pick falls back to zh_HK, or to an empty string when zh_HK is null.
        return if (name.isNullOrEmpty()) {
            zh_HK ?: ""
        } else {
            name
        }
    }
}
