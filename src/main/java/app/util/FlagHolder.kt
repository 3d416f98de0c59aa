/*
 * Holds a single shared mutable flag that starts false.
 */
package app.util

object FlagHolder {
    var enabled: Boolean = false
}
