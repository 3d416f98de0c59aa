/*
 * Drives the Explore screen inside a bare host activity under Robolectric and checks which book
 * ids its list holds after each filter is applied. A seeded user signs in first. showExplore then
 * adds the fragment to a container and returns the host and the view binding. The binding
 * extensions choose, apply and reset open a filter tab, tap entries, press the apply or reset
 * control, and compare the listed ids and the count text. Every single-filter case starts from
 * reset, so only that tab's choices are active; the combined case sets two tabs before applying.
 */
package club.miviria.app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.business.search2.ExploreFragment
import club.miviria.app.databinding.FragmentExploreBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The Explore tab and its filters, signed in as seeded users. */
class ExploreTest : AppTestBase() {

    /** Shows Explore as the main screen's tab does (its container, the fragment tagged by class name). */
    private fun showExplore(): Pair<AppCompatActivity, FragmentExploreBinding> {
        // A plain AppCompatActivity hosts the fragment, and the FrameLayout set on it gets the
        // container id that the transaction below targets.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.container })
        // commitNow runs the transaction at once, so the fragment's view is already the
        // container's first child on the next line. The tag is the class's canonical name, which
        // the second test uses to find the fragment again.
        host.supportFragmentManager.beginTransaction()
            .add(R.id.container, ExploreFragment::class.java, null, ExploreFragment::class.java.canonicalName).commitNow()
        // Binds to the fragment's inflated root, which must be the container's only child at index
        // 0.
        val binding = FragmentExploreBinding.bind(host.findViewById<FrameLayout>(R.id.container).getChildAt(0))
        waitUntil { binding.latestRecyclerView.data.isNotEmpty() }
        // the filter lists load quietly beside the books; a reload landing later replaces the entries shown
        val start = System.currentTimeMillis()
        // The 500 ms are counted from the moment the books appeared, not from the fragment's
        // creation.
        waitUntil { System.currentTimeMillis() - start > 500 }
        return host to binding
    }

    private fun signedIn(email: String, password: String) {
        startLauncher()
        signIn(email, password)
    }

    /**
     * A set, so the order of the rows does not affect the comparisons.
     */
    private fun FragmentExploreBinding.ids() = latestRecyclerView.data.map { it.id }.toSet()

    /**
     * Measures and lays out the whole screen at a fixed 1080 by 6000 size. Without a layout pass
     * the filter RecyclerView creates no child rows, and choose would find nothing to tap.
     */
    private fun FragmentExploreBinding.layOut() {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
    }

    /** Opens a tab of the filter panel and taps the entries with these names. */
    private fun FragmentExploreBinding.choose(tab: Int, vararg names: String) {
        root.findViewById<View>(tab).performClick()
        val list = root.findViewById<RecyclerView>(R.id.filter_child_recycler_view)
        // Names still to be found. Each is removed once its row is tapped, so a name is clicked at
        // most once even when the condition is evaluated again.
        val left = names.toMutableSet()
        waitUntil {
            // The layout pass runs inside the condition, because the entries may arrive after the
            // tab is clicked.
            layOut()
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.filter { it.text.toString() in left }
                .forEach { left.remove(it.text.toString()); it.performClick() }
            // A name that never appears keeps this false; with no names it holds at once.
            left.isEmpty()
        }
    }

    /**
     * Presses apply only once it is enabled, then expects exactly the given ids and a count text
     * built from their number, e.g. 7 for the Fiction case.
     */
    private fun FragmentExploreBinding.apply(expected: Set<String>) {
        val applyButton = root.findViewById<View>(R.id.tv_filter)
        waitUntil { applyButton.isEnabled }
        applyButton.performClick()
        waitUntil { ids() == expected }
        assertEquals(app.getString(R.string.explore_book_count, expected.size), tvBookCount.text.toString())
    }

    /**
     * Reopens the panel through imgFilter before pressing tv_reset, then expects the full
     * catalogue back.
     */
    private fun FragmentExploreBinding.reset(all: Set<String>) {
        imgFilter.performClick()
        root.findViewById<View>(R.id.tv_reset).performClick()
        waitUntil { ids() == all }
    }

