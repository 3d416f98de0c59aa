/*
 * Runs a 30-minute countdown that clears the session tokens when it finishes and opens the login
 * screen as a new, cleared task. startTimer restarts the countdown from the full length, but it
 * ignores calls made within 20 seconds of the last restart, so frequent activity keeps pushing the
 * deadline back without rebuilding the timer each time. stopTimer cancels the countdown without
 * logging out.
 */
package app.account

import android.content.Intent
import app.books.util.CountDownHelper
import com.alibaba.android.arouter.launcher.ARouter

object SessionExpiryHandler {
    private var lastCheckTime = 0L
    private val timeoutMs = 1800000L // 30 minutes
    val timer by lazy {
        CountDownHelper()
    }

    fun logoutAndNavigate() {
        UserSession.clearTokens()
        navigateToLogin()
    }

    fun onTick(leftTime: Long) {

    }

    fun navigateToLogin() {
        ARouter.getInstance()
            .build("/app/WelcomeLoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    fun startTimer() {

        if (System.currentTimeMillis() - lastCheckTime < 20000) {
            // 20 seconds
            return
        }
        lastCheckTime = System.currentTimeMillis()

        timer.cancel()
        timer.setMillisInFuture(timeoutMs).setCountDownInterval(1000).setOnTickListener(block = { time -> onTick(time) }).setOnFinishListener {
            logoutAndNavigate()
        }.start()
    }

    fun stopTimer() {
        timer.cancel()
    }
}
