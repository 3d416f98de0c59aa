/*
 * Draws reflowed pages in a vertical layout onto an Android Canvas, where a line's position maps
 * to x as visibleWidth minus the line coordinate and a column's start and end map to y. drawPages
 * walks the current page and, when ready, up to two following pages; each line goes through
 * drawLineWithOffset, which calls drawTextColumns (text, selection, highlight, images, reviews)
 * and optionally drawUnderline. Touch lookups scan the same pages with the same mirrored axis, and
 * selectStartAt and selectEndAt move the inherited startPos and endPos so the start never passes
 * the end. The inherited isSelected and isVisible flags are set while images load or the cache
 * grows, and are cleared only on the path through drawPages that reaches its last step.
 */
package app.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils

import ef.AppSession
import app.style.hidesUnderline
import hf.AppLog
import sg.AppEnvironment
import app.util5.DensityUtils
import app.util5.StringSplitter
import app.util5.textHeight

import com.zalratec.epic.epub.reflow.config.ReadBookConfig
import com.zalratec.epic.epub.reflow.page.TextPos
import com.zalratec.epic.epub.reflow.page.entities.TextLine
import com.zalratec.epic.epub.reflow.page.entities.TextPage
import com.zalratec.epic.epub.reflow.page.entities.column.Column
import com.zalratec.epic.epub.reflow.page.entities.column.ImageColumn
import com.zalratec.epic.epub.reflow.page.entities.column.ReviewColumn
import com.zalratec.epic.epub.reflow.page.entities.column.TextColumn
import com.zalratec.epic.epub.reflow.page.provider.ImageProvider

/**
 * 可选择文本的页面渲染器
 * 
 * 实现了：
 * - 文本列渲染：分别绘制普通文本、搜索结果、用户选中内容
 * - 图片列渲染：支持缩放适配、缓存扩容
 * - 评论列渲染：交由评论列自行绘制
 * - 触摸交互：实现选择起点、终点的定位和更新
 * - 辅助功能：下划线绘制
 */
class SelectablePageRenderer(listener: ReaderCallback) : PageRenderer(listener) {

