/*
 * Hands every caller the same Jackson ObjectMapper, created once with default settings.
 */
package helper

import com.fasterxml.jackson.databind.ObjectMapper

object JsonMapperProvider {
    private val mapper = ObjectMapper()

    fun getMapper(): ObjectMapper = mapper
}
