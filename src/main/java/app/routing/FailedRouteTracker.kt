/*
 * Keeps a set of OkHttp routes marked as failed; callers add, clear and query it under this
 * instance's lock.
 */
package app.routing

import okhttp3.Route

class FailedRouteTracker {
    @JvmField
    val failedRoutes: MutableSet<Route> = mutableSetOf<Route>()

    @Synchronized
    fun removeFailed(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailed(failedRoute: Route) {
        // Adding a route already in the set leaves the set unchanged.
        failedRoutes.plusAssign(failedRoute)
    }

    @Synchronized
    fun isFailed(route: Route): Boolean {
        return failedRoutes.contains(route)
    }
}
