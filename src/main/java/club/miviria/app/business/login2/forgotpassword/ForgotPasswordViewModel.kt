/*
 * Turns a SendCode intent into a request for a password-recovery email code and reports progress
 * through uiState. Loading is shown before the request. On either outcome it is switched off
 * before the success or toast state is posted.
 */
package club.miviria.app.business.login2.forgotpassword

import androidx.lifecycle.MutableLiveData
import app.remote.RemoteApi
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent

class ForgotPasswordViewModel : BaseViewModel<ForgotPasswordIntent>() {

    private val repo = RemoteApi()

    val uiState = MutableLiveData<ForgotPasswordState>()


    override fun handleIntent(intent: IUiIntent) {
        // Intents of any other type are ignored.
        if (intent is ForgotPasswordIntent.SendCode) {
            requestEmailCode(intent.email)
        }
    }

    /**
     * 发送找回密码的邮箱验证码
     */
    private fun requestEmailCode(email: String) {
        uiState.value =
            ForgotPasswordState.ShowLoading(true)

        requestData(
            { repo.sendEmailCode("forget_passcode", email) },
            {
                uiState.value =
                    ForgotPasswordState.ShowLoading(false)
                uiState.value =
                    ForgotPasswordState.SendCodeSuccess(email)
            },
        ) { code, message ->
            uiState.value =
                ForgotPasswordState.ShowLoading(false)
            uiState.value =
                ForgotPasswordState.ShowToast(code, message)
        }
    }
}
