/*
 * Stand-in for Readium's streamer Server (org.readium.r2.streamer.server, r2-streamer 2.0.0-alpha,
 * a NanoHTTPD server; not served): serves each added publication's resources over HTTP on the
 * loopback address, at http://127.0.0.1:<port>/<file name>/<path in the zip>.
 */
package org.readium.r2.streamer.server

import android.content.Context
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.readium.r2.shared.publication.Publication
import org.readium.r2.streamer.container.Container

/**
 * Serves registered containers on a loopback socket from one daemon thread, a connection at a
 * time: the first path segment picks the book, the rest names its entry, else 404.
 */
class Server(private val port: Int, private val context: Context) {
    private val books = ConcurrentHashMap<String, Container>()

    fun addPublication(publication: Publication, container: Container, fileName: String, userPropertiesPath: String? = null): String {
        val name = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20")
        books[name] = container
        return "http://127.0.0.1:$port/$name"
    }

    private var socket: ServerSocket? = null

    fun start() {
        val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        socket = server
        thread(isDaemon = true) {
            while (!server.isClosed) runCatching { server.accept().use(::serve) }
        }
    }

    fun stop() {
        socket?.close()
    }

    private fun serve(client: Socket) {
        val request = client.getInputStream().bufferedReader().lineSequence().takeWhile { it.isNotEmpty() }.toList()
        val path = request.firstOrNull()?.split(' ')?.getOrNull(1)?.removePrefix("/") ?: return
        val book = path.substringBefore('/')
        val body = runCatching { books[book]!!.data(URLDecoder.decode(path.substringAfter('/'), "UTF-8")) }.getOrNull()
        val status = if (body == null) "404 Not Found" else "200 OK"
        client.getOutputStream().apply {
            write("HTTP/1.1 $status\r\nContent-Length: ${body?.size ?: 0}\r\nConnection: close\r\n\r\n".toByteArray())
            body?.let(::write)
            flush()
        }
    }
}
