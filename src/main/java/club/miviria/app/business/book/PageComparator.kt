package club.miviria.app.business.book

import com.skytree.epub.v

class PageComparator<T> : Comparator<Any?> {
    /**
     * Orders ascending by g. Throws ClassCastException if either argument is not a v.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val p1 = (o1 as v).g
        val p2 = (o2 as v).g
        return compareValues(p1, p2)
    }
}
