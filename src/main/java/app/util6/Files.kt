/*
 * Writes lines or text to streams, files and writers, and reads files, streams and readers back as
 * lines or one string. Also deletes recursively and closes while swallowing IOException. The File
 * variants open a stream, hand it to the stream variant and close it in finally. The stream,
 * writer and reader variants leave closing to the caller.
 */
package app.util6

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.HttpURLConnection
import java.net.URLConnection
import java.nio.charset.Charset
import kotlin.text.Charsets

@JvmOverloads
fun writeLinesToStream(stream: OutputStream, lines: Collection<*>?, charset: Charset = Charsets.UTF_8, lineSeparator: String = "\n") {
        // A null collection writes nothing, and a null element writes only the separator, so the
        // line count is kept. The separator follows every element, including the last: elements a
        // and b give "a", separator, "b", separator.
        lines?.forEach { line ->
            line?.run { stream.write(toString().toByteArray(charset)) }
            stream.write(lineSeparator.toByteArray(charset))
        }
}

@JvmOverloads
fun writeLinesToFile(file: File, lines: Collection<*>?, charset: Charset = Charsets.UTF_8, lineSeparator: String = "\n") =
        FileOutputStream(file).let { s -> try { writeLinesToStream(s, lines, charset, lineSeparator) } finally { s.close() } }

@JvmOverloads
fun writeLinesToWriter(writer: Writer, lines: Collection<*>?, lineSeparator: String = "\n") {
        // Same rules as writeLinesToStream, but characters go straight to the writer, which does
        // its own encoding.
        lines?.forEach { line ->
            line?.toString()?.run { writer.write(this) }
            writer.write(lineSeparator)
        }
}

@JvmOverloads
fun writeTextToStream(stream: OutputStream, string: String, charset: Charset = Charsets.UTF_8) =
        OutputStreamWriter(stream, charset).run { write(string); flush() }


/**
 * Returns true when nothing exists at the path. Children are deleted before the directory, since
 * File.delete fails on a non-empty directory. Results for each child are ignored, so any failure
 * shows only as the final delete returning false.
 */
fun File.deleteRecursively(): Boolean {
    if (!exists()) return true
    return when {
        isFile -> delete()
        isDirectory -> { with(listFiles()) { indices.forEach { with(this[it]) { if(isFile) delete() else if(isDirectory) deleteRecursively()}} }; delete() }
        else -> false
    }
}

/**
 * Does nothing for connections that are not HTTP.
 */
fun URLConnection.disconnectHttp() { (this as? HttpURLConnection)?.disconnect() }

// IOExceptions are swallowed on purpose
inline fun <T : Closeable> T?.closeQuietly() { try { this?.close() } catch (e: IOException) { } }
/**
 * Any IOException from block is dropped and the resource is closed quietly afterwards. Other
 * exceptions still propagate, after the close.
 */
inline fun <T : Closeable> T.use(block: (T) -> Unit): Unit {
    try { block(this) } catch (e: IOException) { }
    finally { closeQuietly() }
}

@JvmOverloads
fun File.readLines(charset: Charset = Charsets.UTF_8): List<String> = inputStream().let { s -> try { s.readLines(charset) } finally { s.close() } }
@JvmOverloads
fun InputStream.readLines(charset: Charset = Charsets.UTF_8): List<String> = InputStreamReader(this, charset).readLines()
/**
 * Reads to end of input, and line terminators are removed from each line.
 */
fun Reader.readLines(): List<String> = BufferedReader(this).lineSequence().toList()


@JvmOverloads
fun File.readText(charset: Charset = Charsets.UTF_8): String = inputStream().let { s -> try { s.readText(charset) } finally { s.close() } }
@JvmOverloads
fun InputStream.readText(charset: Charset = Charsets.UTF_8): String = InputStreamReader(this, charset).readText()
/**
 * Copies the whole reader into memory without closing it.
 */
fun Reader.readText(): String = StringWriter().let { copyTo(it); it.toString() }
