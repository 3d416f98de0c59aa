package model

/**
 * An object CacheManager keeps in memory as it is, with its deadline.
 */
open class CachedObject
