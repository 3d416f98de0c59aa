/*
 * Wraps a map for nullable-key lookups, where a null key yields null without touching the map.
 */
package app.util3

open class MapLookup<K, E> (@JvmField val map: Map<K, E>) {

    open fun find(key: K?): E? {
        return if (key != null) map[key] else null
    }

    @JvmName("keys")
    fun keys(): Set<K> {
        return map.keys
    }

    @JvmName("getMap")
    fun getMap(): Map<K, E> {
        return map
    }

    open fun lookup(key: K?): E? =
        find(key)

    @Deprecated("Use `Enum(\"value\")` instead", ReplaceWith("get(key)"))
    open fun getLegacy(key: K?): E? =
        find(key)

    /**
     * Keys each element with keySelector; later elements with the same key overwrite earlier ones.
     */
    constructor(elements: Array<E>, keySelector: (E)->K) : this(elements.associateBy(keySelector)) { }
}
