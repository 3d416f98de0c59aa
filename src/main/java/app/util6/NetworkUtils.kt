package app.util6

import android.content.Context
import android.net.ConnectivityManager

/**
 * Checks whether there is an active network that is connected or connecting.
 * @return True if the phone is online
 */
fun Context.isConnected():Boolean {
    // A network that is still connecting also counts as online.
    val connectivityManager = this.getConnectivityManager()
    val netInfo = connectivityManager.getActiveNetworkInfo()

    return (netInfo != null && netInfo.isConnectedOrConnecting)
}
fun Context.isMobile() = this.getNetworkType() == NetworkType.MOBILE
fun Context.isWifi() = this.getNetworkType() == NetworkType.WIFI
fun Context.getNetworkOperatorName(): String {
    // TelephonyManager.getNetworkOperatorName gives the operator's display name.
    return this.getTelephonyManager().getNetworkOperatorName()
}
/**
 * Retrieves what type of connection the phone is currently using
 * @return @see NetworkType
 */
fun Context.getNetworkType() : NetworkType {
    val connectivityManager = this.getConnectivityManager()
    val activeNetworkInfo = connectivityManager.activeNetworkInfo

    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
        val type: Int = activeNetworkInfo.type
        if (ConnectivityManager.TYPE_WIFI == type) {
            return NetworkType.WIFI
        } else if (ConnectivityManager.TYPE_MOBILE == type) {
            return NetworkType.MOBILE
        } else {
            // Any other connected type, such as Ethernet or Bluetooth, maps to OTHER.
            return NetworkType.OTHER
        }
    } else {
        // Also reached when there is no active network info at all.
        return NetworkType.NONE
    }
}

/**
 * Get the current network name; for mobile networks the subtype name is appended
 * @return The network name - NetworkInfo.getTypeName()
 */
fun Context.getNetworkName(): String {
    // Returned when no network is active or a lookup throws.
    var ret = "(No Network)"
    try {
        val connectivityManager = this.getConnectivityManager()

        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            ret = activeNetworkInfo.getTypeName()

            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is appended with no separator, so "MOBILE" plus "LTE" gives
                // "MOBILELTE".
                ret += activeNetworkInfo.getSubtypeName()
            }
        }
    } catch (t: Throwable) { // Something failed during getting connectivity manager or network info data
        // keep the value obtained so far
    }

    return ret
}
