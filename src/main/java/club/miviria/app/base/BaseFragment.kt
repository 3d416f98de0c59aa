/*
 * Gives fragments a shared lifecycle and helpers: onCreateView inflates getLayoutResId, and
 * onViewCreated then calls initViews, initListeners and initData in that order. Navigation builds
 * Intents from the host activity and tags them with its class name. A loading dialog is tracked
 * through loadingView, which is non-null only between showLoading and hide. The loadingShown flag
 * is kept alongside it, and callers may also set that flag directly.
 */
package club.miviria.app.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.KeyboardUtil
import com.galranix.network.NetResponse
import com.galranix.widget.ILoadingView

abstract class BaseFragment : Fragment(), ILoadingView {

    /**
     * Reads activity on first use and keeps that value, so a first call made before attachment
     * keeps returning null.
     */
    private val activityLazy = lazy { activity }
    private var loadingView: ILoadingView? = null
    private var loadingShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun initData()

    /**
     * 跳转
     *
     * @param c 目标类
     */
    open fun navigateTo(c: Class<*>?) {
        // An empty Bundle is passed because navigateToWithExtras requires a non-null one.
        this.navigateToWithExtras(c, Bundle())
    }

    /**
     * 跳转 带参数
     *
     * @param c 目标类
     * @param bundle 跳转参数
     */
    open fun navigateToWithExtras(c: Class<*>?, bundle: Bundle?) {
        val tempIntent = Intent(this.getHostActivity(), c)
        // A null bundle throws here. fromWhere is put after the extras, so it replaces any
        // fromWhere key the bundle carried.
        tempIntent.putExtras(bundle!!)
        tempIntent.putExtra("fromWhere", getHostActivity()?.javaClass?.simpleName)
        startActivity(tempIntent)
    }

    /** 获取宿主 Activity */
    fun getHostActivity(): FragmentActivity? {
        return activityLazy.value
    }

    /** 是否支持懒加载 */
    fun isLazyLoadEnabled(): Boolean {
        return false
    }

    /** 设置隐藏时 */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /** 获取Tag名称 */
    val tagName: String?
        get() = ""

    fun setLoadingState(isLoading: Boolean, code: String) {
    }

    override fun onResume() {
        super.onResume()
        this::class.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initData()
    }

    /** 获取加载状态 */
    fun isLoadingShown(): Boolean = loadingShown

    /** 设置加载状态 */
    fun setLoadingShown(shown: Boolean) {
        loadingShown = shown
    }

    /** 显示加载中 */
    override fun showLoading(msg: String) {
        // Skipped while the fragment is hidden or while a dialog is already held, so repeated
        // calls never stack dialogs and the msg of a later call is dropped.
        if (isHidden) return
        if (loadingView != null) return
        this.loadingView = ILoadingView.LoadingDialog(childFragmentManager).also { it.showLoading(msg) }
        loadingShown = true
    }

    /** 隐藏加载中 */
    override fun hide() {
        // Clearing loadingView lets the next showLoading create a new dialog; when nothing is
        // shown, only the flag changes.
        loadingShown = false
        this.loadingView?.hide()
        this.loadingView = null
    }

    /** 是否竖屏 */
    fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /** 显示软键盘 */
    open fun showSoftInput() {
        // Passes the host's decor view, or null when the fragment has no activity or window.
        KeyboardUtil.showKeyboard(activity?.window?.decorView)
    }

    /**
     * 显示软键盘
     */
    open fun showSoftInputFor(v: View) {
        KeyboardUtil.showKeyboard(v)
    }

    /** 显示软键盘 */
    fun showSoftInputForEditText(editText: EditText?) {
        KeyboardUtil.showKeyboard(editText)
    }

    /** 隐藏软键盘 */
    open fun hideSoftInput() {
        KeyboardUtil.hideKeyboard(activity?.window?.decorView)
    }

    /** 隐藏软键盘 */
    open fun hideSoftInputFor(editText: EditText?) {
        KeyboardUtil.hideKeyboard(editText)
    }

    fun showError(message: String? = null, autoClose: Boolean = true, showType: String? = null, response: NetResponse<Any>? = null) {
    }
}
