/*
 * Wraps a shared Gson that is rebuilt from a shared GsonBuilder whenever configure runs, and turns
 * failures into null results. The reified readers build a TypeToken for T so that generic type
 * arguments survive. With strict set, they rethrow through rethrowIfStrict as a RuntimeException.
 * The Class and Type variants always swallow failures, and toJson returns an empty string.
 */
package app.books.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Json 辅助对象
 */
object JsonUtils {
    val gsonBuilder = GsonBuilder()

    var gson: Gson = gsonBuilder.create()

    /**
     * Settings accumulate on the one builder, so each call keeps those of earlier calls; the
     * rebuilt Gson is seen only by later reads of gson.
     */
    fun configure(configBlock: GsonBuilder.() -> Unit) {
        gsonBuilder.configBlock()
        gson = gsonBuilder.create()
    }

    inline fun <reified T : Any> fromReader(
        reader: Reader,
        strict: Boolean = false,
    ): T? = runCatching { gson.fromJson<T>(reader, object : TypeToken<T>() {}.type) }
        .onFailure { rethrowIfStrict(klass = T::class, throwable = it, strict = strict) }
        .getOrNull()

    inline fun <reified T : Any> fromJsonInferred(
        json: String,
        strict: Boolean = false,
    ): T? = runCatching { gson.fromJson<T>(json, object : TypeToken<T>() {}.type) }
        .onFailure { rethrowIfStrict(klass = T::class, throwable = it, strict = strict) }
        .getOrNull()

    fun rethrowIfStrict(
        klass: KClass<*>,
        throwable: Throwable,
        strict: Boolean = false,
    ) {
        if (strict) {
            throw RuntimeException("Failed to deserialize json to `$klass`", throwable)
        }
    }

    /**
     * Malformed input or a null json string gives null rather than an exception.
     */
    fun <T : Any> fromJsonClass(
        json: String?,
        classOfT: Class<T>,
    ): T? = runCatching { gson.fromJson(json, classOfT) }
        .getOrNull()

    fun <T : Any> fromJsonType(
        json: String?,
        typeOfT: Type?,
    ): T? = runCatching { gson.fromJson<T>(json, typeOfT) }
        .getOrNull()

    /**
     * A serialization failure yields an empty string rather than an exception.
     */
    fun toJson(any: Any?): String =
        runCatching { gson.toJson(any) }
            .getOrNull()
            .orEmpty()

    inline fun <reified T : Any> typeOfT(): Type = object : TypeToken<T>() {}.type

    inline fun <reified T : Any> listTypeOf(): Type = object : TypeToken<List<T>>() {}.type

    inline fun <reified K, reified V : Any> mapTypeOf(): Type =
        object : TypeToken<Map<K, V>>() {}.type

    inline fun <reified T> setTypeOf(): Type = object : TypeToken<Set<T>>() {}.type
}
