/*
 * Lists the UI intents of the home-more view model; its only intent carries a version that becomes
 * the category.
 */
package club.miviria.app.business.home2.homemore

import com.miviria.baseapp.IUiIntent

sealed class HomeMoreIntent : IUiIntent {
    data class SetVersionIntent(val version: String) : HomeMoreIntent() {
        override fun toString(): String = "setAppType(version=$version)"
    }
}
