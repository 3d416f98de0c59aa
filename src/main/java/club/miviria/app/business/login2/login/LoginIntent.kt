/*
 * Defines the single user intent this login screen sends: email login.
 */
package club.miviria.app.business.login2.login

import com.miviria.baseapp.IUiIntent

sealed class LoginIntent: IUiIntent {
    data class EmailLogin(val email: String, val password: String) : LoginIntent()
}
