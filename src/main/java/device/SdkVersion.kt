/*
 * Compares the running API level, Build.VERSION.SDK_INT, against fixed or caller-given thresholds.
 * Every named property and both Api variants delegate to isBelowSdk or isAtLeastSdk.
 */
package device

import android.os.Build

val isBelow14: Boolean get() = isBelowSdk(14)

val isBelow19: Boolean get() = isBelowSdk(19)

val isBelow21: Boolean get() = isBelowSdk(21)

val isBelow23: Boolean get() = isBelowSdk(23)

val isBelow24: Boolean get() = isBelowSdk(24)

val isBelow26: Boolean get() = isBelowSdk(26)

fun isBelowApi(version: Int): Boolean = isBelowSdk(version)

val sdkInt: Int get() = Build.VERSION.SDK_INT

val isAtLeast14: Boolean get() = isAtLeastSdk(14)

/**
 * This is a strict less-than, so for any version exactly one of isBelowSdk and isAtLeastSdk is
 * true: on API 23, isBelowSdk(23) is false.
 */
fun isBelowSdk(version: Int): Boolean = Build.VERSION.SDK_INT < version

fun isAtLeastSdk(version: Int): Boolean = Build.VERSION.SDK_INT >= version

val isAtLeast19: Boolean get() = isAtLeastSdk(19)

val isAtLeast21: Boolean get() = isAtLeastSdk(21)

val isAtLeast23: Boolean get() = isAtLeastSdk(23)

val isAtLeast24: Boolean get() = isAtLeastSdk(24)

val isAtLeast26: Boolean get() = isAtLeastSdk(26)

fun isAtLeastApi(version: Int): Boolean = isAtLeastSdk(version)
