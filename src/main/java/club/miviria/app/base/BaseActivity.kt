package club.miviria.app.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.account.LanguageManager
import app.account.SessionExpiryHandler
import app.account.UserSession
import club.miviria.app.R
import com.galranix.widget.ILoadingView

/**
 * onCreate sets getLayoutId as the content, then runs initView, initListener, initData and
 * observeLiveData in that order.
 */
abstract class BaseActivity : AppCompatActivity(), ILoadingView {

    private var loadingView: ILoadingView? = null

    /** Each screen is created in the language chosen on the Mine tab (LanguageManager). */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.wrapContext(newBase))
    }

    /** A touch or key while signed in restarts the idle-logout countdown, as a screen coming up does. */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (UserSession.hasAccessToken()) SessionExpiryHandler.startTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initListener()
        initData()
        observeLiveData()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    open fun observeLiveData() {}

    fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /** The title of the layout's title bar (layout_title_bar); its back arrow closes the screen. */
    fun setPageTitle(title: String?) {
        findViewById<TextView>(R.id.title)?.text = title
        findViewById<View>(R.id.bt_back)?.setOnClickListener { finish() }
    }

    /** Only one loading view shows at a time; a second call while it shows is ignored. */
    override fun showLoading(msg: String) {
        if (loadingView != null) return
        loadingView = ILoadingView.LoadingDialog(supportFragmentManager).also { it.showLoading(msg) }
    }

    override fun hide() {
        loadingView?.hide()
        loadingView = null
    }
}
