/*
 * Pairs an HttpResponse with its body exposed as an InputStream for reading.
 */
package net.jalvovia

import java.io.InputStream

class StreamResponse (
    val response: HttpResponse,
    val body: InputStream
)
