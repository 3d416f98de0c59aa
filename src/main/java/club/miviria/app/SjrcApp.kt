package club.miviria.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.account.SessionExpiryHandler
import app.account.UserSession
import app.books.util.FileDecryptor
import app.books.util.MmkvStore
import app.download.LocalBookCache
import club.miviria.app.net.interceptor.ParameterInterceptor
import club.miviria.app.net.interceptor.TokenExpireInterceptor
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.galranix.network.NetManager
import com.onesignal.OneSignal
import reader.BookRepository
import signin.GoogleSignInHelper

class SjrcApp : Application() {

    companion object AppContextHolder {
        private lateinit var app: Application

        fun getContext(): Context = app

        fun getAppContext(): Context = app

        fun appContext(): Context = app
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
        MmkvStore.initialize(this)
        // The backend's address is a setting: the resource, or the system property that overrides it.
        NetManager.instance.initNet(System.getProperty("miviria.baseUrl") ?: getString(R.string.base_url))
        NetManager.instance.parameterInterceptor = ParameterInterceptor()
        NetManager.instance.tokenInterceptor = TokenExpireInterceptor()
        GoogleSignInHelper.initialize(getString(R.string.google_server_client_id))
        // The push service assigns the device its player id, which MineViewModel binds to the user.
        OneSignal.initWithContext(this)
        initRouter()
        BookRepository.initialize(this)
        LocalBookCache.setFileDecrypter(FileDecryptor())
        registerActivityLifecycleCallbacks(ScreenCallbacks)
    }

    /**
     * Fills each screen's @Autowired fields before its own onCreate code runs, and restarts the
     * idle-logout countdown whenever a screen comes up while someone is signed in.
     */
    private object ScreenCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ARouter.getInstance().inject(activity)
        override fun onActivityResumed(activity: Activity) {
            if (UserSession.hasAccessToken()) SessionExpiryHandler.startTimer()
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * ARouter finds its route tables by scanning dex files, which only an installed APK has; the
     * tables (its own and the app's) are registered before init, as its register plugin does.
     */
    private fun initRouter() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app").forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it")
        }
        ARouter.init(this)
    }
}
