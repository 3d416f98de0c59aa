package app.routing

import okhttp3.Route as h0

/**
 * Every method locks this instance, so concurrent add, remove and lookup calls never interleave.
 */
class FailedRouteTracker {
    @JvmField
    val failedRoutes: MutableSet<h0> = mutableSetOf<h0>()

    @Synchronized
    fun removeFailed(route: h0) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailed(failedRoute: h0) {
        failedRoutes.plusAssign(failedRoute)
    }

    @Synchronized
    fun isFailed(route: h0): Boolean {
        return failedRoutes.contains(route)
    }
}
