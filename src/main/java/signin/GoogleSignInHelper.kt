/*
 * Builds one GoogleSignInOptions that requests an ID token and email, and starts sign-in from an
 * Activity, a launcher or a Fragment. initialize must run before googleSignInOptions is first
 * read, because the lazy options capture serverClientId only once. Every entry point returns null
 * when it starts the sign-in intent. The launcher and Fragment paths first return a cached
 * unexpired account when signOutFirst is true; the Activity path never does.
 */
package signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * 封装 Google Sign-In 逻辑：构建选项、发起登录并返回当前账户。
 */
object GoogleSignInHelper {

    private var serverClientId: String = ""

    /**
     * Callers can pass RC_SIGN_IN_SECONDARY to signInFromActivity to tell results apart.
     */
    const val RC_SIGN_IN = 10001
    const val RC_SIGN_IN_SECONDARY = 10002

    val googleSignInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build()
    }

    /**
     * 设置请求 idToken 时使用的服务端 Client ID。
     */
    fun initialize(serverClientId: String) {
        // Has no effect on the options once they have been built.
        this.serverClientId = serverClientId
    }

    /**
     * 从 Activity 发起登录，结果需在 Activity.onActivityResult 中解析。
     * @param activity 当前 Activity
     * @param signOutFirst 为 false 时在发起登录前先 signOut
     * @param requestCode 传入 startActivityForResult 的 requestCode
     * @return 始终返回 null（登录在回调中完成）
     */
    fun signInFromActivity(
        activity: Activity,
        signOutFirst: Boolean = true,
        requestCode: Int = RC_SIGN_IN
    ): GoogleSignInAccount? {
        val signInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
        // signOut runs only when signOutFirst is false.
        if (!signOutFirst) {
            signInClient.signOut() // 强制显示账户选择
        }
        activity.startActivityForResult(signInClient.signInIntent, requestCode)
        return null
    }

    /**
     * 使用 ActivityResultLauncher 发起登录。
     * @return 若 signOutFirst 为 true 且已有未过期账户则返回该账户并**不**启动 Intent，否则返回 null
     */
    fun signInWithLauncher(
        context: Context,
        signInLauncher: ActivityResultLauncher<Intent>,
        signOutFirst: Boolean = true
    ): GoogleSignInAccount? {
        val lastAccount = GoogleSignIn.getLastSignedInAccount(context)
        // All three conditions must hold to skip the launch. A missing or expired account, or
        // signOutFirst set to false, always launches the intent.
        if (lastAccount != null && !lastAccount.isExpired && signOutFirst) {
            return lastAccount
        }
        val signInClient = GoogleSignIn.getClient(context, googleSignInOptions)
        signInLauncher.launch(signInClient.signInIntent)
        return null
    }

    /**
     * 从 Fragment 发起登录，结果需在 Fragment.onActivityResult 中解析。
     */
    fun signInFromFragment(fragment: Fragment, signOutFirst: Boolean = true): GoogleSignInAccount? {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val lastAccount = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())
        if (lastAccount != null && !lastAccount.isExpired && signOutFirst) {
            return lastAccount
        }
        val signInClient = GoogleSignIn.getClient(fragment.requireContext(), googleSignInOptions)
        // Always uses RC_SIGN_IN, unlike the Activity path.
        fragment.startActivityForResult(signInClient.signInIntent, RC_SIGN_IN)
        return null
    }
}
