/*
 * Reports whether a property's lazy delegate has run, treating non-lazy properties as initialized.
 */
package app.util3

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

fun KProperty0<*>.isLazyInitialized(): Boolean {
    val accessible = isAccessible
    isAccessible = true
    val delegate = getDelegate()
    // Restores the original accessibility after reading the delegate.
    isAccessible = accessible

    if (delegate !is Lazy<*>)
        return true

    return delegate.isInitialized()
}
