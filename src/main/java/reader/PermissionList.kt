/*
 * Keeps an ordered list of PermissionItem objects, refreshes their statuses from the system and
 * asks for the missing ones. Call checkPermissions before the query methods or requestPermissions.
 * Otherwise each item keeps whatever status it already holds, which starts as denied.
 * requestPermissions sends all the names still missing in one request, using the code
 * PermissionItem.REQUEST.
 */
package reader

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import device.isBelow23

class PermissionList {

    var permissions = ArrayList<PermissionItem>()

    fun addPermission(item: PermissionItem) {
        permissions.add(item)
    }

    fun checkPermissions(context: Context) {
        // Runtime permissions exist only from API 23. Below it, every item is marked granted.
        if (isBelow23) {
            for (i in permissions) i.status = PermissionItem.STATUS_OK
            return
        }
        for (i in permissions) {
            val r = ContextCompat.checkSelfPermission(context, i.permissionName)
            if (r != PackageManager.PERMISSION_GRANTED) {
                i.status = PermissionItem.STATUS_DENIED
            } else {
                i.status = PermissionItem.STATUS_OK
            }
        }
    }

    fun getPermission(i: Int): PermissionItem {
        return permissions[i]
    }

    fun findPermission(name: String?): PermissionItem? {
        // The name match ignores case, and with duplicates the first match wins. A null name
        // matches nothing.
        for (p in permissions) if (p.permissionName.equals(name, ignoreCase = true)) return p
        return null
    }

    fun isAllGranted(): Boolean {
        for (p in permissions) {
            if (!p.isGranted) return false
        }
        return true
    }

    fun isPermissionGranted(name: String?): Boolean {
        for (p in permissions) {
            if (p.permissionName.equals(name, ignoreCase = true)) return p.isGranted
        }
        // A name that is not in the list counts as not granted.
        return false
    }

    fun requestPermissions(activity: Activity) {
        val names = getNotGrantedNames()
        // The call is skipped when nothing is missing, so no empty request reaches the system.
        if (names.size > 0) ActivityCompat.requestPermissions(activity, names, PermissionItem.REQUEST)
    }

    fun getNotGrantedNames(): Array<String?> {
        val ret = ArrayList<PermissionItem>()
        for (i in permissions.indices) {
            val p = getPermission(i)
            // Because GRANTED is 0, the same value as STATUS_OK, items with status DENIED or
            // REQUEST are both collected.
            if (p.status != PermissionItem.GRANTED) ret.add(p)
        }
        val names: Array<String?> = arrayOfNulls(ret.size)
        for (i in names.indices) names[i] = ret[i].permissionName
        return names
    }
}
