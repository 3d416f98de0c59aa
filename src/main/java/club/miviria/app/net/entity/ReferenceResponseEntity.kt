/*
 * Wraps a nullable status flag.
 */
package club.miviria.app.net.entity

data class ReferenceResponseEntity(
    val status: Boolean?
)
