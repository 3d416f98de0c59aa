/*
 * dp and dpToPx are the same conversion, and every member forwards to app.common extensions.
 */
package app.util5

import app.common.dpToPx
import app.common.spToPx

object DensityUtils {
    fun dpToPx(dp: Number): Int = dp.dpToPx()

    fun dp(dp: Number): Int = dp.dpToPx()

    fun spToPx(sp: Number): Int = sp.spToPx()
}

val Number.dp: Int get() = dpToPx()
