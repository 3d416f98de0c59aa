/*
 * Fuel deserializer for requests whose body is not needed: it reads nothing and yields Unit.
 */
package app.http.response

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Response

internal object DiscardResponse : Deserializable<Unit> {
    override fun deserialize(response: Response) {
        ignore(response)
    }

    fun ignore(response: Response) {
    }
}
