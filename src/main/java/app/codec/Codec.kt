package app.codec

import java.io.Serializable

/**
 * Extends Serializable, so all state in an implementation must also be serializable.
 */
interface Codec : Serializable {
    /**
     * Returns the [text] converted with this codec.
     */
    fun convertText(text: String): String?

    /**
     * Returns the [data] converted with this codec.
     */
    fun convertBytes(data: ByteArray): ByteArray?

    /**
     * Returns a text representation of this codec.
     */
    val describe: String?
    val isEnabled: Boolean
}
