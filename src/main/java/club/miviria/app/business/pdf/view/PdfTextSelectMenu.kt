/*
 * Shows a popup menu over selected PDF text, centered horizontally and placed above, at, or below
 * the selection depending on its coordinates. Each call to show turns touch and focus on, passes
 * the optional note to setPopView, measures the content height, then picks a position. The
 * constructor takes a CallBack covering note creation, recoloring, reading and cancelling.
 */
package club.miviria.app.business.pdf.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import club.miviria.app.database.tables.PdfBookNote

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 自定义PopupWindow，PDF中选中文本后弹出的菜单
 */
class PdfTextSelectMenu(private val context: Context, private val callBack: CallBack) : PopupWindow(
    WRAP_CONTENT, WRAP_CONTENT) {

    private var isTouchOutDismiss = true
    private var booknote: PdfBookNote? = null
    private var lineColor = "#EA4C3F"

    /**
     * Starts unfocusable and not dismissed by outside touches; show re-enables both on every call.
     */
    init {
        this.isTouchable = true
        this.isOutsideTouchable = false
        this.isFocusable = false
    }

    fun show(view: View, y: Int, topY: Int, bottomY: Int, note: PdfBookNote? = null) {
        this.isTouchable = true
        this.isOutsideTouchable = true
        // 设置此参数获得焦点，否则无法点击
        this.isFocusable = true
        setPopView(note)
        // 测量 PopWindowView
        this.contentView.measure(0, 0)
        val measuredHeight = contentView.measuredHeight
        // 计算显示x坐标，使PopupWindow居中
        val x = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(214f)) / 2
        // A selection top below 500px leaves room above, so the bottom edge sits at y.
        if (topY > 500) {
            // 向上弹出
            this.showAtLocation(view, Gravity.START or Gravity.TOP, x, y - measuredHeight)
        } else {
            // A selection taller than 500px puts the menu at its top instead of below its bottom.
            if (bottomY - topY > 500) {
                this.showAtLocation(view, Gravity.START or Gravity.TOP, x, topY)
            }else {
                this.showAtLocation(view, Gravity.START or Gravity.TOP, x, bottomY)
            }
        }
    }

    private fun setPopView(note: PdfBookNote?){
    }

    interface CallBack {
        fun updateCacheBooknotes()
        /**
         * 点击创建新笔记
         */
        fun onCreateNote(color:String?)

        /**
         * 点击修改当前笔记颜色
         */
        fun onChangeNoteColor(color: String?)
        fun showReadNoteDialog(note: PdfBookNote)
        fun cancelNote()

    }
}
