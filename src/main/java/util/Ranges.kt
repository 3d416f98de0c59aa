package util

import java.io.InputStream

/** The range with its first index at 0 or above. */
fun LongRange.normalized(): LongRange = first.coerceAtLeast(0)..last

/** The range, which must fit in one byte array. */
fun LongRange.toRealRange(): LongRange = apply {
    require(last - first + 1 <= Int.MAX_VALUE) { "range $this is too long to read at once" }
}

/** Reads up to count bytes, fewer only at the end of the stream. */
fun InputStream.readBytes(count: Long): ByteArray {
    val buffer = ByteArray(count.toInt())
    var read = 0
    while (read < buffer.size) {
        val n = read(buffer, read, buffer.size - read)
        if (n == -1) break
        read += n
    }
    return if (read == buffer.size) buffer else buffer.copyOf(read)
}
