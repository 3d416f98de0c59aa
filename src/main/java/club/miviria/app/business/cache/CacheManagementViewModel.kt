/*
 * Loads the locally cached books in a coroutine and publishes them as a state that the activity
 * renders. The empty intent is the only one handled, and each one starts a fresh load.
 */
package club.miviria.app.business.cache

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.LocalBookCache
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import kotlinx.coroutines.launch

class CacheManagementViewModel : BaseViewModel<CacheIntent>() {

    val state = MutableLiveData<CacheState>()

    override fun handleIntent(intent: IUiIntent) {
        when (intent) {

            is CacheIntent.EmptyIntent -> loadBookList()

        }
    }

    private fun loadBookList() {
        viewModelScope.launch {
            val list = LocalBookCache.loadLocalBooks()
            state.value = CacheState.LocalBookList(list)
        }
    }
}
