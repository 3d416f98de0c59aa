/*
 * Fuel deserializer that decodes the whole response body into a String with the given charset,
 * UTF-8 by default.
 */
package app.http.response

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Response
import java.nio.charset.Charset

internal class StringResponse (val charset: Charset = Charsets.UTF_8) : Deserializable<String> {
    override fun deserialize(response: Response): String {
        return String(response.data, charset)
    }
}
