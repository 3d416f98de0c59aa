package club.miviria.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.account.UserSession
import club.miviria.app.business.book.ReadActivity
import club.miviria.app.view.SwipeLeftView
import app.remote.RemoteApi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.security.Security
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.StubServer

/**
 * Starts the backend stand-in on a free loopback port and points the app at it before the app
 * is created; helpers to start screens and to wait on work that crosses threads.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer(0).start()
            // Android's platform knows AES/CBC/PKCS7Padding (the book files' cipher); the host JVM needs BouncyCastle for it
            if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
            System.setProperty("miviria.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    /** Each test starts signed out, and ARouter (initialised once per JVM) starts screens from this test's app. */
    @Before
    fun freshSession() {
        UserSession.clearTokens()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    }

    val app: SjrcApp get() = RuntimeEnvironment.getApplication() as SjrcApp

    /** The activity the manifest names as the launcher, started as the launcher starts it. */
    fun startLauncher(): ActivityController<Activity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent.setClassName(app, info.name)).setup()
    }

    /** Signs in through the app's own login call, as the login screens do (a screen must be started). */
    fun signIn(email: String, password: String) {
        val result = runBlocking { RemoteApi().loginByEmail(email, password) }
        check(result.isSuccess) { "sign-in refused: ${result.code} ${result.message}" }
        UserSession.saveTokens(result.data!!.accessToken, result.data!!.refreshToken)
    }

    /** The texts a view shows, in layout order. */
    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).filter { v.getChildAt(it).isShown }.flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { v.isShown && it.isNotEmpty() })

    /** The screen a navigation asked for (ARouter starts it from its own thread). */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /** The reading gate: waits for the book to be ready, closes the first-time guide, swipes left. */
    fun swipeThroughGate(gate: ReadActivity) {
        val swipe = gate.findViewById<SwipeLeftView>(R.id.view_swipe_left)
        waitUntil { swipe.isShown || gate.isFinishing }
        if (gate.findViewById<View>(R.id.ll_guide).isShown) gate.findViewById<View>(R.id.tv_guide_center_close).performClick()
        if (!gate.isFinishing) {
            val t = SystemClock.uptimeMillis()
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400f, 100f, 0))
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 100f, 0))
        }
    }

    /** Runs the main looper until condition holds, for work on other threads (network, server). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
