/*
 * Hosts a subclass-supplied layout in a plain themed Dialog and shapes that dialog's window before
 * the view is returned. onCreateDialog builds the dialog. onCreateView applies the window layout,
 * inflates the layout, then runs bindViews, initListeners and initData in that order. onDismiss
 * forwards to the single registered listener. Subclasses tune the window through the open getters
 * for padding, width, height, gravity and theme.
 */
package club.miviria.app.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import club.miviria.app.R

abstract class BaseDialogFragment : DialogFragment() {
    var contentView: View? = null
    var dismissListener: OnDismissListener? = null
    /**
     * Resolved once, on the first read of simpleClassName, and cached; javaClass gives the
     * concrete subclass rather than this base class.
     */
    val classNameLazy = lazy { this.javaClass.simpleName }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs first because it reads dialog!!, and DialogFragment has already created the dialog
        // by the time onCreateView is called.
        applyWindowLayout()
        contentView = inflater.inflate(getLayoutResId(), container, false)
        // bindViews runs before initListeners and initData so that both can use the views it
        // looked up in contentView.
        bindViews(contentView)
        initListeners()
        initData()
        return contentView
    }

    abstract fun getLayoutResId(): Int

    abstract fun bindViews(rootView: View?)

    abstract fun initListeners()

    abstract fun initData()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.dismiss()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The padding is applied to the window's decor view, so the empty default Rect sets all four
     * sides to zero; for example, Rect(16, 0, 16, 0) leaves 16 px at the left and right.
     */
    open fun getContentPadding(): Rect {
        return Rect()
    }

    /** 获取简单类名 */
    val simpleClassName: String by classNameLazy

    /** 应用窗口布局 */
    fun applyWindowLayout() {
        val mDialogWindow = dialog!!.window
        val padding = this.getContentPadding()
        val decorView = mDialogWindow?.decorView
        decorView?.setPadding(padding.left, padding.top, padding.right, padding.bottom)

        // 获取窗口属性
        val attributes = mDialogWindow?.attributes

        // 设置gravity
        attributes?.gravity = this.getGravity()

        val h = this.getHeight()
        // The width comes from getWidth, the full display width by default, and the height from
        // getHeight, WRAP_CONTENT by default.
        mDialogWindow?.setLayout(this.getWidth(), h)

        // 设置是否可取消
        dialog?.setCancelable(true)
    }

    /** 默认宽度 */
    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /** 默认高度 */
    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    @get:StyleRes
    open val themeResId: Int
        /** 主题资源ID */
        get() = R.style.base_dialog_style

    /** 默认的Gravity */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /** 是否竖屏 */
    fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /** 关闭监听器 */
    interface OnDismissListener {
        fun dismiss()
    }

    fun setOnDismissListener(onDialogDismiss: OnDismissListener) {
        this.dismissListener = onDialogDismiss
    }
}
