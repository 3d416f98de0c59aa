/*
 * Wraps an output stream for gzip or deflate, passes identity, empty and chunked through
 * unchanged, and hands any other name to onUnsupported, which by default throws
 * UnsupportedOperationException.
 */
package encoding

import java.io.IOException
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream

@Throws(IOException::class)
internal fun wrapOutputStream(
	output: OutputStream,
	encoding: String,
	onUnsupported: (OutputStream, String) -> OutputStream = { _, _ ->
		throw UnsupportedOperationException(
			"Encoding $encoding is not supported. Expected one of gzip, deflate, identity."
		)
	}
): OutputStream {
	// Matching trims the name but is case-sensitive.
	return when (encoding.trim()) {
		"gzip" -> GZIPOutputStream(output)
		"deflate", "inflate" -> DeflaterOutputStream(output)
		"identity", "", "chunked" -> output
		else -> onUnsupported(output, encoding)
	}
}
