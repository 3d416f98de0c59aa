/*
 * Reads device state on demand: free external storage through StatFs, charge state and level from
 * a battery status Intent, the VM heap limit and the storage mount state. Each value is computed
 * again on every call or property read, and nothing is cached.
 */
package device

import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs

fun getAvailableStorageBytes(): Long {
    val stat = StatFs(Environment.getExternalStorageDirectory().path)
    // blockSize is converted to Long before multiplying so the product of two Ints cannot overflow
    // on large volumes.
    return stat.blockSize.toLong() * stat.availableBlocks
}

fun getBatteryInfo(batteryIntent: Intent): String {
    val status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL
    val chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    // batteryPct is level divided by scale, a fraction rather than a percent: level 45 with scale
    // 100 prints 0.45.
    return "Battery Info: isCharging=" + isCharging +
            " usbCharge=" + (chargePlug == BatteryManager.BATTERY_PLUGGED_USB) +
            "  acCharge=" + (chargePlug == BatteryManager.BATTERY_PLUGGED_AC) +
            "  batteryPct=" + batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()
}

/**
 * A missing extra falls back to -1, so a missing level gives a negative result.
 */
fun getBatteryLevelFraction(batteryIntent: Intent): Float = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()

// True when the VM heap limit exceeds 48 MB
val hasLargeHeap: Boolean get() = Runtime.getRuntime().maxMemory() > 48 * 1024 * 1024

// True when free external storage is below three times the needed size
fun isLowOnSpace(needSize: Long): Boolean {
    return getAvailableStorageBytes() < needSize * 3L
}

val isExternalStorageUnmounted: Boolean get() = Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
