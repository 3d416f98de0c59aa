/*
 * Base request carrying the platform id and a user guid that starts empty.
 */
package com.galranix.network

abstract class BaseApiRequest() {
    var platformId = NetConfig.PLATFORM_ID
    var userGuid = ""
}
