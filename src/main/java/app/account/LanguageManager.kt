package app.account

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import com.onesignal.OneSignal
import prefs.PrefsStore
import java.util.Locale

object LanguageManager {
    val instance get() = this

    const val LANG_TRADITIONAL = 0  // zh-HK
    const val LANG_ENGLISH = 1      // en-US
    const val LANG_SIMPLIFIED = 2   // zh-CN

    /**
     * Save current selected language
     */
    fun saveLanguage(language: Int) {
        PrefsStore<Int>().put("tapnow_current_language", language)
    }

    fun reapplyLanguage(context: Context) {
        switchLanguage(getSavedLanguage(), context)
    }

    /**
     * Read last saved language, falling back to the system language if unset
     */
    fun getSavedLanguage(): Int {
        // -1 marks "never saved"; the Number cast accepts whichever numeric type the store
        // returns.
        var saved = (PrefsStore<Int>().get("tapnow_current_language", -1) as Number).toInt()
        // The fallback is not saved, so it follows the system locale until saveLanguage is called.
        if (saved == -1) {
            val sys = Locale.getDefault()

            // Only consider Chinese if system language is Chinese
            if (sys.language == "zh") {
                // zh-HK, zh-TW and zh-MO give Traditional and zh-CN gives Simplified; any other
                // country, or no country, falls through to English.
                when (sys.country) {
                    "HK", "TW", "MO" -> return LANG_TRADITIONAL // Traditional Chinese
                    "CN" -> return LANG_SIMPLIFIED
                }
            }

            // Otherwise fallback to English
            saved = LANG_ENGLISH
        }
        return saved
    }

    /**
     * Apply current language to a Context
     */
    fun applyLocale(context: Context) {
        val locale = getLocale(context)
        val resources = context.resources
        val config = resources.configuration

        config.setLocale(locale)
        // This changes the shared Resources of the given context in place.
        resources.updateConfiguration(config, resources.displayMetrics)
        if (locale != null) {
            syncOneSignalLocale(locale)
        }
    }

    /**
     * Switch language & update context
     */
    fun switchLanguage(language: Int, context: Context) {
        // This must be saved first, because getLocale reads the stored value rather than the
        // argument.
        saveLanguage(language)

        val locale = getLocale(context)

        // The open screen is left as it is: the screens started next take the language in wrapContext.
        if (locale != null) {
            syncOneSignalLocale(locale)
        }
    }

    /**
     * Get locale based on context
     */
    fun getLocale(context: Context): Locale? {
        // Any stored value outside 0..2 falls back to the system locale.
        return when (getSavedLanguage()) {
            LANG_TRADITIONAL -> Locale.TAIWAN  // zh-HK
            LANG_ENGLISH -> Locale.ENGLISH     // en-US
            LANG_SIMPLIFIED -> Locale.CHINESE  // zh-CN
            else -> getSystemLocale(context)
        }
    }

    fun getLocaleCode(context: Context): String {
        val type = getLanguageType(context)
        return when (type) {
            LANG_TRADITIONAL -> "zh_HK"
            LANG_ENGLISH -> "en_uk"
            LANG_SIMPLIFIED -> "zh_HK"
            else -> "en_uk"
        }
    }

    /**
     * Get current language ID (0=zh-HK, 1=en-US, 2=zh-CN)
     */
    fun getLanguageType(context: Context): Int {
        val saved = getSavedLanguage()
        if (saved != -1) return saved

        // This returns Traditional when no system locale is available.
        val systemLocale = getSystemLocale(context) ?: return LANG_TRADITIONAL
        return if (systemLocale.language == Locale.CHINESE.language) {
            LANG_TRADITIONAL
        } else {
            LANG_ENGLISH
        }
    }

    /**
     * Get language tag (e.g., "en-US")
     */
    fun getLanguageTag(context: Context): String {
        return when (getLanguageType(context)) {
            LANG_TRADITIONAL -> "zh-HK"
            LANG_ENGLISH -> "en-US"
            LANG_SIMPLIFIED -> "zh-HK"
            else -> "en-US"
        }
    }

    /**
     * Get language display name
     */
    fun getLanguageName(context: Context): String {
        return when (getLanguageType(context)) {
            LANG_TRADITIONAL -> "繁體中文"
            LANG_ENGLISH -> "English"
            LANG_SIMPLIFIED -> "简体中文"
            else -> "English"
        }
    }

    fun isTraditionalChinese(): Boolean {
        // getSavedLanguage never returns -1, so this reflects the effective language.
        return getSavedLanguage() == LANG_TRADITIONAL
    }

    fun isEnglish(): Boolean {
        return getSavedLanguage() == LANG_ENGLISH
    }

    /**
     * Wrap context for language
     */
    fun wrapContext(context: Context): Context {
        // On N and later, this returns a new context and leaves the original untouched; earlier
        // versions mutate the given context's resources and return it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createLocalizedContext(context)
        } else {
            applyLocale(context)
            context
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun createLocalizedContext(context: Context): Context {
        val resources = context.resources
        val configuration = resources.configuration

        val locale = getLocale(context)
        configuration.setLocale(locale)
        configuration.setLocales(android.os.LocaleList(locale))
        if (locale != null) {
            syncOneSignalLocale(locale)
        }

        return context.createConfigurationContext(configuration)
    }

    /**
     * Get system default language fallback
     */
    fun getSystemLocale(context: Context): Locale? {
        val config = context.resources.configuration
        val systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.locales[0]
        } else {
            @Suppress("DEPRECATION")
            config.locale
        }

        // If zh, fallback to traditional Chinese
        return if (systemLocale.language == "zh") {
            Locale.TAIWAN
        } else {
            systemLocale
        }
    }

    fun syncOneSignalLocale(locale: Locale) {
        // Any Chinese locale, Simplified included, is sent as "zh-Hant"; others send only the
        // language code, e.g. "en" for en-US.
        if (locale.language == "zh") {
            OneSignal.setLanguage("zh-Hant")
        } else {
            OneSignal.setLanguage(locale.language)
        }
    }
}
