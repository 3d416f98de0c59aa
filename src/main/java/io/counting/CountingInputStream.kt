/*
 * Wraps an input stream and keeps a running count of the bytes consumed, so that byte ranges can
 * be read by absolute offset from a stream that only moves forward. The read and skip overrides
 * add what the wrapped stream actually returned. mark saves the count and reset restores it, which
 * keeps the count equal to the stream position. readRange uses that count to skip ahead and
 * rejects ranges that start behind it.
 */
package io.counting

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

import kotlin.ranges.LongRange
import kotlin.ranges.coerceAtLeast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import util.normalized
import util.readBytes
import util.toRealRange

class CountingInputStream(inputStream: InputStream) : FilterInputStream(inputStream) {
    var bytesRead: Long = 0
        private set
    /**
     * -1 means no mark has been set, and reset refuses to run in that case.
     */
    private var markBytesRead: Long = -1

    /**
     * Read a range of bytes from the wrapped [InputStream].
     *
     * Skips forward from the current position to the start of the range.
     *
     * @param range Requested byte range.
     * @return Requested bytes.
     */
    suspend fun readRange(range: LongRange): ByteArray? {
        val realRange = range
            .normalized()
            .toRealRange()
        if (realRange.isEmpty()) return byteArrayOf()

        return withContext(Dispatchers.IO) {
            // The stream cannot move backward, so a range that starts before the count is
            // rejected.
            if (realRange.first < bytesRead) {
                throw IOException("Range starts before current position")
            }
            while (bytesRead < realRange.first) {
                // skip may return 0 before end of stream. A single read() then either advances one
                // byte or returns -1, which ends the loop. For example, a range 10..19 at position
                // 4 first calls skip(6).
                if (skip(realRange.first - bytesRead) <= 0 && read() == -1) break
            }
            // Range ends are inclusive, so 10..19 gives 10 bytes.
            val count = realRange.last - realRange.first + 1
            this@CountingInputStream.readBytes(count)
        }
    }

    override fun mark(readlimit: Int) {
        super.mark(readlimit)
        markBytesRead = bytesRead
    }

    @Throws(IOException::class)
    override fun read(): Int {
        val b = super.read()
        if (b != -1) bytesRead += 1
        return b
    }

    @Throws(IOException::class)
    override fun reset() {
        if (!`in`.markSupported()) {
            throw IOException("Mark not supported")
        }
        if (markBytesRead == -1L) {
            throw IOException("Mark not set")
        }
        // The wrapped reset runs first, so the count stays unchanged if it throws.
        super.reset()
        bytesRead = markBytesRead.coerceAtLeast(0L)
    }

    override fun skip(n: Long): Long {
        val count = super.skip(n)
        bytesRead += count
        return count
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        val count = super.read(b, off, len)
        if (count != -1) bytesRead += count.toLong()
        return count
    }
}
