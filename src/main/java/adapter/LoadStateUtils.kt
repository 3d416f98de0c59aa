package adapter

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

object LoadStateUtils {
    @JvmStatic
    fun isLoadMoreEnabled(loadState: TrailingLoadStateAdapter.a?): Boolean = true
}
