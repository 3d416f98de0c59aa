/*
 * States posted to the activity: loading toggle, code sent for an email, or error toast.
 */
package club.miviria.app.business.login2.forgotpassword

sealed class ForgotPasswordState {
    data class ShowLoading(val isShow: Boolean) : ForgotPasswordState()
    data class SendCodeSuccess(val email: String) : ForgotPasswordState()
    data class ShowToast(val code: Int, val message: String?) : ForgotPasswordState()
}
