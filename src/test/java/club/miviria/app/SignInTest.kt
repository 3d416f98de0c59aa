/*
 * Drives the sign-in screens under Robolectric, starting each flow from the launcher and checking
 * outcomes against the `server` object, which hands out mailed codes, holds passwords and can
 * expire or revoke tokens on demand. logIn and verify record the toast count before acting, then
 * poll with waitUntil until the screen finishes or a new toast appears, so lastToast and
 * isFinishing tell success from refusal. next turns the app's most recent start into a live
 * activity, so each step must consume the start it expects, in order. assertWentToMain is the
 * shared end state of every successful path.
 */
package club.miviria.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.account.SessionExpiryHandler
import app.account.UserSession
import app.ui.dialog.CommonTipDialog
import club.miviria.app.business.login2.login.LoginActivity
import club.miviria.app.business.login2.newpassword.CreateNewPasswordActivity
import club.miviria.app.business.login2.verification.VerificationCodeActivity
import club.miviria.app.business.login2.welcome.WelcomeLoginActivity
import club.miviria.app.net.await
import club.miviria.app.net.repo.HttpRepo
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signing in by password, mailed code and Google, resetting a forgotten password and the session's expiry, from the launcher, against the backend stand-in. */
class SignInTest : AppTestBase() {
    /**
     * Paired with "Reading2024", this address gets tokens straight from the login screen; the same
     * password with a lower-case first letter is refused.
     */
    private val alice = "alice.chan@students.harbourview.example"
    /**
     * A correct password for this address finishes the login screen without saving tokens and
     * opens the code screen; only a verified mailed code signs it in, and Google sign-in as this
     * address takes the same detour.
     */
    private val ben = "ben.wong@harbourview.example"