    /**
     * 绘制一行中的各列
     * 
     * 根据列类型和状态应用不同样式：
     * - 普通文本：使用默认文本画笔
     * - 搜索结果：蓝色文本
     * - 用户选中：选择画笔绘制背景
     * - 书籍高亮：高亮背景（可使用列自带颜色）
     * - 标题行：使用标题画笔
     * 
     * 数字、西文和标点旋转 90 度绘制；图片列和评论列分别交由对应方法绘制
     */
    private fun drawTextColumns(
        canvas: Canvas, page: TextPage, line: TextLine,
        lineTop: Float, lineBase: Float, lineBottom: Float
    ) {
        // 根据行类型选择画笔（标题用标题画笔，正文用正文画笔）
        val paint = if (line.isTitle) AppEnvironment.titlePaint() else AppEnvironment.contentPaint()
        // Read once per line; each text column resets the shared paint to this colour because a
        // search-result column before it may have left the paint blue.
        val textColorC = ReadBookConfig.textColor
        for (column in line.columns) {
            when (column) {
                is TextColumn -> {
                    paint.color = textColorC
                    // 搜索结果用蓝色标识
                    if (column.isSearchResult) {
                        paint.color = Color.BLUE
                    }
                    // 用户手动选择文本
                    if (column.selected) {
                        // Selection box spans x from the line-top edge to the line-bottom edge,
                        // both mirrored and shifted by half the text height plus 6dp. Example:
                        // visibleWidth 1000, lineTop 100, lineBottom 140, text height 40 gives x
                        // from 920 to 880 (each plus 6dp), with y from column.start to column.end.
                        canvas.drawRect(
                            AppEnvironment.visibleWidth() - lineTop + paint.textHeight() / 2f + DensityUtils.dpToPx(6),
                            column.start,
                            AppEnvironment.visibleWidth() - lineBottom + paint.textHeight() / 2f + DensityUtils.dpToPx(6),
                            column.end,
                            selectionPaint
                        )
                    }
                    // 书籍高亮标注
                    else if (column.lineSelected) {
                        // Starts from the default highlight colour and then tries the column's own
                        // colour string; Color.parseColor throws on an unparsable string, so the
                        // catch falls back to the default.
                        highlightPaint.color = highlightColor
                        try {
                            column.lineColor?.let {
                                highlightPaint.color = Color.parseColor(it)
                            }
                        } catch (e: Exception) {
                            highlightPaint.color = highlightColor
                        }

                        // Same x span as the selection box, but shifted 7dp further along the
                        // column axis.
                        canvas.drawRect(
                            AppEnvironment.visibleWidth() - lineTop + paint.textHeight() / 2f + DensityUtils.dpToPx(6),
                            column.start + DensityUtils.dpToPx(7),
                            AppEnvironment.visibleWidth() - lineBottom + paint.textHeight() / 2f + DensityUtils.dpToPx(6),
                            column.end + DensityUtils.dpToPx(7),
                            highlightPaint
                        )
                    }
                    // 数字、西文和标点旋转 90 度绘制
                    if (TextUtils.isDigitsOnly(column.charData)
                        || StringSplitter.isLatin(column.charData)
                        || PunctuationMatcher.isPunctuation(column.charData)
                    ) {
                        // Digits, Latin text and punctuation are drawn sideways by rotating the
                        // canvas 90 degrees about a pivot at the glyph's position, drawing with
                        // fixed pixel nudges, then rotating back.
                        canvas.rotate(
                            90f,
                            AppEnvironment.visibleWidth() - lineBase + paint.textHeight() / 2f,
                            column.start - (paint.textHeight() / 2f)
                        )
                        canvas.drawText(
                            column.charData,
                            AppEnvironment.visibleWidth() - lineBase + paint.textHeight() / 2f + 30,
                            column.start - (paint.textHeight() / 2f) - 10,
                            paint,
                        )
                        // The inverse rotation must use exactly the same pivot, otherwise the
                        // canvas transform stays skewed for every later column and line.
                        canvas.rotate(
                            -90f,
                            AppEnvironment.visibleWidth() - lineBase + paint.textHeight() / 2f,
                            column.start - (paint.textHeight() / 2f)
                        )
                    } else {
                        // Upright glyphs are drawn without rotation, at the mirrored baseline x
                        // and column start y with fixed pixel nudges.
                        canvas.drawText(
                            column.charData,
                            AppEnvironment.visibleWidth() - lineBase + paint.textHeight() / 2f + 5f,
                            column.start + paint.textHeight() / 2f + 15,
                            paint,
                        )
                    }
                }
                is ImageColumn -> drawImageColumn(canvas, page, line, column, lineTop, lineBottom)
                is ReviewColumn -> column.drawToCanvas(canvas, lineBase, paint.textSize)
            }
        }
    }

