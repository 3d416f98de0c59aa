/*
 * Stores each value in a file named by a name-based UUID of its key, so a key always maps to the
 * same file and a put overwrites it. Reads parse the deadline line first. An expired entry is
 * deleted during the read and reported as missing, so callers see only live values.
 */
package com.zalratec.epic.epub.reflow.help

import club.miviria.app.SjrcApp
import java.io.File
import java.util.UUID

/**
 * Values kept as files under cacheDir/diskCache; each file starts with its deadline line
 * (epoch millis, 0 for never).
 */
class DiskCache(private val dir: File) {

    private fun file(key: String) = File(dir, UUID.nameUUIDFromBytes(key.toByteArray()).toString())

    fun remove(key: String) = file(key).delete()

    fun put(key: String, value: ByteArray, saveTime: Int) {
        // saveTime is in seconds: 60 gives now plus 60000 ms, and 0 writes a deadline of 0, which
        // means the entry never expires.
        val deadline = if (saveTime == 0) 0L else System.currentTimeMillis() + saveTime * 1000L
        dir.mkdirs()
        file(key).writeBytes("$deadline\n".toByteArray() + value)
    }

    fun put(key: String, value: String, saveTime: Int) = put(key, value.toByteArray(), saveTime)

    fun getAsBinary(key: String): ByteArray? {
        val bytes = file(key).takeIf { it.exists() }?.readBytes() ?: return null
        val cut = bytes.indexOf('\n'.code.toByte())
        val deadline = String(bytes, 0, cut).toLong()
        // A deadline of 0 never expires; any other deadline that has passed deletes the file.
        if (deadline != 0L && deadline <= System.currentTimeMillis()) {
            remove(key)
            return null
        }
        return bytes.copyOfRange(cut + 1, bytes.size)
    }

    fun getAsString(key: String): String? = getAsBinary(key)?.let { String(it) }

    companion object {
        fun get() = DiskCache(File(SjrcApp.getContext().cacheDir, "diskCache"))
    }
}
