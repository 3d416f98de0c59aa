/*
 * Wraps a reply's code, payload, message and total count, and defaults to ERROR_UNKNOWN with no
 * data.
 */
package com.galranix.network

open class NetResponse<T> constructor(
    var code: Int = ResponseCode.ERROR_UNKNOWN,
    var data: T? = null,
    var message: String = "",
    var totalCount: Int = 0
) {
    /**
     * Counts both 200 and 201 as success.
     */
    fun isSucc(): Boolean = code == ResponseCode.SUCCESS || code == 201
    /**
     * True only when code equals 10117.
     */
    val tokenExpire:Boolean
        get() = "10117"==code.toString()
    var isRefresh = true

    override fun toString(): String {
        return "NetResponse(code='$code', data=$data, message='$message', totalCount=$totalCount, tokenExpire=$tokenExpire, isRefresh=$isRefresh)"
    }


}
