/*
 * Fuel deserializer that returns the response body bytes unchanged, with no charset decoding.
 */
package app.http.response

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Response

internal class ByteArrayResponse : Deserializable<ByteArray> {
    override fun deserialize(response: Response): ByteArray {
        return response.data
    }
}
