/*
 * Converts bytes to and from Base64 text with a standard (+ /) or URL-safe (- _) alphabet, each
 * flattened from character ranges so that a sextet value is its index. Every encoder goes through
 * encodeBase64With and always pads with =. decodeBase64 accepts both alphabets, even mixed in one
 * input, skips whitespace, drops trailing padding and returns null on any other character. The
 * String variants use UTF-8 in both directions.
 */
package encoding

internal object Base64 {
	private val STANDARD_CHARSET_RANGES =
		listOf('A'..'Z', 'a'..'z', '0'..'9', listOf('+', '/'))

	private val URL_SAFE_CHARSET_RANGES =
		listOf('A'..'Z', 'a'..'z', '0'..'9', listOf('-', '_'))

	/**
	 * A-Z, a-z, 0-9 and two symbols give exactly 64 bytes, indexed 0 to 63.
	 */
	private val STANDARD_ALPHABET =
		STANDARD_CHARSET_RANGES.flatten().map { it.code.toByte() }.toByteArray()

	private val URL_SAFE_ALPHABET =
		URL_SAFE_CHARSET_RANGES.flatten().map { it.code.toByte() }.toByteArray()

	fun decodeBase64OrNull(input: String): ByteArray? {

		return decodeBase64(input)
	}

	/**
	 * 把 Base64 字符串转回字节数组（标准与 URL 安全字母表均可，支持 `=`/换行/空格）。
	 */
	fun decodeBase64(input: String): ByteArray? {
		// strip padding & whitespace
		var end = input.length
		// Only trailing =, CR, LF, space and tab are trimmed here; an = followed by other
		// characters later fails as an invalid character.
		while (end > 0 && (input[end - 1] == '=' || input[end - 1] == '\n' || input[end - 1] == '\r' || input[end - 1] == ' ' || input[end - 1] == '\t')) {
			end--
		}
		val sextets = end
		// This is an upper bound that counts every kept character, whitespace included. For
		// example, "TWE" gives 3 * 6 / 8 = 2 bytes; any surplus is trimmed at the end.
		val bits = sextets * 6L / 8L
		val outputLen = bits.toInt()
		val out = ByteArray(outputLen)

		var buffer = 0
		var outIdx = 0
		var count = 0

		for (i in 0 until end) {
			val c = input[i]
			var v: Int
			if (c in 'A'..'Z') v = c - 'A'
			else if (c in 'a'..'z') v = 26 + (c - 'a')
			else if (c in '0'..'9') v = 52 + (c - '0')
			else when (c) {
				'+', '-' -> v = 62
				'/', '_' -> v = 63
				'\n', '\r', ' ', '\t' -> continue // skip whitespace
				else -> return null // invalid char
			}
			// Older sextets shift above bit 23 and out of the Int, so the reads below only see the
			// low 24 bits, which hold the current group of four.
			buffer = (buffer shl 6) or v
			count++
			// emit when we have enough bits
			if (count % 4 == 0) {
				out[outIdx++] = (buffer shr (16)).toByte()
				out[outIdx++] = (buffer shr 8).toByte()
				out[outIdx++] = buffer.toByte()
			}
		}
		// handle remaining sextets (2 or 3)
		val rem = count % 4
		if (rem == 1) return null// invalid
		if (rem == 2) {
			// Two sextets are 12 bits; shifting left by 12 places them at bits 12-23, so bits
			// 16-23 are the single output byte.
			out[outIdx++] = (buffer shl 12 shr 16).toByte()
		} else if (rem == 3) {
			// Three sextets are 18 bits, and one more shift aligns them to 24. For example, T, W,
			// E (19, 22, 4) give 0x4D and 0x61.
			buffer = buffer shl 6
			out[outIdx++] = (buffer shr 16).toByte()
			out[outIdx++] = (buffer shr 8).toByte()
		}
		return if (outIdx == out.size) out else out.copyOf(outIdx)
	}

	/**
	 * 把 Base64 字符串转回字符串（UTF-8）。
	 */
	fun decodeBase64ToStringOrNull(input:String): String? {
		return decodeBase64(input)?.toString(Charsets.UTF_8)
	}

	fun encodeBase64With(input: ByteArray, map: ByteArray = STANDARD_ALPHABET): ByteArray {
		// Four output bytes per started group of three; for example, 4 input bytes give 8.
		val result = ByteArray(((input.size + 2) / 3) * 4)
		var inPos = 0
		var outPos = 0
		val len = input.size - input.size % 3
		while (inPos < len) {
			val b1 = input[inPos++]
			val b2 = input[inPos++]
			val b3 = input[inPos++]

			// The masks clear Byte sign bits before shifting, so every index stays in 0..63.
			result[outPos++] = map[(b1.toInt() and 0xFF) shr 2]
			result[outPos++] = map[((b1.toInt() and 0x03) shl 4) or ((b2.toInt() and 0xF0) shr 4)]
			result[outPos++] = map[((b2.toInt() and 0x0F) shl 2) or ((b3.toInt() and 0xC0) shr 6)]
			result[outPos++] = map[(b3.toInt() and 0x3F)]
		}
		when (input.size - len) {
			// One leftover byte gives two characters plus ==; for example, 0x4D gives indices 19
			// and 16, "TQ==". Two leftover bytes give three characters plus one =.
			1 -> {
				val b1 = input[inPos]
				result[outPos++] = map[(b1.toInt() and 0xFF) shr 2]
				result[outPos++] = map[(b1.toInt() and 0x03) shl 4]
				result[outPos++] = '='.code.toByte()
				result[outPos++] = '='.code.toByte()
			}

			2 -> {
				val b1 = input[inPos++]
				val b2 = input[inPos]
				result[outPos++] = map[(b1.toInt() and 0xFF) shr 2]
				result[outPos++] = map[((b1.toInt() and 0x03) shl 4) or ((b2.toInt() and 0xF0) shr 4)]
				result[outPos++] = map[(b2.toInt() and 0x0F) shl 2]
				result[outPos++] = '='.code.toByte()
			}
		}
		return result
	}

	/**
	 * 把 ByteArray 转成 Base64（标准表，带 `=` 填充，无换行）。
	 */
	fun encodeBase64(input: ByteArray): ByteArray {
		return encodeBase64With(input, STANDARD_ALPHABET)
	}

	/**
	 * 把 String 转成 Base64（标准表，UTF-8，带 `=` 填充，无换行）。
	 */
	fun encodeBase64String(input: String): String {
		return encodeBase64(input.toByteArray(Charsets.UTF_8)).toString(Charsets.UTF_8)
	}

	/**
	 * 把 ByteArray 转成 URL 安全 Base64（带 `=` 填充）。
	 */
	fun encodeBase64UrlSafe(input: ByteArray): ByteArray {
		return encodeBase64With(input, URL_SAFE_ALPHABET)
	}

	/**
	 * 把 String 转成 URL 安全 Base64（UTF-8）。
	 */
	fun encodeBase64UrlSafeString(input: String): String {
		return encodeBase64UrlSafe(input.toByteArray(Charsets.UTF_8)).toString(Charsets.UTF_8)
	}
}
