/*
 * Pairs an HttpResponse with its body held as bytes in memory.
 */
package net.jalvovia

class ByteResponse (
    val response: HttpResponse,
    val body: ByteArray
)
