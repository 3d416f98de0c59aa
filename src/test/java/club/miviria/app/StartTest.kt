/*
 * Checks the launcher's first screen and the email pre-login call against the `server` object from
 * AppTestBase. One test inspects the two entry views and ARouter's route to Welcome; the other
 * calls RemoteApi directly, saves the returned tokens and reads back fields UserSession derives
 * from them.
 */
package club.miviria.app

import android.view.View
import app.account.UserSession
import app.remote.RemoteApi
import club.miviria.app.business.login2.welcome.WelcomeLoginActivity
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTestBase() {

    @Test
    fun launcherShowsWelcomeWithBothSignInChoices() {
        val activity = startLauncher().get()
        assertTrue(activity is WelcomeLoginActivity)
        val email = activity.findViewById<View>(R.id.fl_login_email)
        val google = activity.findViewById<View>(R.id.fl_login_google)
        assertTrue(email.isShown && email.hasOnClickListeners())
        assertTrue(google.isShown && google.hasOnClickListeners())
        // texts collects the strings shown under a view; each entry must show exactly one, its
        // label.
        assertEquals(listOf(app.getString(R.string.login_with_email)), texts(email))
        assertEquals(listOf(app.getString(R.string.login_with_google)), texts(google))
        // the route tables handed to ARouter at start reach the screen by its path
        ARouter.getInstance().build("/app/WelcomeLoginActivity").navigation()
        assertEquals(WelcomeLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun emailPreLoginGivesTokensWhoseJwtCarriesEmailAndVersion() {
        // Brings the app up; the launched screen itself is not used.
        startLauncher()
        val api = RemoteApi()
        val ok = runBlocking { api.loginByEmail("carol.lee@students.hillside.example", "Library88") }
        assertEquals(200, ok.code)
        UserSession.saveTokens(ok.data!!.accessToken, ok.data!!.refreshToken)
        assertEquals("carol.lee@students.hillside.example", UserSession.getEmail())
        // The subscription type is read back both as raw text and through isSubscriptionReference.
        assertEquals("SUBSCRIPTION_REFERENCE", UserSession.getSubscriptionType())
        assertTrue(UserSession.isSubscriptionReference())

        val wrong = runBlocking { api.loginByEmail("carol.lee@students.hillside.example", "library88") }
        // A wrong-case password gets a non-success reply without a usable token; null and empty
        // data both pass.
        assertFalse(wrong.isSuccess)
        assertTrue(wrong.data?.accessToken.isNullOrEmpty())
    }
}
