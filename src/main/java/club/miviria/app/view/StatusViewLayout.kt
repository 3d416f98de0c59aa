/*
 * Switches a frame layout between its first child and inflated loading, empty, error and
 * not-logged-in views, each keyed by an integer status code. When inflation finishes, each of
 * these views is paired with its code in a list of entries. setLoadStatus records the requested
 * code and, if it differs from the current one, walks that list: the matching view fades in and
 * every other attached view is hidden. Views that are not yet children are added the first time
 * they are shown.
 */
package club.miviria.app.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.common.hide
import app.common.show
import club.miviria.app.R

class StatusViewLayout : FrameLayout {

    private var contentView: View? = null
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    private var notLoggedView: View? = null

    /**
     * Starts at STATUS_CONTENT, so a first setLoadStatus(STATUS_CONTENT) returns early and leaves
     * the views untouched.
     */
    private var currentStatus: Int = STATUS_CONTENT
    /**
     * Null until setLoadStatus first runs, so isLoading is false until then; unlike currentStatus
     * it is written even when the status is unchanged.
     */
    private var lastStatus: Int? = null

    private var loadingLayoutRes = 0
    private var emptyLayoutRes = 0
    private var errorLayoutRes = 0

    private val statusEntries = mutableListOf<StatusEntry>()

    companion object {
        const val STATUS_LOADING: Int = 0
        const val STATUS_CONTENT: Int = 1
        const val STATUS_EMPTY: Int = 2
        const val STATUS_ERROR: Int = 3
        const val STATUS_NOT_LOGGED: Int = 4

        // Fade-in length in milliseconds, shared by every instance because it lives in the
        // companion object.
        var animationDuration = 400L
    }


    constructor(context: Context) : super(context) {
        initAttributes(context, null)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Without attributes the three layout ids stay 0.
        if (null != attrs) {
            val a: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusViewLayout)
            loadingLayoutRes = a.getResourceId(R.styleable.StatusViewLayout_statusLoadingTips, R.layout.status_loading_view)
            emptyLayoutRes = a.getResourceId(R.styleable.StatusViewLayout_statusEmptyTips, R.layout.status_empty_view)
            errorLayoutRes = a.getResourceId(R.styleable.StatusViewLayout_statusErrorTips, R.layout.status_errer_view)
            a.recycle()
        }
    }

    fun isLoading(): Boolean {
        return lastStatus == STATUS_LOADING
    }

    fun showLoading() {
        // Captures the first child as content if onFinishInflate has not already done so.
        if (contentView == null) {
            contentView = getChildAt(0)
        }
        setLoadStatus(STATUS_LOADING)
    }

    fun getLoadView(): View? {
        if (loadingView == null) {
            loadingView = View.inflate(context, loadingLayoutRes, null)
        }
        loadingView?.findViewById<ProgressBar>(R.id.progressBar)?.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.anima_loading_status))
        return loadingView
    }

    private fun getLoadingView(): View? {
        // Inflated once and reused; the progress bar animation restarts on every call, including
        // the one made from onFinishInflate.
        if (loadingView == null) {
            loadingView = View.inflate(context, loadingLayoutRes, null)
        }
        loadingView?.findViewById<ProgressBar>(R.id.progressBar)?.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.anima_loading_status))
        return loadingView
    }

    fun getEmptyView(): View? {
        if (emptyView == null) {
            emptyView = View.inflate(context, emptyLayoutRes, null)
        }
        return emptyView
    }

    fun setEmptyView(view: View?) {
        emptyView = view
    }

    private fun getErrorView(): View? {
        return errorView
    }

    private fun getNotLoggedView(): View? {
        return notLoggedView
    }

    // Resolves the view for the given load status
    fun getStatusView(@LoadStatusMarker status: Int): View? {
        // Any code outside the four listed, STATUS_ERROR included, resolves to the error view.
        return when (status) {
            STATUS_LOADING -> getLoadingView()
            STATUS_CONTENT -> contentView
            STATUS_EMPTY -> getEmptyView()
            STATUS_NOT_LOGGED -> getNotLoggedView()
            else -> getErrorView()
        }
    }

    fun fadeIn(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(animationDuration).start()
    }

    interface OnLoginListener {
        fun onLogin()
    }


    private var loginListener: OnLoginListener? = null

    fun setOnLoginListener(listener: OnLoginListener?) {
        loginListener = listener
    }

    @LoadStatusMarker
    val currentLoadStatus: Int
        get() = currentStatus


    fun setLoadStatus(@LoadStatusMarker status: Int) {
        // Recorded before the early return so isLoading reflects the last request even when
        // nothing changes. Example: from STATUS_CONTENT, setLoadStatus(STATUS_LOADING) sets both
        // fields to 0 and calls updateViews, while a second identical call only rewrites
        // lastStatus.
        lastStatus = status
        if (currentStatus == status)
            return
        currentStatus = status
        updateViews(currentStatus)
    }

    fun updateViews(@LoadStatusMarker status: Int) {
        // Entries with a null view are skipped in both branches. If the matching view is not yet a
        // child, it is added and marked attached, so later switches call show instead of adding it
        // again. Every other attached entry is hidden, not removed.
        for (entry in statusEntries) {
            if (entry.status == status) {
                entry.view?.let { child ->
                    if (entry.attached) {
                        fadeIn(child)
                        show(child)
                    } else {
                        fadeIn(child)
                        addView(child)
                        entry.attached = true
                    }
                }
            } else {
                entry.view?.let { if (entry.attached) hide(it) }
            }
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // The entry list is built only here, so a layout created in code without inflation has no
        // entries and status changes update no views.
        contentView = getChildAt(0)

        statusEntries.apply {
            add(StatusEntry(STATUS_LOADING, getLoadingView()))
            // Marked attached because the content is already a child of this layout; the other
            // views are added on first display.
            add(StatusEntry(STATUS_CONTENT, contentView, true))

            add(StatusEntry(STATUS_EMPTY, getEmptyView()))
            add(StatusEntry(STATUS_ERROR, getErrorView()))
            add(StatusEntry(STATUS_NOT_LOGGED, getNotLoggedView()))
        }
    }

    interface OnReloadListener {
        fun onReload()
    }

    private var reloadListener: OnReloadListener? = null
    private var unusedCounter = 0

    fun setOnReloadListener(listener: OnReloadListener?) {
        reloadListener = listener
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LoadStatusMarker

    class StatusEntry(
        // Status of View
        var status: Int = 0,
        // View needs to be displayed
        var view: View? = null,
        // This view has been added to the layout
        var attached: Boolean = false
    )

}