    /** Signed in and on the main screen: the tokens are saved, the sign-in screen closes and Main is started. */
    private fun assertWentToMain(screen: Activity) {
        // Checked first: the tokens must already be saved by the time the screen has finished.
        assertTrue(UserSession.hasAccessToken())
        assertTrue(screen.isFinishing)
        // Main may be started from a posted callback after the screen finishes, so this polls;
        // peeking leaves the intent queued for the next line.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Reading nextStartedActivity takes the intent off the queue, so a later next() in the
        // same test only sees starts made after this point.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The screen the app started last, created and shown as the system would. */
    private fun next(): Activity {
        // Consumes the start; calling this twice with no new start in between fails with "no
        // screen was started".
        val intent = shadowOf(app).nextStartedActivity ?: error("no screen was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs the lifecycle through resume and makes the window visible, so views are
        // laid out and taps reach their listeners.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * performClick runs the listener at once, but network work it starts finishes later, which is
     * why callers follow taps with waitUntil.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the tv_content text of the toast's custom layout; the `!!` fails when the latest toast
     * has no custom view.
     */
    private fun lastToast(): String =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.galranix.R.id.tv_content).text.toString()

    /**
     * The launcher opens the welcome screen, whose email entry starts the login screen; the
     * assertion fails the test if anything else was started.
     */
    private fun openLogin(): Activity {
        startLauncher().get().tap(R.id.fl_login_email)
        return next().also { assertTrue(it is LoginActivity) }
    }

    /** Signs in with email and password on the login screen; returns the screen once it has finished or shown an error. */
    private fun logIn(email: String, password: String, login: Activity = openLogin()): Activity {
        // Counting before acting keeps a toast left over from an earlier attempt on the same
        // screen from ending the wait early.
        val toasts = ShadowToast.shownToastCount()
        login.type(R.id.edt_email, email)
        login.type(R.id.edt_password, password)
        login.tap(R.id.tv_login)
        // Finishing covers both success and the hand-off to the code screen, so callers check the
        // tokens to tell them apart.
        waitUntil { login.isFinishing || ShadowToast.shownToastCount() > toasts }
        return login
    }

    /** Enters a code on the code screen and waits for its answer. */
    private fun verify(screen: Activity, code: String) {
        val toasts = ShadowToast.shownToastCount()
        screen.type(R.id.edt_code, code)
        // Typing a code must enable the verify button; a tap on a disabled button would do nothing
        // and the wait would time out.
        assertTrue(screen.findViewById<View>(R.id.tv_verify).isEnabled)
        screen.tap(R.id.tv_verify)
        waitUntil { screen.isFinishing || ShadowToast.shownToastCount() > toasts }
    }

    @Test
    fun emailAndPasswordSignIn() {
        // "reading2024" differs from the accepted "Reading2024" only in its first letter, so the
        // password check is case-sensitive.
        val refused = logIn(alice, "reading2024")
        assertFalse(refused.isFinishing)
        assertEquals("Incorrect email or password", lastToast())
        assertFalse(UserSession.hasAccessToken())

        // Retries on the refused screen itself; passing it skips openLogin, so no second login
        // screen is started.
        val login = logIn(alice, "Reading2024", refused)
        assertWentToMain(login)
        assertEquals(alice, UserSession.getEmail())
    }

    @Test
    fun mailedCodeSignInWithWrongCodeAndResend() {
        val login = logIn(ben, "Books4Ben")
        // Finishing without tokens is the detour to the code screen, which next() then picks up.
        assertTrue(login.isFinishing)
        assertFalse(UserSession.hasAccessToken())
        val codeScreen = next()
        assertTrue(codeScreen is VerificationCodeActivity)
        assertEquals(ben, codeScreen.text(R.id.tv_email_tip))
        // Kept so the test can show below that resending replaces it.
        val first = server.lastCodeFor(ben)

        // Chooses a code that cannot match: "111111" if the mailed one is "000000", otherwise
        // "000000".
        verify(codeScreen, if (first == "000000") "111111" else "000000")
        assertEquals("The verification code is incorrect or has expired", lastToast())
        assertFalse(codeScreen.isFinishing || UserSession.hasAccessToken())

        val resend = codeScreen.findViewById<TextView>(R.id.tv_resend)
        assertFalse(resend.isEnabled)
        // Advancing the main looper by 60 s runs out the resend countdown, which enables the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(resend.isEnabled)
        resend.performClick()
        waitUntil { lastToast() == "Verification code sent" }
        assertFalse(resend.isEnabled)
        // The countdown restarts right after a resend and the label shows the seconds left, 59 at
        // first.
        assertEquals("Resend in 59s", resend.text.toString())
        val second = server.lastCodeFor(ben)

        // If the server issued a fresh code, the first one must now be refused; if the same code
        // came back, only the second verify runs.
        if (second != first) {
            verify(codeScreen, first)
            assertFalse(UserSession.hasAccessToken())
        }
        verify(codeScreen, second)
        assertWentToMain(codeScreen)
        assertEquals(ben, UserSession.getEmail())
    }

    /** Welcome's Google choice; the sign-in service's stand-in answers with the account its setting names. */
    private fun googleSignIn(): Activity {
        val welcome = startLauncher().get()
        welcome.tap(R.id.fl_login_google)
        val signIn = shadowOf(welcome).nextStartedActivityForResult
        // The welcome screen asks for this request code, and the result below is delivered under
        // it.
        assertEquals(10001, signIn.requestCode)
        // The same start also lands in the app-wide queue; this read consumes it so a later next()
        // does not return the sign-in intent.
        assertEquals(signIn.intent, shadowOf(app).nextStartedActivity)
        // An empty RESULT_OK intent is enough: the account comes from the stub.google.* system
        // properties, or from the default when they are unset.
        shadowOf(welcome).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        // Any toast counts because none has been shown earlier in the test, so a refusal ends the
        // wait as well as success does.
        waitUntil { welcome.isFinishing || ShadowToast.shownToastCount() > 0 }
        return welcome
    }

    @Test
    fun googleSignIn_standInAccount() {
        assertWentToMain(googleSignIn())
        assertEquals(alice, UserSession.getEmail())
    }

    @Test
    fun googleSignIn_accountThatNeedsTheMailedCode() {
        // These properties make the sign-in answer as the address that needs a mailed code;
        // clearing them in finally keeps later tests on the default account.
        System.setProperty("stub.google.email", ben)
        System.setProperty("stub.google.idToken", "stub-google-id-token-ben")
        try {
            // Welcome still finishes, on the way to the code screen, with no tokens saved yet.
            assertTrue(googleSignIn().isFinishing)
        } finally {
            System.clearProperty("stub.google.email")
            System.clearProperty("stub.google.idToken")
        }
        assertFalse(UserSession.hasAccessToken())
        val codeScreen = next()
        verify(codeScreen, server.lastCodeFor(ben))
        assertWentToMain(codeScreen)
        assertEquals(ben, UserSession.getEmail())
    }

    @Test
    fun forgottenPasswordReset_thenSignInWithTheNewOne() {
        val david = "david.ho@hillside.example"
        openLogin().tap(R.id.tv_forgot_password)
        val forgot = next()
        forgot.type(R.id.edt_email, david)
        forgot.tap(R.id.tv_confirm)
        // Only finishing ends this wait, so a refused address would make waitUntil time out
        // instead of returning.
        waitUntil { forgot.isFinishing }

        val codeScreen = next()
        assertEquals(david, codeScreen.text(R.id.tv_email_tip))
        verify(codeScreen, server.lastCodeFor(david))
        // In the reset flow, verifying the code opens the create-password screen rather than
        // signing in, so no tokens exist yet.
        assertTrue(codeScreen.isFinishing)
        assertFalse(UserSession.hasAccessToken())

        val create = next()
        assertTrue(create is CreateNewPasswordActivity)
        // Each rule view's enabled state marks whether the typed password meets that rule.
        val rules = listOf(R.id.tv_rule1, R.id.tv_rule2, R.id.tv_rule3).map { create.findViewById<View>(it) }
        create.type(R.id.edt_password, "abc")
        // "abc" meets only the third rule, and the create button stays disabled until all three
        // are met, as they are for "Shelves2025" below.
        assertEquals(listOf(false, false, true), rules.map { it.isEnabled })
        assertFalse(create.findViewById<View>(R.id.tv_create).isEnabled)
        create.type(R.id.edt_password, "Shelves2025")
        assertEquals(listOf(true, true, true), rules.map { it.isEnabled })
        create.type(R.id.edt_confirm_password, "Shelves2024")
        create.tap(R.id.tv_create)
        // A mismatch is caught on the screen itself: the error is set on the confirm field at once
        // and the server still holds the old password, "Refer3nce".
        assertEquals("Passwords do not match", create.findViewById<TextInputLayout>(R.id.input_layout_confirm_password).error)
        assertEquals("Refer3nce", server.passwordOf(david))

        create.type(R.id.edt_confirm_password, "Shelves2025")
        create.tap(R.id.tv_create)
        // The new password is saved on the server before the success dialog appears; tapping its
        // OK finishes the screen and starts the login screen.
        waitUntil { ShadowDialog.getLatestDialog() is CommonTipDialog }
        assertEquals("Shelves2025", server.passwordOf(david))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(create.isFinishing)

        val login = next()
        assertTrue(login is LoginActivity)
        // Signs in on that started login screen with the new password, which proves the change end
        // to end.
        assertWentToMain(logIn(david, "Shelves2025", login))
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestReplayed() {
        assertWentToMain(logIn(alice, "Reading2024"))
        val before = UserSession.getAccessToken()
        // After this the server refuses the saved access token, while the refresh token still
        // works.
        server.expireAccessTokens()

        // Called directly, without any screen: the client refreshes inside the call and replays
        // the request, so the caller sees 200 and the user's data.
        val detail = runBlocking { HttpRepo.mainService().getUserInfo().await() }
        assertEquals(200, detail!!.code)
        assertEquals(alice, detail.data!!.email)
        // A changed access token shows that the refreshed token was stored in UserSession.
        assertNotEquals(before, UserSession.getAccessToken())
    }

    @Test
    fun refusedRefreshReturnsToWelcome() {
        assertWentToMain(logIn(alice, "Reading2024"))
        // Revoking the sessions makes the refresh itself fail as well.
        server.revokeSessions(alice)

        val detail = runBlocking { HttpRepo.mainService().getUserInfo().await() }
        // The refused refresh's code, 10117, reaches the caller instead of an exception.
        assertEquals(10117, detail!!.code)
        // The sign-out, the toast and the return to Welcome run in work posted to the main looper,
        // so the looper is drained before checking them.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserSession.hasAccessToken())
        assertEquals("Your session has ended, please sign in again", lastToast())
        assertEquals(WelcomeLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun idleSessionEndsAfterThirtyMinutes() {
        assertWentToMain(logIn(alice, "Reading2024"))
        // the countdown restarts at most every 20 s of wall time; earlier tests may have started it
        val lastStart = SessionExpiryHandler::class.java.getDeclaredField("lastCheckTime").apply { isAccessible = true }
        // setLong with a null receiver writes the static field; zero puts the last start far
        // enough back that the next check restarts the countdown.
        lastStart.setLong(null, 0)
        val screen = startLauncher().get()
        // 29 minutes is one short of the 30-minute limit, so the session must survive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29))
        assertTrue(UserSession.hasAccessToken())
        // a touch (past the 20 s guard) restarts the 30 minutes
        lastStart.setLong(null, 0)
        val t = SystemClock.uptimeMillis()
        // A down event on the screen restarts the countdown from this moment.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // 58 minutes have passed since the first start but only 29 since the touch, so the session
        // must still be alive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29))
        assertTrue(UserSession.hasAccessToken())
        // One more minute makes 30 since the touch: the tokens are cleared and Welcome is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(UserSession.hasAccessToken())
        assertEquals(WelcomeLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
