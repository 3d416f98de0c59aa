/*
 * Defines the only intent the forgot-password view model acts on.
 */
package club.miviria.app.business.login2.forgotpassword

import com.miviria.baseapp.IUiIntent

sealed class ForgotPasswordIntent : IUiIntent {
    data class SendCode(val email: String) : ForgotPasswordIntent()
}
