/*
 * Intents the welcome screen sends to its view model; GoogleLogin carries the Google id token.
 */
package club.miviria.app.business.login2.welcome

import com.miviria.baseapp.IUiIntent

sealed class WelcomeIntent : IUiIntent {
    data class GoogleLogin(val ticket: String) : WelcomeIntent()
}
