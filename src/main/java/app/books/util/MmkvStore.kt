/*
 * Wraps the default MMKV instance as a typed key-value store. The instance is created lazily on
 * first access, so initialize must run before any other member touches storage. get and put choose
 * the MMKV call from the runtime type of the default or value. put stores lists as JSON strings,
 * and getList reads them back.
 */
package app.books.util

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object MmkvStore {
    val instance get() = this


    private val mmkvLazy = lazy { MMKV.defaultMMKV() }

    private val mmkv: MMKV
        get() = mmkvLazy.value

    fun initialize(context: Context) {
        MMKV.initialize(context)
    }

    fun remove(key: String) {
        if (contains(key)) {
            mmkv.remove(key)
        }
    }

    fun contains(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        return when (default) {
            is Int -> mmkv.decodeInt(key, default) as T
            is Long -> mmkv.decodeLong(key, default) as T
            is Float -> mmkv.decodeFloat(key, default) as T
            is Double -> mmkv.decodeDouble(key, default) as T
            is Boolean -> mmkv.decodeBool(key, default) as T
            is String -> mmkv.decodeString(key, default) as T
            is ByteArray -> mmkv.decodeBytes(key, default) as T
            is Parcelable -> (mmkv.decodeParcelable(key, default.javaClass) ?: default) as T
            is Set<*> -> mmkv.decodeStringSet(key, default as Set<String>) as T
            else -> default
        }
    }

    fun <T> getList(key: String, type: Type?): List<T>? {
        return try {
            // A missing key reads as an empty string, and any parse failure returns null.
            JsonUtils.fromJsonType<List<T>>(get(key, ""), type)
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> put(key: String, value: T) {
        // Values of unlisted types, null included, are not stored.
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            is Set<*> -> mmkv.encode(key, value as Set<String>)
            is List<*> -> mmkv.encode(key, JsonUtils.toJson(value))
        }
    }
}
