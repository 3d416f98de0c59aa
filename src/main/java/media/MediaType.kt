package media

/**
 * A media type: its string (e.g. "application/json"), a readable name and the usual file extension.
 */
class MediaType(val string: String, val name: String? = null, val fileExtension: String? = null) {
    override fun toString(): String = string

    companion object
}
