package encoding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Takes its value from the initializer on the first read, unless it was set before.
 */
internal class InitializedProperty<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var initialized = false
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!initialized) setValue(thisRef, property, initializer())
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        initialized = true
    }
}
