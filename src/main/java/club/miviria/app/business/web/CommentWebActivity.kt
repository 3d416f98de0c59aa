/*
 * Shows a web page, with a title and a back button, inside a WebView. Launcher.start puts the URL
 * and title into the Intent extras. onCreate reads them back, loads the URL, attaches a
 * UrlInterceptor to the WebView, sets the title and shows the loading state. bindEvents installs
 * the WebViewClient, which ends the loading state when a page finishes and lets the interceptor
 * claim URLs. The on-screen back button and the hardware back key both step back through WebView
 * history first, and the on-screen button closes the activity once there is no history left.
 */
package club.miviria.app.business.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.view.StatusViewLayout
import interceptor.UrlInterceptor
import app.common.StatusBarHelper

class CommentWebActivity : BaseActivity() {

    companion object Launcher {
        const val KEY_URL = "key_url"
        const val KEY_TITLE = "key_title"

        /**
         * onCreate reads the two values back under these same keys, so changing a key here also
         * changes what the activity finds.
         */
        fun start(url: String, title: String, context: Context) {
            val intent = Intent(context, CommentWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putString(KEY_TITLE, title)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Each view is looked up on first access and then cached, so the first use must come after the
     * layout is set.
     */
    private val webView by lazy { findViewById<WebView>(R.id.webview) }
    private val btBack by lazy { findViewById<ImageView>(R.id.bt_back) }
    private val statusView by lazy { findViewById<StatusViewLayout>(R.id.svl) }
    private val content by lazy { findViewById<LinearLayout>(R.id.content) }

    private var currentUrl: String? = ""
    private var urlInterceptor: UrlInterceptor? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_web
    }

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
        // If the URL extra is missing, this is null, no page is loaded and the loading view stays
        // up.
        currentUrl = intent?.getStringExtra(KEY_URL)
        currentUrl?.let { 
            webView.loadUrl(it)
        }
        // 添加拦截器
        urlInterceptor = UrlInterceptor(webView, this)
        // The interceptor is created after loadUrl, so it only takes part through
        // shouldOverrideUrlLoading below.
        urlInterceptor?.attach()
        findViewById<TextView>(R.id.title).text = intent?.getStringExtra(KEY_TITLE)
        statusView.showLoading()
    }

    override fun initData() {}

    override fun initListener() {
        bindEvents()
    }

    /**
     * 绑定事件
     */
    private fun bindEvents() {
        btBack.setOnClickListener {
            // The button is blocked for 350 ms so that rapid taps cannot pop several history
            // entries or call finish twice.
            btBack.isClickable = false
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            btBack.postDelayed({
                btBack.isClickable = true
            }, 350)
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every page load, including back navigation, so the status is
                // reset each time.
                statusView.setLoadStatus(1)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true consumes the URL, and the WebView does not load it. Otherwise the
                // default handling applies.
                return if (urlInterceptor?.interceptUrl(url) == true) true else super.shouldOverrideUrlLoading(view, url)
            }
        }

    }

    override fun onDestroy() {
        // The WebView is detached from its parent before it is destroyed, and both steps happen
        // before the base class tears down.
        content.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key walks WebView history while there is any, and after that it falls through
        // to the default, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
