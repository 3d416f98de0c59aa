/*
 * Holds one named permission and its status, which starts denied and is set by PermissionList.
 * isGranted is true only for STATUS_OK.
 */
package reader

import android.Manifest

class PermissionItem(var permissionName: String) {
    var status = STATUS_DENIED

    val isGranted: Boolean get() = status == STATUS_OK
    val isWriteSettings: Boolean get() = permissionName.equals(Manifest.permission.WRITE_SETTINGS, ignoreCase = true)

    companion object {
        // GRANTED and STATUS_OK share the value 0, and getNotGrantedNames compares status against
        // GRANTED.
        const val GRANTED = 0
        const val REQUEST = 2099
        const val STATUS_OK = 0
        const val STATUS_DENIED = 1
        const val STATUS_REQUEST = 2
    }
}
