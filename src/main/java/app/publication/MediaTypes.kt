/*
 * Holds legacy media type strings, each taken from Readium's MediaType except CBR.
 */
package app.publication

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

import org.readium.r2.shared.util.mediatype.MediaType

@Deprecated("Use [MediaType] instead", ReplaceWith(""))
class MediaTypes {
    companion object {
        @Deprecated(
            "RAR archives are not supported in Readium, don't use this constant",
            level = DeprecationLevel.ERROR
        )
        /**
         * Error-level deprecation makes any use of CBR fail to compile.
         */
        const val CBR = "application/x-cbr"

        @Deprecated("Use [MediaType.CBZ.toString()] instead", ReplaceWith("MediaType.CBZ.toString()"))
        val CBZ: String
            get() = MediaType.CBZ.toString()

        @Deprecated("Use [MediaType.JPEG.toString()] instead", ReplaceWith("MediaType.JPEG.toString()"))
        val JPEG: String
            get() = MediaType.JPEG.toString()

        /**
         * Unlike the CBZ and JPEG getters, which call toString on every access, PNG is computed
         * once when the companion initializes.
         */
        @Deprecated("Use [MediaType.PNG.toString()] instead", ReplaceWith("MediaType.PNG.toString()"))
        val PNG: String = MediaType.PNG.toString()
    }
}
