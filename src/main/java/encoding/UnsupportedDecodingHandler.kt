/*
 * Default unsupported-encoding callback for ContentDecoder: it never returns a stream and always
 * throws UnsupportedOperationException naming the encoding.
 */
package encoding

import java.io.InputStream

internal object UnsupportedDecodingHandler : (InputStream, String) -> InputStream {
	override fun invoke(stream: InputStream, encoding: String): InputStream =
		throw UnsupportedOperationException(
			"Decoding $encoding is not supported. Expected one of gzip, deflate, identity."
		)
}
