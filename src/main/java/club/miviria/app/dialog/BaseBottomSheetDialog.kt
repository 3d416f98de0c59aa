/*
 * Provides a bottom sheet dialog that inflates the layout a subclass names and then runs that
 * subclass's view setup, all from inside the constructor. Subclasses attach the shared click
 * handler to their views. Each click through it reaches the registered callback and can then
 * dismiss the dialog.
 */
package club.miviria.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import club.miviria.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.dialog.ClickCallback

abstract class BaseBottomSheetDialog : BottomSheetDialog {
    private var dismissOnClick: Boolean = false
    private var clickListener: ClickCallback? = null
    /**
     * Built as a property so it already exists when the constructor body calls setupView, and
     * subclasses attach this single instance to their views.
     */
    private val clickHandler: View.OnClickListener = View.OnClickListener { handleClick(it) }

    constructor(context: Context) : this(context, R.style.BottomSheetDialog)

    /**
     * The layout is inflated and setupView is run only when getLayoutId returns a positive id, so
     * the default 0 leaves the dialog empty; this runs inside the base constructor, before a
     * subclass's own property initializers.
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        val layoutId = getLayoutId()
        if (layoutId > 0) {
            setContentView(layoutId)
            setupView()
        }
    }

    /**
     * The callback runs before any dismiss, so it still sees the dialog open.
     */
    private fun handleClick(view: View) {
        clickListener?.onClick(view)
        if (dismissOnClick) {
            dismiss()
        }
    }

    open fun getLayoutId(): Int = 0

    open fun setupView() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Set whether to close the dialog after click
     */
    fun setDismissOnClick(dismissOnClick: Boolean) {
        this.dismissOnClick = dismissOnClick
    }

    fun setClickListener(listener: ClickCallback) {
        this.clickListener = listener
    }

    fun getClickHandler(): View.OnClickListener = clickHandler

    /**
     * Calls show only when the dialog is not already showing.
     */
    fun showIfNotShowing() {
        if (isShowing) {
            return
        }
        show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
