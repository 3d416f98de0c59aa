package app.util3

/**
 * Named entries read from an app asset.
 */
object AssetRegistry {
    class AssetEntry(private val name: String, private val value: String?) {
        fun name(): String = name

        fun value(): String? = value
    }
}
