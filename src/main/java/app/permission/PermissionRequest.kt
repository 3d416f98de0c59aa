package app.permission

import androidx.annotation.StringRes

/**
 * Build it with Builder; launch passes the configured PendingPermissionRequest to the shared queue.
 */
class PermissionRequest {
    private var request: PendingPermissionRequest? = null

    /**
     * Launches the permission request. If another request is pending, this one will be added to a queue.
     */
    fun launch() {
        // Does nothing when request is null, as in an instance not made by Builder.build.
        PermissionRequestQueue.enqueue(request)
    }

    class Builder {
        /**
         * Every builder call changes this one PendingPermissionRequest, so calling build twice gives requests
         * that share state.
         */
        private val request: PendingPermissionRequest = PendingPermissionRequest()

        fun withPermissions(vararg permissions: String?): Builder {
            request.setPermissions(*permissions)
            return this
        }

        fun build(): PermissionRequest {
            val permissionRequest = PermissionRequest()
            // The builder's PendingPermissionRequest is handed over as it is, without a copy.
            permissionRequest.request = request
            return permissionRequest
        }

        fun onGranted(callback: (Array<String>) -> Unit): Builder {
            val adapter = GrantedAdapter(callback)
            request.setGrantedCallback(adapter)
            return this
        }

        /**
         * Adapts a Kotlin lambda to PermissionsCallback so it can be stored in PendingPermissionRequest.
         */
        private class GrantedAdapter(private val callback: (Array<String>) -> Unit) : PermissionsCallback {
            override fun onGranted(grantedPermissions: Array<String>) {
                callback(grantedPermissions)
            }
        }

        fun onError(callback: (Exception) -> Unit): Builder {
            val adapter = ErrorAdapter(callback)
            request.setErrorCallback(adapter)
            return this
        }

        private class ErrorAdapter(private val callback: (Exception) -> Unit) : ExceptionCallback {
            override fun onError(e: Exception) {
                callback(e)
            }
        }

        fun onComplete(callback: () -> Unit): Builder {
            val adapter = CompleteAdapter(callback)
            request.setCompleteCallback(adapter)
            return this
        }

        private class CompleteAdapter(private val callback: () -> Unit) : CompleteCallback {
            override fun onComplete() {
                callback()
            }
        }

        fun withRationaleId(@StringRes rationaleId: Int): Builder {
            request.setRationaleId(rationaleId)
            return this
        }

        fun withRationale(rationale: CharSequence): Builder {
            request.setRationale(rationale)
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
