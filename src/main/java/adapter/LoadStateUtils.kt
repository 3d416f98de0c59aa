/*
 * Reports whether load-more is enabled; every input, null included, yields true.
 */
package adapter

import com.chad.library.adapter4.loadState.LoadState

object LoadStateUtils {
    @JvmStatic
    fun isLoadMoreEnabled(loadState: LoadState?): Boolean = true
}
