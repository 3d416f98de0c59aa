package app.permission

import androidx.annotation.StringRes

/**
 * Build it with Builder; launch passes the configured JsonUtils to the shared queue.
 */
class PermissionRequest {
    private var jsonUtils: JsonUtils? = null

    /**
     * Launches the permission request. If another request is pending, this one will be added to a queue.
     */
    fun launch() {
        // Does nothing when jsonUtils is null, as in an instance not made by Builder.build.
        PermissionRequestQueue.enqueue(jsonUtils)
    }

    class Builder {
        /**
         * Every builder call changes this one JsonUtils, so calling build twice gives requests
         * that share state.
         */
        private val jsonUtils: JsonUtils = JsonUtils()

        fun withPermissions(vararg permissions: String?): Builder {
            jsonUtils.d(*permissions)
            return this
        }

        fun build(): PermissionRequest {
            val permissionRequest = PermissionRequest()
            // The builder's JsonUtils is handed over as it is, without a copy.
            permissionRequest.jsonUtils = jsonUtils
            return permissionRequest
        }

        fun onGranted(callback: (Array<String>) -> Unit): Builder {
            val adapter = DeniedAdapter(callback)
            jsonUtils.k(adapter)
            return this
        }

        /**
         * Adapts a Kotlin lambda to PermissionsCallback so it can be stored in JsonUtils.
         */
        private class DeniedAdapter(private val callback: (Array<String>) -> Unit) : PermissionsCallback {
            override fun onDenied(deniedPermissions: Array<String>) {
                callback(deniedPermissions)
            }
        }

        fun onError(callback: (Exception) -> Unit): Builder {
            val adapter = ErrorAdapter(callback)
            jsonUtils.l(adapter)
            return this
        }

        private class ErrorAdapter(private val callback: (Exception) -> Unit) : ExceptionCallback {
            override fun onError(e: Exception) {
                callback(e)
            }
        }

        fun onComplete(callback: () -> Unit): Builder {
            val adapter = CompleteAdapter(callback)
            jsonUtils.m(adapter)
            return this
        }

        private class CompleteAdapter(private val callback: () -> Unit) : CompleteCallback {
            override fun onComplete() {
                callback()
            }
        }

        fun withRationaleId(@StringRes rationaleId: Int): Builder {
            jsonUtils.n(rationaleId)
            return this
        }

        fun withRationale(rationale: CharSequence): Builder {
            jsonUtils.o(rationale)
            return this
        }

        /**
         * Builds and enqueues in one call; the request can still wait behind one already running.
         */
        fun buildAndStart(): PermissionRequest {
            val request = build()
            request.launch()
            return request
        }
    }
}
