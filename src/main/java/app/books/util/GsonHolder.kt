/*
 * Keeps one default Gson, created lazily on first access, and forwards fromJson and toJson calls
 * to it.
 */
package app.books.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * [Gson] 辅助类
 */
object GsonHolder {
    private val gsonLazy = lazy { Gson() }

    val gson
        get() = gsonLazy.value

    fun <T> fromJson(json: String, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT)
    }

    fun toJson(any: Any?): String {
        return gson.toJson(any)
    }
}
