/*
 * Pages through a fixed list of prebuilt views, using each view as its own page key and titling
 * each page with its view's tag.
 */
package club.miviria.app.view.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter(var views: List<View>) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null tag yields the text "null" through Kotlin's nullable toString.
        return views[position].tag.toString()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = views[position]
        // A view that already has a parent cannot be added here.
        container.addView(itemView)
        return itemView
    }
}
