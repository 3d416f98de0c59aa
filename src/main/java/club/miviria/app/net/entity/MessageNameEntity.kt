package club.miviria.app.net.entity

import club.miviria.app.SjrcApp
import app.account.LanguageManager

open class MessageNameEntity {
    var en_us: String = ""
    var zh_HK: String = ""
    /**
     * 获取当前本地语言的名称
     */
    fun getName() :String {
        // LANG_TRADITIONAL selects zh_HK; every other value falls back to en_us.
        return if (LanguageManager.getLanguageType(SjrcApp.AppContextHolder.getContext()) == LanguageManager.LANG_TRADITIONAL) {
            zh_HK
        } else {
            en_us
        }
    }
}
