/*
 * Turns a reset-password intent into a remote call and publishes loading, toast or done states
 * through uiState for the screen to observe. handleIntent forwards the intent to resetPassword,
 * which shows loading before the request starts.
 */
package club.miviria.app.business.login2.newpassword

import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class CreateNewPasswordViewModel : BaseViewModel<NewPasswordIntent>() {

    private val repository = RemoteApi()

    val uiState = MutableLiveData<NewPasswordState>()

    override fun handleIntent(intent: IUiIntent) {
        // Any intent other than ResetNewPassword matches no branch and is ignored.
        when (intent) {
            is NewPasswordIntent.ResetNewPassword -> resetPassword(intent.ticket, intent.newPassword)
        }
    }

    fun resetPassword(ticket: String, newPassword: String) {
        // Both callbacks set loading back to false before posting Done or the error toast, so
        // loading always ends first.
        uiState.value = NewPasswordState.ShowLoading(true)
        requestData(
            request = {
                repository.resetPassword(ticket, newPassword)
            },
            success = {
                uiState.value = NewPasswordState.ShowLoading(false)
                uiState.value = NewPasswordState.Done
            },
            error = { code, msg ->
                uiState.value = NewPasswordState.ShowLoading(false)
                uiState.value = NewPasswordState.ShowToast(code, msg)
            }
        )
    }
}
