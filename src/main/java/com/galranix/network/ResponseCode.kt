/*
 * Integer status codes; NetResponse checks against SUCCESS and uses ERROR_UNKNOWN as its default
 * code.
 */
package com.galranix.network

object ResponseCode {
    const val SUCCESS = 200
    const val ERROR_UNKNOWN = -9999
    const val ERROR_NETWORK = -1001
    const val WARNING_READING_TIME = -777777
    const val READ_TIME_OUT = -777778
    const val ERROR_QUOTA_END = 80008 //没有配额
    const val REFERENCE_NOT_AVAILABLE = 90234 //resource is not available
}
