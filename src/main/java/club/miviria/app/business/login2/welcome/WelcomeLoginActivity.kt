/*
 * Runs the welcome screen, which offers email or Google sign-in. Tapping email opens the login
 * screen; a Google sign-in produces an id token that goes to WelcomeViewModel as a GoogleLogin
 * intent. The view model answers through uiState, and initObserve turns each state into a toast,
 * the loading indicator, the main screen or the verification-code screen. Google results that
 * arrive in onActivityResult follow the same token path. onStart skips the screen once UserSession
 * already holds an access token.
 */
package club.miviria.app.business.login2.welcome

import app.account.UserSession
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import signin.GoogleSignInHelper
import app.ui.ToastHelper

@Route(path = "/app/WelcomeLoginActivity")
class WelcomeLoginActivity : CommonBaseActivity(R.layout.activity_welcome) {

    private val viewModel: WelcomeViewModel by viewModels()

    override fun initView() {

        // The translucent status flag is only set on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.initView()

        flLoginEmail.setOnClickListener() {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
        }

        flLoginGoogle.setOnClickListener { signInGoogle(false) }
    }

    /**
     * Loading is shown first. The view model is only reached when the helper returns an account
     * with a non-null id token; otherwise this method does nothing more and loading stays visible.
     */
    private fun signInGoogle(loginLinkAccount: Boolean) {
        showLoading()
        val account = GoogleSignInHelper.signInFromActivity(this, loginLinkAccount);
        account?.idToken?.run {
            loginWithGoogleToken(this);
        }
    }

    /**
     * CLEAR_TOP plus finish keeps this screen off the back stack, so Back from main does not
     * return here.
     */
    private fun goToMain() {
        ARouter.getInstance().build("/app/MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
        finish()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so a saved access token, including one just stored by the view
        // model, sends the user straight to main.
        if (UserSession.instance.hasAccessToken()) {
            goToMain()
        }
    }

    private fun loginWithGoogleToken(ticket: String) {
        viewModel.sendIntent(WelcomeIntent.GoogleLogin(ticket))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google sign-in request code is handled here; other results only reach the
        // superclass.
        if (requestCode == GoogleSignInHelper.RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException on failure. A success without an id token does
                // nothing, so loading stays shown.
                val account = task.getResult(ApiException::class.java)
                account.idToken?.let { ticket ->
                    loginWithGoogleToken(ticket)
                }
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                e.printStackTrace()
                // Loading is hidden before the status switch, so every failure branch clears it,
                // including the silent return.
                dismissLoading()

                when (e.statusCode) {
                    // This status returns without a toast; any status not listed shows its raw
                    // code.
                    12501 -> { return }
                    12500 ->{ ToastHelper.instance.showErrorToast( getString(R.string.google_login_not_support)) }
                    CommonStatusCodes.NETWORK_ERROR ->{
                        ToastHelper.instance.showErrorToast( getString(R.string.network_error))
                    }
                    else -> { ToastHelper.instance.showErrorToast("Error Code:${e.statusCode}") }
                }
            }
        }
    }

    /**
     * These views are looked up on first access in initView, so the layout must already be
     * inflated by then.
     */
    private val flLoginEmail: FrameLayout by lazy { findViewById(R.id.fl_login_email) }
    private val flLoginGoogle: FrameLayout by lazy { findViewById(R.id.fl_login_google) }

    override fun initObserve() {
        super.initObserve()
        // The when covers every subtype of the sealed WelcomeUiState, and each state maps to one
        // UI reaction.
        viewModel.uiState.observe(this) {
            when(it) {
                is WelcomeUiState.ShowToast -> showToast(it.code, it.message)
                is WelcomeUiState.ShowLoading -> showLoading(it.isShow)
                is WelcomeUiState.NavigateMain -> goToMain()
                is WelcomeUiState.LoginByVerificationCode -> {
                    // Passes the verification ticket to the code screen and finishes this one.
                    ARouter.getInstance().build("/app/VerificationCodeActivity")
                        .withString("key_login_ticket", it.ticket)
                        .withInt("key_code_send_type", 2).navigation()
                    finish()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The notification permission is requested at runtime only from TIRAMISU on, and only when
        // notifications are currently disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.areNotificationsEnabled()) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1234)
            }
        }
    }
}
