package app.cache

/**
 * Annotates a method so it will be invoked only once if called multiple times
 * and method return value will be cached for requesting particular [View] object.
 *
 * @property cache defines caching mode to store values
 *
 * @see CacheMode
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class Cache(
  val cache: CacheMode = CacheMode.HASH_MAP
)
