package com.galranix.network

import com.google.gson.Gson
import om.e0
import om.x_2
import java.io.File

class BodyBuilder {
    companion object {
        fun file2Body(file: File): e0 {
            return e0.b(file, x_2.e.c("multipart/form-data"))
        }

        fun jsonToRequestBody(jsonData: String): e0 {
            return e0.c(
                jsonData,x_2.e
                .c("application/json;charset=UTF-8")
            )
        }

        fun mapToRequestBody(map: Map<String, Any>): e0 {
            val jsonStr = Gson().toJson(map)
            return jsonToRequestBody(jsonStr)
        }

        /**
         * A null obj is serialized by Gson as the JSON text null.
         */
        fun objToRequestBody(obj: Any?): e0? {
            val jsonStr = Gson().toJson(obj)
            return jsonToRequestBody(jsonStr)
        }
    }

    private val map: MutableMap<String, Any> = HashMap()
    /**
     * A repeated key replaces the earlier value.
     */
    fun put(key: String, obj: Any): BodyBuilder {
        map[key] = obj
        return this
    }

    /**
     * Each call serializes the map as it is then, so later puts only affect later bodies.
     */
    fun toBody(): e0 {
        return mapToRequestBody(map)
    }
}
