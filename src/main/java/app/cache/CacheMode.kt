package app.cache

/**
 * Label defining how annotation methods are cached.
 *
 * @see [Cache]
 *
 * @property SPARSE_ARRAY uses SparseArray to cache annotation values
 * @property HASH_MAP uses HashMap to cache annotation values
 * @property NO_CACHE will never cache annotation values and invokes method every time
 */
public enum class CacheMode {
  SPARSE_ARRAY,
  HASH_MAP,
  NO_CACHE;

  public companion object {
    /**
     * Cache declares its own HASH_MAP default, so change both together to keep them aligned.
     */
    public val DEFAULT_CACHE: CacheMode = HASH_MAP
  }
}
