/*
 * Runs the Google pre-login request and turns its outcome into WelcomeUiState values that the
 * activity observes. A GoogleLogin intent starts loginByGoogleToken, which shows loading and calls
 * RemoteApi.preLoginGoogle. On success it either saves the tokens and navigates to main or
 * forwards a verification ticket.
 */
package club.miviria.app.business.login2.welcome

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class WelcomeViewModel : BaseViewModel<WelcomeIntent>() {

    private val repository = RemoteApi()

    val uiState = MutableLiveData<WelcomeUiState>()

    /**
     * Only GoogleLogin is acted on; any other intent is ignored.
     */
    override fun handleIntent(intent: IUiIntent) {
        if (intent is WelcomeIntent.GoogleLogin) {
            loginByGoogleToken(intent.ticket)
        }
    }

    private fun loginByGoogleToken(ticket: String) {
        uiState.value = WelcomeUiState.ShowLoading(true)

        requestData(
            request = { repository.preLoginGoogle(ticket) },
            success = { response ->
                uiState.value = WelcomeUiState.ShowLoading(false)
                if (response.data?.accessToken.isNullOrEmpty()) {
                    uiState.value = WelcomeUiState.LoginByVerificationCode(ticket = response.data?.ticket ?: "")
                } else {
                    // A null refresh token is saved as an empty string.
                    UserSession.instance.saveTokens(
                        accessToken = response.data?.accessToken.orEmpty(),
                        refreshToken = response.data?.refreshToken.orEmpty(),
                    )
                    uiState.value = WelcomeUiState.NavigateMain
                }
            },
            error = { code, message ->
                uiState.value = WelcomeUiState.ShowLoading(false)
                uiState.value = WelcomeUiState.ShowToast(code, message)
            },
        )
    }
}
