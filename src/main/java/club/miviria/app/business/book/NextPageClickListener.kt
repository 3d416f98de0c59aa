/*
 * On click, moves the book view forward one entry in the activity's page list, then disables the
 * clicked view and re-enables it after the delay to block rapid taps.
 */
package club.miviria.app.business.book

import android.view.View

/**
 * 下一页点击事件
 */
class NextPageClickListener(private val view: View, private val delay: Long, private val activity: MagazineActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 防止连点
        view.isClickable = false
        // 当前页码
        val pages = activity.pages
        var page = activity.currentPage
        // With 5 pages, currentPage 2 goes to pages[3].pageIndex, while currentPage 4 or null
        // pages moves nothing but still schedules re-enabling.
        if (pages != null && page < pages.size - 1) {
            page++
            activity.bookView().gotoPage(pages[page].pageIndex)
        }
        // 延迟后恢复可点击
        view.postDelayed(NextPageEnableRunnable(view), delay)
    }
}
