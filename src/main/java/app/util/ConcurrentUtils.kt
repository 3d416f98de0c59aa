package app.util

import common.Sentinel

// Fibonacci hashing multiplier (0x9E3779B9)
internal const val HASH_MULTIPLIER = -1640531527

internal const val MIN_CAPACITY = 16

internal val REHASH = Sentinel("REHASH")

internal val BOXED_NULL = Box(null)

internal val BOXED_TRUE = Box(true)

// Shares one instance for null and true, wraps everything else
internal fun Any?.box(): Box {
    // True and null reuse shared boxes, while false and everything else get a new Box.
    return when (this) {
        null -> BOXED_NULL
        true -> BOXED_TRUE
        else -> Box(this)
    }
}

/**
 * The Nothing return type lets callers use it where a value is expected.
 */
internal fun throwNotImplemented(): Nothing {
    throw UnsupportedOperationException("not implemented")
}
