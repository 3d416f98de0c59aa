/*
 * Receives the names of granted permissions and, as a fun interface, can be written as a lambda.
 */
package app.permission

fun interface PermissionsCallback {
    fun onGranted(permissions: Array<String>)
}
