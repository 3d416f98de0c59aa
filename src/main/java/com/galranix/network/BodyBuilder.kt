/*
 * Turns files, JSON strings, maps and arbitrary objects into OkHttp request bodies, with maps and
 * objects serialized by Gson and then sent through jsonToRequestBody. An instance collects
 * key-value pairs through chainable put calls, and toBody serializes the whole map in one step.
 */
package com.galranix.network

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class BodyBuilder {
    companion object {
        fun file2Body(file: File): RequestBody {
            return file.asRequestBody("multipart/form-data".toMediaType())
        }

        fun jsonToRequestBody(jsonData: String): RequestBody {
            return jsonData.toRequestBody(
                "application/json;charset=UTF-8"
                .toMediaType()
            )
        }

        fun mapToRequestBody(map: Map<String, Any>): RequestBody {
            val jsonStr = Gson().toJson(map)
            return jsonToRequestBody(jsonStr)
        }

        fun objToRequestBody(obj: Any?): RequestBody? {
            val jsonStr = Gson().toJson(obj)
            return jsonToRequestBody(jsonStr)
        }
    }

    private val map: MutableMap<String, Any> = HashMap()
    /**
     * A repeated key overwrites the earlier value; for example, BodyBuilder().put("a", 1).toBody()
     * sends {"a":1}.
     */
    fun put(key: String, obj: Any): BodyBuilder {
        map[key] = obj
        return this
    }

    fun toBody(): RequestBody {
        return mapToRequestBody(map)
    }
}
