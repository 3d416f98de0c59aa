/*
 * Shared timeout, in seconds, and the platform id sent with requests.
 */
package com.galranix.network

object NetConfig {
    const val TIME_OUT_NETWORK = 60L  //网络.超时
    const val PLATFORM_ID = "Android"  //平台
}
