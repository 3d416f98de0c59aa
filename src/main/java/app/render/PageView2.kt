package app.render

import android.graphics.Canvas
import com.zalratec.epic.epub.reflow.page.TextPos
import com.zalratec.epic.epub.reflow.page.entities.TextLine
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import com.zalratec.epic.epub.reflow.page.entities.column.Column

/**
 * 页面视图接口
 * 
 * 定义了阅读器页面视图的基本功能，
 * 包括页面显示、触摸交互、文本选择等。
 */
interface PageView2 {

    /**
     * 设置当前页面
     */
    fun setCurrentPage(textPage: TextPage)

    /**
     * 清除选择状态
     */
    fun clearSelection()

    /**
     * 绘制页面内容
     */
    fun drawPages(canvas: Canvas)

    /**
     * 刷新页面
     */
    fun refreshPages()

    /**
     * 检查触摸点是否在显示范围内
     */
    fun isTouchInPages(x: Float, y: Float): Boolean

    /**
     * 查找触摸点对应的列
     */
    fun findTouchedColumn(
        touchY: Float,
        touchX: Float,
        touched: (pageOffset: Float, position: TextPos, textPage: TextPage, textLine: TextLine, textColumn: Column) -> Unit
    )

    /**
     * 更新选择起始位置
     */
    fun selectStartAt(
        touchY: Float,
        touchX: Float,
        upSelectedStart: (offsetTop: Float, offsetBottom: Float, top: Float) -> Unit
    )

    /**
     * 恢复选择起点
     */
    fun restoreSelectionStart(
        pagePos: Int,
        lineIndex: Int,
        columnIndex: Int,
        upSelectedStart: (offsetTop: Float, offsetBottom: Float, top: Float) -> Unit
    )

    /**
     * 更新选择终止位置
     */
    fun selectEndAt(
        touchY: Float, touchX: Float,
        upSelectedEnd: (offsetBottom: Float, end: Float) -> Unit,
    )

    /**
     * 查找行上触摸的列
     */
    fun findTouchedColumnOnLine(
        touchY: Float, touchX: Float,
        touched: (pageOffset: Float, position: TextPos, textPage: TextPage, textLine: TextLine, textColumn: Column) -> Unit
    )

    /**
     * 恢复选择终点
     */
    fun restoreSelectionEnd(
        pagePos: Int,
        lineIndex: Int,
        columnIndex: Int,
        upSelectedEnd: (offsetBottom: Float, end: Float) -> Unit,
    )

    /**
     * 获取指定相对位置的页面内容
     */
    fun getPage(relativePagePos: Int): TextPage

    /**
     * 获取指定相对位置的页面偏移量
     */
    fun getPageOffset(relativePagePos: Int): Float
}
