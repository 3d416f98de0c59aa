/*
 * Drives a verification-code screen. handleIntent routes each incoming intent to one of four
 * request methods. Each of these calls RemoteApi through requestData and reports progress and
 * outcomes as VerificationEffect values on uiState. Every method sets the loading effect to true
 * before its call and back to false in both the success and error branches, and every error
 * becomes a toast effect carrying the code and message. The two login paths store the returned
 * tokens in UserSession, the password-reset path emits the returned ticket, and the send path
 * echoes the email back.
 */
package club.miviria.app.business.login2.verification

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class VerificationCodeViewModel : BaseViewModel<VerificationIntent>() {

    private val repository = RemoteApi()

    /**
     * This is the single stream the screen observes. LiveData keeps only its latest value, so an
     * observer that is inactive when two effects are set back to back receives only the second
     * one.
     */
    val uiState = MutableLiveData<VerificationEffect>()

    /**
     * Intents of any other type fall into the empty else branch and are ignored.
     */
    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is VerificationIntent.LoginByCodeIntent -> {
                verifyTicketCode(intent.ticket, intent.code)
            }
            is VerificationIntent.GetTicketByCodeIntent -> {
                verifyEmailCode(intent.email, intent.code)
            }

            is VerificationIntent.SendCodeIntent -> {
                sendEmailCode(intent.type,intent.email)
            }

            is VerificationIntent.GoogleLoginByCodeIntent -> {
                verifyLoginCode(intent.ticket, intent.code)
            }

            else -> {}
        }
    }


    /**
     * Follows the same steps as verifyTicketCode, differing only in calling loginByGoogleTicket
     * with the ticket and code.
     */
    fun verifyLoginCode(ticket:String,code: String){
        uiState.value = VerificationEffect.ShowLoadingEffect(true)
        requestData(
            request = {
                repository.loginByGoogleTicket(ticket, code)
            },
            success = {
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                // Tokens are only stored when the response carries an access token
                if (!it.getData()?.accessToken.isNullOrEmpty()) {
                    // The check above guarantees an access token, so the empty-string fallback
                    // only matters for a missing refresh token. A successful response without an
                    // access token stops after turning loading off and emits nothing further.
                    UserSession.instance.saveTokens(it.getData()?.accessToken ?: "", it.getData()?.refreshToken ?: "")
                    uiState.value = VerificationEffect.HideLoadingEffect
                }
            },
            error = { errCode, errMsg ->
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                uiState.value = VerificationEffect.ShowToastEffect(errCode, errMsg)
            }
        )
    }


    /**
     * Passes the ticket and code to loginByCode and stores the tokens on success.
     */
    fun verifyTicketCode(ticket: String,code :String){
        uiState.value = VerificationEffect.ShowLoadingEffect(true)
        requestData(
            request = {
                repository.loginByCode(ticket,code)
            },
            success = {
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                // Tokens are only stored when the response carries an access token
                if (!it.getData()?.accessToken.isNullOrEmpty()) {
                    UserSession.instance.saveTokens(it.getData()?.accessToken ?: "", it.getData()?.refreshToken ?: "")
                    uiState.value = VerificationEffect.HideLoadingEffect
                }
            },
            error = { errCode, errMsg ->
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                uiState.value = VerificationEffect.ShowToastEffect(errCode, errMsg)
            }
        )
    }

    /**
     * Sends the email and code to requestPasswordReset. If the response data or its ticket is
     * null, the success branch emits nothing beyond turning loading off.
     */
    fun verifyEmailCode(email :String, code: String){
        uiState.value = VerificationEffect.ShowLoadingEffect(true)
        requestData(
            request = {
                repository.requestPasswordReset(email,code)
            },
            success = {
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                it.getData()?.ticket?.let { it1 ->  VerificationEffect.GetTicketByCodeEffect(it1) }
                    ?.let { it2 -> uiState.value = it2 }
            },
            error = { errCode, errMsg ->
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                uiState.value = VerificationEffect.ShowToastEffect(errCode, errMsg)
            }
        )
    }

    /**
     * The type string is passed to the repository unchanged. On success, SendCodeSuccessEffect
     * carries the same email that was requested.
     */
    fun sendEmailCode(type :String,email :String){
        uiState.value = VerificationEffect.ShowLoadingEffect(true)
        requestData(
            request = {
                repository.sendEmailCode(type,email)
            },
            success = {
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                uiState.value = VerificationEffect.SendCodeSuccessEffect(email)
            },
            error = { errCode, errMsg ->
                uiState.value = VerificationEffect.ShowLoadingEffect(false)
                uiState.value = VerificationEffect.ShowToastEffect(errCode, errMsg)
            }
        )
    }
}
