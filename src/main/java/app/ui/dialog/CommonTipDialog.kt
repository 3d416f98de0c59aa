/*
 * Tip dialog with a title, content and two buttons. Both buttons share BaseDialog's click
 * listener, so a ClickCallback tells them apart by the view it receives, and any click closes the
 * dialog. Texts and colors are set after construction, once initViews has resolved the views.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import club.miviria.app.R

class CommonTipDialog(context: Context) : BaseDialog(context) {
    lateinit var tvOk: TextView
    lateinit var tvCancel: TextView
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView

    override fun initViews() {
        super.initViews()
        tvOk = findViewById(R.id.tv_ok)
        tvCancel = findViewById(R.id.tv_cancel)
        tvTitle = findViewById(R.id.tv_title)
        // This id comes from a different R class than the others, yet it must still match a view
        // in dialog_common_tip, or the non-null assignment fails.
        tvContent = findViewById(com.galranix.R.id.tv_content)
        tvOk.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common_tip
    }

    /**
     * A null text keeps the old label, but a null or empty text hides that button;
     * setButtonTexts("OK") shows only the OK button.
     */
    fun setButtonTexts(okText: String? = null, cancelText: String? = null) {
        okText?.let {
            tvOk.text = it
        }
        cancelText?.let {
            tvCancel.text = it
        }
        // Visibility is recomputed on every call, so calling with no arguments hides both buttons.
        tvOk.visibility = if (okText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvCancel.visibility = if (cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Cancel comes first here, the reverse of the order in setButtonTexts.
     */
    fun setButtonColors(cancelColor: Int, okColor: Int) {
        tvCancel.setTextColor(cancelColor)
        tvOk.setTextColor(okColor)
    }

    /**
     * Both arguments are string resource ids, resolved by TextView.setText.
     */
    fun setTitleAndContentRes(titleId: Int, contentId: Int) {
        tvTitle.setText(titleId)
        tvContent.setText(contentId)
    }

    fun setTitleAndContent(title: String, content: String) {
        tvTitle.text = title
        tvContent.text = content
    }
}
