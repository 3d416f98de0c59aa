/*
 * Wraps an input stream in decompressing streams named by Content-Encoding tokens. decodeAll
 * chains decodeStream over the tokens in iteration order, so each later token wraps the stream
 * produced for the earlier one.
 */
package encoding

import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

/**
 * Simple decoder for Content-Encoding header values.
 * Supports gzip, deflate, identity and chunked(identity passthrough).
 */
internal object ContentDecoder {

	private val DEFAULT_UNSUPPORTED_HANDLER: (InputStream, String) -> InputStream =
		UnsupportedDecodingHandler

	@Throws(IOException::class)
	fun decodeAll(
		stream: InputStream,
		encodings: Iterable<String>,
		onUnsupported: (InputStream, String) -> InputStream = DEFAULT_UNSUPPORTED_HANDLER
	): InputStream {
		var current = stream
		for (encoding in encodings) {
			current = decodeStream(current, encoding, onUnsupported)
		}
		return current
	}

	@Throws(IOException::class)
	fun decodeStream(
		stream: InputStream,
		encoding: String,
		onUnsupported: (InputStream, String) -> InputStream = DEFAULT_UNSUPPORTED_HANDLER
	): InputStream {
		// Tokens are trimmed but matched case-sensitively. Empty, identity and chunked return the
		// stream unchanged; any other token goes to onUnsupported, which by default throws.
		return when (encoding.trim()) {
			"gzip" -> GZIPInputStream(stream)
			"deflate" -> InflaterInputStream(stream)
			"identity", "", "chunked" -> stream
			else -> onUnsupported(stream, encoding)
		}
	}
}
