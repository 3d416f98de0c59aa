/*
 * Extends the map lookup so misses return a fixed default instead of null.
 */
package app.util3

open class DefaultMapLookup<K, E>(map: Map<K, E>, @JvmField val defaultValue: E) : MapLookup<K, E> (map) {

    @JvmName("getDefaultValue")
    fun getDefaultValue(): E {
        return defaultValue
    }

    fun getOrDefault(key: K?): E {
        // Null keys, absent keys and keys mapped to null all yield defaultValue.
        return find(key) ?: defaultValue
    }

    override fun lookup(key: K?): E =
        getOrDefault(key)

    @Deprecated("Use `Enum(\"value\")` instead", ReplaceWith("getOrDefault(key)"))
    override fun getLegacy(key: K?): E =
        getOrDefault(key)

    /**
     * Elements sharing a key keep the last one, as associateBy does.
     */
    constructor(elements: Array<E>, keySelector: (E)->K,  defVal: E):
            this(elements.associateBy(keySelector), defVal)
}
