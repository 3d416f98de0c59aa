/*
 * Holds paging settings and a result LiveData for the home-more screen. The category starts as the
 * session's subscription type until a SetVersionIntent replaces it.
 */
package club.miviria.app.business.home2.homemore

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi
import state.ResultState

class HomeMoreViewModel : BaseViewModel<HomeMoreIntent>() {
    val repository = RemoteApi()
    val resultLiveData = MutableLiveData<ResultState>()

    var category = UserSession.instance.getSubscriptionType()
    /**
     * Paging starts at page 1 with 30 items per page.
     */
    var page = 1
    var pageSize = 30

    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is HomeMoreIntent.SetVersionIntent -> {
                category = intent.version
            }
        }
    }
}
