/*
 * Carries the ticket and new password that the view model passes to resetPassword.
 */
package club.miviria.app.business.login2.newpassword

import com.miviria.baseapp.IUiIntent

sealed class NewPasswordIntent : IUiIntent {
	data class ResetNewPassword(val ticket: String, val newPassword: String) : NewPasswordIntent()
}