    @Test
    fun eachFilterNarrowsTheCatalogueTwoCombineAndResetRestoresIt() {
        signedIn("alice.chan@students.harbourview.example", "Reading2024")
        val (_, b) = showExplore()
        // the student's SUBSCRIPTION catalogue: not the staff-only 13, nor the REFERENCE books
        val all = setOf("1", "2", "3", "4", "6", "7", "8", "9", "11", "14")
        assertEquals(all, b.ids())
        assertEquals(app.getString(R.string.explore_book_count, 10), b.tvBookCount.text.toString())
        // The filter panel starts hidden; tapping imgFilter shows it.
        assertFalse(b.viewFilter.isShown)

        b.imgFilter.performClick()
        assertTrue(b.viewFilter.isShown)
        b.choose(R.id.rb_book, "Fiction")
        b.apply(setOf("1", "2", "3", "6", "7", "9", "11"))
        // While a filter is applied imgFilter is selected, and applying closes the panel.
        assertTrue(b.imgFilter.isSelected)
        assertFalse(b.viewFilter.isShown)

        // Each triple is a tab id, the entry names to tap in that tab, and the ids expected
        // afterwards. The publisher case taps two names in one tab and expects six ids.
        val cases = listOf(
            Triple(R.id.rb_value, arrayOf("STEM"), setOf("4", "8", "14")),
            Triple(R.id.rb_curriculum, arrayOf("Lower primary (P1-P3)"), setOf("3", "4", "9", "11")),
            Triple(R.id.rb_author, arrayOf("Mei Ling Tsang"), setOf("1", "6", "9")),
            Triple(R.id.rb_publisher, arrayOf("Blue Kite Books", "Northwind Educational"), setOf("4", "6", "8", "9", "11", "14")),
            Triple(R.id.rb_language, arrayOf(app.getString(R.string.explore_language_zh)), setOf("3", "7")),
        )
        for ((tab, names, expected) in cases) {
            b.reset(all)
            b.choose(tab, *names)
            b.apply(expected)
        }

        // two filters combine: Fiction for upper primary
        b.reset(all)
        b.choose(R.id.rb_book, "Fiction")
        b.choose(R.id.rb_curriculum, "Upper primary (P4-P6)")
        // The expected ids are a subset of the seven Fiction ids, narrowed by the second tab.
        b.apply(setOf("1", "2", "6"))

        b.reset(all)
        assertEquals(app.getString(R.string.explore_book_count, 10), b.tvBookCount.text.toString())
        // After reset the filter icon is no longer selected.
        assertFalse(b.imgFilter.isSelected)
    }

    @Test
    fun applyFilterFromBookDetailShowsExploreFilteredInThatVersion() {
        signedIn("carol.lee@students.hillside.example", "Library88")
        val (host, b) = showExplore()
        // a user with both versions starts on SUBSCRIPTION and can switch
        assertTrue(b.rgSjrc.isShown && b.rbSjrcNormal.isChecked)
        assertEquals(setOf("1", "2", "3", "4", "6", "7", "8", "9", "11", "14"), b.ids())
        // the filter lists are in (the panel shows the categories)
        b.imgFilter.performClick()
        b.choose(R.id.rb_book, "Non-fiction")
        // Closes the panel without pressing apply, so the ticked entry is not applied.
        b.imgClose.performClick()

        // as the main screen's onNewIntent does for book detail's category row
        val fragment = host.supportFragmentManager.findFragmentByTag(ExploreFragment::class.java.canonicalName)
        (fragment as ExploreFragment).applyFilter("2", null, null, "REFERENCE")
        // The last applyFilter argument names the version. The expected ids include 5, 10 and 12,
        // which the SUBSCRIPTION catalogue above lacks.
        waitUntil { b.ids() == setOf("5", "8", "10", "12", "14") }
        // The version switch follows applyFilter over to rbSjrcPlus.
        assertTrue(b.rbSjrcPlus.isChecked)
        assertTrue(b.imgFilter.isSelected)
        assertEquals(app.getString(R.string.explore_book_count, 5), b.tvBookCount.text.toString())
    }
}
