/*
 * Tells tablets from phones by a smallest screen width of at least 600dp.
 */
package util

import android.content.Context

val Context.isTablet: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= 600
