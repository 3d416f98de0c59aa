/*
 * Turns login intents into an email login request and publishes each outcome as a LoginState on
 * one LiveData that the activity observes. Every request first turns loading on. On completion,
 * loading is turned off before the ViewModel posts a verification-code ticket, a success after
 * saving the tokens, or a failure with its code and message.
 */
package club.miviria.app.business.login2.login

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class LoginViewModel : BaseViewModel<LoginIntent>() {
    private val repository = RemoteApi();
    val stateLiveData = MutableLiveData<LoginState>()
    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is LoginIntent.EmailLogin -> {
                login(intent.email, intent.password)
            }
        }
    }

    private fun login(email: String, password: String) {
        // setValue delivers synchronously to active observers, so the loading state and the result
        // states arrive in order.
        stateLiveData.value = LoginState.ShowLoadingState(show = true)
        requestData(
            request = {
                repository.loginByEmail(email, password);
            },
            success = { result ->
                stateLiveData.value = LoginState.ShowLoadingState(show = false)
                // 没有 accessToken 时需要通过验证码继续登录
                if(result.data?.accessToken.isNullOrEmpty()){
                    // A null, missing or empty accessToken takes this path; a missing ticket
                    // becomes "".
                    stateLiveData.value = LoginState.LoginByCodeState(ticket = result.data?.ticket?:"");
                }else{
                    // A missing refreshToken is stored as an empty string.
                    UserSession.saveTokens(
                        accessToken = result.data?.accessToken ?: "",
                        refreshToken = result.data?.refreshToken ?: ""
                    );
                    // Posted only after the tokens are saved, so the activity navigates only once
                    // the session is stored.
                    stateLiveData.value = LoginState.LoadingState
                }
            },
            error = { code, msg ->
                stateLiveData.value = LoginState.ShowLoadingState(show = false)
                stateLiveData.value = LoginState.LoginFailState(
                    code = code,
                    message = msg
                );
            }
        );
    }
}
