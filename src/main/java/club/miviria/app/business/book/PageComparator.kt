package club.miviria.app.business.book

import com.skytree.epub.PageInformation

class PageComparator<T> : Comparator<Any?> {
    /**
     * Orders ascending by pageIndex. Throws ClassCastException if either argument is not a PageInformation.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val p1 = (o1 as PageInformation).pageIndex
        val p2 = (o2 as PageInformation).pageIndex
        return compareValues(p1, p2)
    }
}
