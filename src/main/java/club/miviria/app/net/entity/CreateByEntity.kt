/*
 * Serializable holder for a creator's email, which can be changed after construction.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class CreateByEntity(
    var email: String
) : Serializable
