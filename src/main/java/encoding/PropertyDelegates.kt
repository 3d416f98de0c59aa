package encoding

import kotlin.properties.ReadWriteProperty

/**
 * Creates a read-write property delegate from the given initializer.
 */
fun <T> createInitializedProperty(initializer: () -> T): ReadWriteProperty<Any?, T> =
	InitializedProperty(initializer)
