package common

/**
 * A marker value, told apart by identity; its name is for reading only.
 */
class Sentinel(val name: String) {
    override fun toString(): String = "<$name>"
}
