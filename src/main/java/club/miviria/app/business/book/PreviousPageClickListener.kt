/*
 * On click, moves the book view back one entry in the activity's page list, then disables the
 * clicked view and re-enables it after the delay to block rapid taps.
 */
package club.miviria.app.business.book

import android.view.View

/**
 * 上一页点击事件
 */
class PreviousPageClickListener(private val view: View, private val delay: Long, private val activity: MagazineActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 防止连点
        view.isClickable = false
        // 当前页码
        val pages = activity.pages
        var page = activity.currentPage
        // currentPage 3 goes to pages[2].pageIndex, while currentPage 0 or null pages stays put
        // but still schedules re-enabling.
        if (pages != null && page > 0) {
            page--
            activity.bookView().gotoPage(pages[page].pageIndex)
        }
        // 延迟后恢复可点击
        view.postDelayed(PreviousPageEnableRunnable(view), delay)
    }
}
