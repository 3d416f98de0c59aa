/*
 * Wraps one mutable nullable value; both getters return it without clearing it.
 */
package app.util3

class Holder<T>(@JvmField var value: T? = null) {
    @JvmName("getValue")
    fun getValue(): T? {
        return value
    }

    @JvmName("peekValue")
    fun peekValue(): T? {
        return value
    }

    @JvmName("setValue")
    fun setValue(newValue: T?) {
        value = newValue
    }
}
