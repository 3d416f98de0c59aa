/*
 * Reading-progress snapshot of a book: title, author, current chapter index, position within that
 * chapter, update time and chapter title.
 */
package app.book

import com.zalratec.epic.epub.reflow.db.Book

/**
 * 书籍阅读进度
 */
data class BookProgress(
    val name: String,// 书名
    val author: String,// 作者
    val durChapterIndex: Int,// 当前阅读的章节索引
    val durChapterPos: Int,// 当前章节内的阅读位置
    val durChapterTime: Long, // 更新时间
    val durChapterTitle: String? // 当前章节的名称
) {
    /**
     * Copies the same six fields from a database Book record.
     */
    constructor(book: Book) : this(
        book.name,
        book.author,
        book.durChapterIndex,
        book.durChapterPos,
        book.durChapterTime,
        book.durChapterTitle
    )
}