    /**
     * 绘制图片内容列
     * 
     * 功能特性：
     * - 缓存管理：图片未缓存且缓存已满时扩增缓存
     * - 自适应缩放：根据列空间和图片比例调整显示尺寸
     */
    private fun drawImageColumn(
        canvas: Canvas,
        page: TextPage,
        line: TextLine,
        column: ImageColumn,
        lineTop: Float,
        lineBottom: Float
    ) {
        // 获取当前书籍
        val book = AppSession.currentBook ?: return
        // 检查图片是否在可视区域内
        var viewVisible = true
        // A line is treated as off-screen when its top lies at or past viewHeight, or when both
        // its top and bottom lie at or above zero.
        if (lineTop > 0 && lineTop >= viewHeight) {
            viewVisible = false
        } else if (lineTop < 0 && lineBottom <= 0) {
            viewVisible = false
        }
        // 跳过不可见的图片渲染
        if (isSelected && !viewVisible) {
            // Image rendering is skipped for off-screen lines only while the inherited isSelected
            // flag is set.
            return
        }

        // 检查是否需要调整图片缓存
        if (isSelected && !isVisible) {
            // 缓存已满且图片未缓存时，扩大图片缓存
            if (ImageProvider.isCacheFull() && !ImageProvider.isCached(book, column.src)) {
                // When the cache is full and this image is not cached, the cache limit grows by
                // cacheSize, for example 50MB plus 10MB becomes 60MB, but only while the result
                // stays below memoryLimit.
                val imageCache = ImageProvider.bitmapLruCache
                val imageMemory = imageCache.maxSize() + cacheSize
                // 不超过内存上限才扩增
                if (imageMemory < memoryLimit) {
                    imageCache.resize(imageMemory)
                    AppLog.log(
                        "图片缓存不够大，自动扩增至${
                            imageMemory / 1024 / 1024
                        }MB。"
                    )
                    // Marks that the cache has grown, so later images in the same pass skip this
                    // block until drawPages clears the flag.
                    isVisible = true
                }
                // Returns whether or not the cache was resized, so the image is not drawn in this
                // pass.
                return // 本轮不继续绘制，等待下轮重绘
            }
        }
        val imageHeight = lineBottom - lineTop
        // Requests the image at the column length and line height; the trailing lambda, when
        // ImageProvider invokes it, sets isSelected only if the line was visible.
        var bitmap = ImageProvider.getImage(
            book,
            column.src,
            (column.end - column.start).toInt(),
            imageHeight.toInt()
        ) {
            if (!isSelected && viewVisible) {
                isSelected = true
            }
        }
        // No bitmap yet means nothing is drawn for this column.
        if (bitmap == null) {
            return
        }
        // 适应列宽
        val horizontal: RectF
        // 整行图片：超出可见高度时只绘制可见部分并按比例收窄
        if (line.isImage) {
            val columnWidth = column.end - column.start
            val left: Float
            val right: Float
            val bottom: Float
            // An image taller than the visible height is narrowed to the visible part and centred.
            // Example: columnWidth 600, imageHeight 2000, visibleHeight 1600, lineTop 0 gives
            // visiblePart 1600, scaledWidth 480, left = start + 60 and bottom 1600.
            if (imageHeight > AppEnvironment.visibleHeight()) {
                val visiblePart = AppEnvironment.visibleHeight() - lineTop
                val scaledWidth = columnWidth * visiblePart / imageHeight
                left = column.start + (columnWidth - scaledWidth) / 2
                right = scaledWidth + left
                bottom = visiblePart + lineTop
            } else if (columnWidth > AppEnvironment.visibleWidth()) {
                left = column.start + columnWidth - imageHeight
                right = left + imageHeight
                bottom = lineTop + imageHeight * imageHeight / columnWidth
            } else {
                // Otherwise the box starts at the mirrored line bottom plus left padding, with the
                // same width and height rule as the previous branch.
                left = AppEnvironment.visibleWidth() - lineBottom + AppEnvironment.paddingLeft()
                right = left + imageHeight
                bottom = lineTop + imageHeight * imageHeight / columnWidth
            }
            horizontal = RectF(left, lineTop, right, bottom)
        } else { // 根据列宽等比例缩放并居中
            // Scales the bitmap to the column length keeping its aspect ratio; hd is half the
            // leftover line height. Example: column 300, bitmap 600x400 gives 200, and with
            // imageHeight 260, hd is 30. If the scaled height exceeds the line, hd is negative and
            // the box extends past the line.
            val hd =
                (imageHeight - ((column.end - column.start) / bitmap.width * bitmap.height)) / 2
            horizontal = RectF(column.start, lineTop + hd, column.end, lineBottom - hd)
        }
        // Any exception from drawBitmap is swallowed so one image cannot abort drawing the rest of
        // the page.
        kotlin.runCatching {
            canvas.drawBitmap(bitmap, null, horizontal, antiAliasPaint)
        }
    }

    /**
     * 绘制行内容（带偏移量）
     */
    private fun drawLineWithOffset(
        canvas: Canvas,
        page: TextPage,
        line: TextLine,
        offset: Float
    ) {
        // Adding the page offset to every line coordinate is what places the following pages after
        // the current one.
        drawTextColumns(
            canvas,
            page,
            line,
            line.lineTop + offset,
            line.lineBase + offset,
            line.lineBottom + offset
        )
        // The underline needs the config switch on; with no current book it is still drawn, and
        // only a book that hides underlines suppresses it.
        if (ReadBookConfig.underline) {
            val book = AppSession.currentBook
            if (book == null || !book.hidesUnderline()) {
                drawUnderline(canvas, line, offset)
            }
        }
    }

    /**
     * 绘制下划线
     */
    private fun drawUnderline(canvas: Canvas, line: TextLine, offset: Float) {
        // Drawn as a vertical line at the line-bottom edge of the selection rectangle, starting
        // after the indent.
        val paint = if (line.isTitle) AppEnvironment.titlePaint() else AppEnvironment.contentPaint()
        // Uses the same x as the line-bottom edge of the selection box; the line runs from after
        // the indent to the line end.
        val d = AppEnvironment.visibleWidth() - (offset + line.lineBottom) + paint.textHeight() / 2f + DensityUtils.dpToPx(6)
        canvas.drawLine(
            d,
            line.lineStart + line.indentWidth,
            d,
            line.lineEnd,
            AppEnvironment.contentPaint()
        )
    }

    /**
     * 查找触摸点对应的列，行内未命中时取该行最后一列
     */
    override fun findTouchedColumn(
        touchY: Float, touchX: Float,
        touched: (offset: Float, position: TextPos, textPage: TextPage, textLine: TextLine, textColumn: Column) -> Unit
    ) {
        // Searches the current page and up to two following pages; pages after the first need
        // isReady and must start within the visible height.
        for (relativePagePos in 0..2) {
            val offset = getPageOffset(relativePagePos)
            if (relativePagePos > 0) {
                if (!isReady) return
                if (offset >= AppEnvironment.visibleHeight()) break
            }
            val textPage = getPage(relativePagePos)
            textPage.lines.forEachIndexed { lineIndex, textLine ->
                if (textLine.isTouchY(AppEnvironment.visibleWidth() - touchY, offset)) {
                    textLine.columns.forEachIndexed { columnIndex, textColumn ->
                        if (textColumn.isTouch(touchX)) {
                            return touched(
                                offset,
                                TextPos(relativePagePos, lineIndex, columnIndex),
                                textPage,
                                textLine,
                                textColumn
                            )
                        }
                    }
                    // A touch on a line but between columns snaps to the line's last column;
                    // last() throws if the line has no columns.
                    val (columnIndex, textColumn) = textLine.columns.withIndex().last()
                    touched(
                        offset,
                        TextPos(relativePagePos, lineIndex, columnIndex),
                        textPage,
                        textLine,
                        textColumn
                    )
                    // Stops after the first line hit, so the callback runs at most once.
                    return
                }
            }
        }
    }

    /**
     * 更新选择起始位置
     */
    override fun selectStartAt(
        touchY: Float,
        touchX: Float,
        upSelectedStart: (offsetTop: Float, offsetBottom: Float, top: Float) -> Unit
    ) {
        // Ignores a position equal to the current start or past endPos, which keeps start at or
        // before end; the callback gets the mirrored line-top x and the column start twice.
        findTouchedColumn(touchY, touchX) { offset, position, textPage, textLine, textColumn ->
            if (startPos.compare(position) == 0 || position.compare(endPos) > 0) return@findTouchedColumn
            startPos.upData(position)
            upSelectedStart(
                AppEnvironment.visibleWidth() - (textLine.lineTop + offset),
                textColumn.start,
                textColumn.start
            )
        }
    }

    /**
     * 更新选择终止位置
     */
    override fun selectEndAt(
        touchY: Float,
        touchX: Float,
        upSelectedEnd: (offsetBottom: Float, end: Float) -> Unit
    ) {
        // Mirror of selectStartAt: ignores the current end or anything before startPos, and
        // reports the mirrored line-bottom x and the column end.
        findTouchedColumn(touchY, touchX) { offset, position, textPage, textLine, textColumn ->
            if (position.compare(endPos) == 0 || position.compare(startPos) < 0) return@findTouchedColumn
            endPos.upData(position)
            upSelectedEnd(
                AppEnvironment.visibleWidth() - (textLine.lineBottom + offset),
                textColumn.end
            )
        }
    }

    /**
     * 查找行上触摸的列
     */
    override fun findTouchedColumnOnLine(
        touchY: Float,
        touchX: Float,
        touched: (offset: Float, position: TextPos, textPage: TextPage, textLine: TextLine, textColumn: Column) -> Unit
    ) {
        for (relativePagePos in 0..2) {
            val offset = getPageOffset(relativePagePos)
            if (relativePagePos > 0) {
                if (!isReady) return
                if (offset >= AppEnvironment.visibleHeight()) break
            }
            val textPage = getPage(relativePagePos)
            textPage.lines.forEachIndexed { lineIndex, textLine ->
                if (textLine.isTouch(touchX, AppEnvironment.visibleWidth() - touchY, offset)) {
                    textLine.columns.forEachIndexed { columnIndex, textColumn ->
                        if (textColumn.isTouch(touchX)) {
                            return touched(
                                offset,
                                TextPos(relativePagePos, lineIndex, columnIndex),
                                textPage,
                                textLine,
                                textColumn
                            )
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * 恢复选择终点
     */
    override fun restoreSelectionEnd(
        pagePos: Int,
        lineIndex: Int,
        columnIndex: Int,
        upSelectedEnd: (offsetBottom: Float, end: Float) -> Unit
    ) {
        // Sets the end position directly, without comparing it to startPos, then reports the same
        // edges selectEndAt would.
        endPos.setRelativePagePos(pagePos)
        endPos.setLineIndex(lineIndex)
        endPos.setColumnIndex(columnIndex)
        val textLine = getPage(pagePos).getLine(lineIndex)
        val textColumn = textLine.getColumn(columnIndex)
        upSelectedEnd(
            AppEnvironment.visibleWidth() - (textLine.lineBottom + getPageOffset(pagePos)),
            textColumn.end
        )
    }

    /**
     * 恢复选择起点
     */
    override fun restoreSelectionStart(
        pagePos: Int,
        lineIndex: Int,
        columnIndex: Int,
        upSelectedStart: (offsetTop: Float, offsetBottom: Float, top: Float) -> Unit
    ) {
        // Sets the start position directly, without comparing it to endPos, then reports the same
        // edges selectStartAt would.
        startPos.setRelativePagePos(pagePos)
        startPos.setLineIndex(lineIndex)
        startPos.setColumnIndex(columnIndex)
        val textLine = getPage(pagePos).getLine(lineIndex)
        val textColumn = textLine.getColumn(columnIndex)
        upSelectedStart(
            AppEnvironment.visibleWidth() - (textLine.lineTop + getPageOffset(pagePos)),
            textColumn.start,
            textColumn.start
        )
    }

    /**
     * 绘制页面内容
     */
    override fun drawPages(canvas: Canvas) {
        // Clips all drawing to the inherited bounds so content from following pages cannot spill
        // outside the view.
        canvas.clipRect(bounds)
        val relativeOffset = getPageOffset(0)
        currentPage.lines.forEach { textLine ->
            drawLineWithOffset(canvas, currentPage, textLine, relativeOffset)
        }
        // Following pages are drawn only when ready and when the layout reports a next page.
        if (!isReady) return
        if (!layoutInfo.hasNextPage()) return

        //滚动时显示下一页内容
        val nextPage = getPage(1)
        val nextOffset = getPageOffset(1)
        nextPage.lines.forEach { textLine ->
            drawLineWithOffset(canvas, nextPage, textLine, nextOffset)
        }
        if (!layoutInfo.hasPageAfterNext()) return
        val nextOffset2 = getPageOffset(2)
        // The third page is drawn only if it starts within the visible height.
        if (nextOffset2 < AppEnvironment.visibleHeight()) {
            val nextPage2 = getPage(2)
            nextPage2.lines.forEach { textLine ->
                drawLineWithOffset(canvas, nextPage2, textLine, nextOffset2)
            }
        }
        // Clears the image flags for the next frame; the early returns above leave them set.
        isSelected = false
        isVisible = false
    }

}
