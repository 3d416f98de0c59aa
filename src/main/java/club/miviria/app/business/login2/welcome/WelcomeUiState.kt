/*
 * States the welcome view model posts to the activity: a toast, a loading toggle, navigation to
 * main, or a verification-code login with its ticket.
 */
package club.miviria.app.business.login2.welcome

sealed class WelcomeUiState {
    data class ShowToast(val code: Int, val message: String?) : WelcomeUiState()
    data class ShowLoading(val isShow: Boolean) : WelcomeUiState()
    object NavigateMain : WelcomeUiState()
    data class LoginByVerificationCode(val ticket: String) : WelcomeUiState()
}
