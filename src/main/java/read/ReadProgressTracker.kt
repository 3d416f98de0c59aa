package read

import app.reader.ReaderSession

/**
 * Page counts for the progress shown under a page, over the book's laid-out chapters.
 */
object ReadProgressTracker {
    fun totalPageCount() = pageCountBefore(ReaderSession.chapterCount())

    fun currentChapterIndex() = ReaderSession.chapterIndex()

    fun pageCountBefore(chapterIndex: Int) = (0 until chapterIndex).sumOf { ReaderSession.pages(it).size }

    fun currentPageIndex() = ReaderSession.currentTextPage()?.index ?: 0
}
