/*
 * Builds the main activity under Robolectric for a signed-in seeded account and inspects the Home
 * tab's HomeParentFragment, its HomeIndexFragment pages and the list screens that view-more links
 * open. Helpers scroll RecyclerView rows into view and collect the visible tv_name texts from a
 * row's view tree. sections folds a page's rows into Section records: a row with tv_title starts a
 * section, and later rows add their titles to it. startNext builds whichever screen the last
 * navigation recorded. The shelf tests compare the heart's state, the server's shelf and the
 * Bookshelf adapter's items.
 */
package club.miviria.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.RemoteApi
import club.miviria.app.business.bookshelf.adapter.BookshelfAdapter
import club.miviria.app.business.home.HomeParentFragment
import club.miviria.app.business.home2.HomeIndexFragment
import club.miviria.app.business.home2.homemore.HomeMore2Activity
import club.miviria.app.business.home2.homemore.HomeMore3Activity
import club.miviria.app.business.home2.homenest.HomeLatestActivity
import club.miviria.app.business.home2.hometop.HomeTop2Activity
import club.miviria.app.business.home2.hometop.HomeTop3Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class HomeTabTest : AppTestBase() {

    /** The Home tab of a signed-in user: the main screen's first tab. */
    private fun showHome(email: String): HomeParentFragment {
        startLauncher()
        // signIn uses the password the test server holds for the address.
        signIn(email, server.passwordOf(email))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is found by its canonical class name used as the tag.
        return main.supportFragmentManager.findFragmentByTag(HomeParentFragment::class.java.canonicalName) as HomeParentFragment
    }

    /** Row i of a list, scrolled into view. */
    private fun row(list: RecyclerView, i: Int): View {
        // First waits for at least i+1 items, then scrolls and waits for a bound holder at i.
        // Views can be recycled after a later scroll, so callers fetch a row again instead of
        // keeping it.
        waitUntil { (list.adapter?.itemCount ?: 0) > i }
        list.scrollToPosition(i)
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Depth-first list of v and every descendant, each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The book titles a view shows. */
    private fun bookNames(v: View): List<String> =
        views(v).filter { it.id == R.id.tv_name && it.isShown }.map { (it as TextView).text.toString() }

    /** The book titles a list shows, row by row. */
    private fun listedBooks(list: RecyclerView): List<String> {
        // Waiting on row 0 first means the item count on the next line is read after the adapter
        // has been filled.
        row(list, 0)
        return (0 until list.adapter!!.itemCount).flatMap { bookNames(row(list, it)) }
    }

    /**
     * position is the adapter index of the title row, hasMore whether its view-more link was
     * shown, and books fills from the rows that follow.
     */
    private class Section(val position: Int, val title: String, val hasMore: Boolean, val books: MutableList<String> = mutableListOf())

    /** A home page as sections: each title row with the book titles shown in the rows under it. */
    private fun sections(page: HomeIndexFragment): List<Section> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        row(list, 0)
        val sections = mutableListOf<Section>()
        for (i in 0 until list.adapter!!.itemCount) {
            val r = row(list, i)
            val title = r.findViewById<TextView>(R.id.tv_title)
            // The first row must carry a title; otherwise last() throws NoSuchElementException on
            // the still empty list.
            if (title != null) sections += Section(i, title.text.toString(), r.findViewById<View>(R.id.tv_view_more).isShown)
            else sections.last().books += bookNames(r)
        }
        return sections
    }

    private fun homeList(page: HomeIndexFragment) = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun subscriptionUserSeesTheSeededSectionsAndTheirBooks() {
        val home = showHome(ALICE)
        val sections = sections(home.subscriptionFragment)
        // fl_type, the version switch, is hidden for a user of a single version.
        assertFalse(home.requireView().findViewById<View>(R.id.fl_type).isShown)
        assertEquals(listOf("Today's pick", "Hot picks", "Latest", "Stories from Hong Kong", "Science and STEM", "For Lower Primary", "Chinese Reading"),
            sections.map { it.title })
        val books = sections.associate { it.title to it.books }
        // the most read book leads the hot picks; the latest lists every book a student may see
        assertEquals("The Little Dragon Under the Stars", books.getValue("Hot picks").first())
        assertEquals(10, books.getValue("Latest").size)
        assertFalse("Letters from the Lighthouse" in books.getValue("Latest"))
        // a book list shows the books its filter picks, best rated first
        assertEquals(listOf("The Lantern Keeper of Lamma Island", "Mystery at Mong Kok Market", "Secrets of the Tea House"),
            books.getValue("Stories from Hong Kong"))
        assertEquals(listOf("Robots in the Classroom", "A Pocket Guide to Tide Pools", "Numbers Are Everywhere"),
            books.getValue("Science and STEM"))

        // tapping a book opens its detail screen with the book's id and the version
        row(homeList(home.subscriptionFragment), sections[1].position + 1).findViewById<View>(R.id.book_top_view).performClick()
        // The row just after the Hot picks title opens detail for book 3.
        val detail = nextStarted()
        assertEquals("3", detail.getStringExtra("key_book_id"))
        assertEquals("SUBSCRIPTION", detail.getStringExtra("key_version"))
    }

    @Test
    fun referenceUsersGetTheReferenceHome() {
        // These titles are compared after sorting, so the order of the reference hot picks is not
        // checked.
        val reference = listOf("The Little Dragon Under the Stars", "Rivers of Time: A Short History of Victoria Harbour", "Numbers Are Everywhere",
            "Voices of the Ocean", "A Student's Atlas of Asia", "Robots in the Classroom", "Classical Poems, Read Anew")
        val david = showHome("david.ho@hillside.example")
        assertFalse(david.requireView().findViewById<View>(R.id.fl_type).isShown)
        val sections = sections(david.referenceFragment)
        assertEquals(listOf("Today's pick", "Hot picks"), sections.map { it.title })
        assertEquals(reference.sorted(), sections[1].books.sorted())

        // a user of both versions starts on the subscription home and switches to the reference one
        val carol = showHome("carol.lee@students.hillside.example")
        assertTrue(carol.requireView().findViewById<View>(R.id.fl_type).isShown)
        assertEquals("Latest", sections(carol.subscriptionFragment)[2].title)
        // Clicking rb_sjrc_plus hides the subscription page, and the reference page then shows two
        // sections.
        carol.requireView().findViewById<View>(R.id.rb_sjrc_plus).performClick()
        assertFalse(carol.subscriptionFragment.requireView().isShown)
        assertEquals(listOf("Today's pick", "Hot picks"), sections(carol.referenceFragment).map { it.title })
    }

    @Test
    fun viewMoreOpensTheSectionsListWithItsBooks() {
        val page = showHome(ALICE).subscriptionFragment
        // Opens one screen for each section whose view-more link was shown, in page order, so the
        // class list below has one entry per such section.
        val opened = sections(page).filter { it.hasMore }.map { section ->
            row(homeList(page), section.position).findViewById<View>(R.id.tv_view_more).performClick()
            val screen = startNext()
            val shown = listedBooks(screen.findViewById(R.id.recycler_view))
            assertTrue(section.title in texts(screen.window.decorView))
            // The opened list must hold every title its section showed, but it may hold more. The
            // message names the section and the list if the check fails.
            assertTrue("${section.title}: $shown", shown.isNotEmpty() && shown.containsAll(section.books))
            screen.javaClass
        }
        // Six sections have the link; HomeMore3Activity and HomeMore2Activity each serve two of
        // them.
        assertEquals(listOf(HomeTop2Activity::class.java, HomeLatestActivity::class.java, HomeMore3Activity::class.java,
            HomeMore2Activity::class.java, HomeMore3Activity::class.java, HomeMore2Activity::class.java), opened)
    }

    /**
     * The w800dp-h1280dp qualifier gives a tablet-sized configuration. The sections stay the same,
     * but Hot picks' view-more opens HomeTop3Activity with a two-span grid.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun tabletsGetTheClassicHomeAndAGridOfHotPicks() {
        val page = showHome(ALICE).subscriptionFragment
        val sections = sections(page)
        assertEquals(listOf("Today's pick", "Hot picks", "Latest", "Stories from Hong Kong", "Science and STEM", "For Lower Primary", "Chinese Reading"),
            sections.map { it.title })
        assertEquals(listOf("The Lantern Keeper of Lamma Island", "Mystery at Mong Kok Market", "Secrets of the Tea House"), sections[3].books)
        row(homeList(page), sections[1].position).findViewById<View>(R.id.tv_view_more).performClick()
        val screen = startNext()
        assertTrue(screen is HomeTop3Activity)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertTrue(listedBooks(list).containsAll(sections[1].books))
    }

    @Test
    fun heartsAddAndRemoveBooksOnTheShelf() {
        val page = showHome(ALICE).subscriptionFragment
        // the Bookshelf tab, once opened, follows the hearts
        val tabs = page.requireActivity().findViewById<BottomNavigationView>(R.id.view_bottom_tab)
        // Selecting the Bookshelf tab once creates its list; Home is then selected again, and the
        // kept adapter is read while Home is shown.
        tabs.selectedItemId = R.id.page_category
        val shelf = page.requireActivity().findViewById<RecyclerView>(R.id.rv_bookshelf).adapter as BookshelfAdapter
        // This account starts with two books on the shelf.
        waitUntil { shelf.items.size == 2 }
        tabs.selectedItemId = R.id.page_home
        fun shelved(id: String) = shelf.items.any { it.id == id }
        val hotPicks = sections(page)[1]
        // A lambda, so each use fetches the row and its heart after rebinding.
        val heart = { row(homeList(page), hotPicks.position + 1).findViewById<View>(R.id.img_favourite) }
        assertFalse(3 in server.shelfOf(ALICE, "SUBSCRIPTION"))
        heart().performClick()
        // Three things must agree: the server's shelf, the heart's selected state and the
        // Bookshelf adapter.
        waitUntil { 3 in server.shelfOf(ALICE, "SUBSCRIPTION") && heart().isSelected && shelved("3") }
        heart().performClick()
        waitUntil { 3 !in server.shelfOf(ALICE, "SUBSCRIPTION") && !heart().isSelected && !shelved("3") }

        // on the hot picks list the heart of a row puts that book on the shelf
        row(homeList(page), hotPicks.position).findViewById<View>(R.id.tv_view_more).performClick()
        val list = startNext().findViewById<RecyclerView>(R.id.recycler_view)
        // Row 1 of the hot picks list shows a single title.
        assertEquals("Mystery at Mong Kok Market", bookNames(row(list, 1)).single())
        row(list, 1).findViewById<View>(R.id.img_favourite).performClick()
        waitUntil { 2 in server.shelfOf(ALICE, "SUBSCRIPTION") && row(list, 1).findViewById<View>(R.id.img_favourite).isSelected && shelved("2") }
    }

    @Test
    fun goHomeOnTheEmptyShelfBringsUpTheHomeTabRefreshed() {
        val home = showHome(EMMA)
        val page = home.subscriptionFragment
        val heart = { row(homeList(page), sections(page)[1].position + 1).findViewById<View>(R.id.img_favourite) }
        // The first hot pick is not on this user's shelf at the start.
        assertFalse(heart().isSelected)
        // her only book leaves the shelf; the Bookshelf tab shows it empty
        assertTrue(runBlocking { RemoteApi().removeBookshelf("7", "SUBSCRIPTION") }.isSuccess)
        val main = home.requireActivity()
        main.findViewById<BottomNavigationView>(R.id.view_bottom_tab).selectedItemId = R.id.page_category
        // With the shelf empty, row 0 carries bt_go_home.
        val goHome = row(main.findViewById(R.id.rv_bookshelf), 0).findViewById<View>(R.id.bt_go_home)
        // meanwhile the first hot pick goes on her shelf elsewhere
        assertTrue(runBlocking { RemoteApi().addBookshelf("3", "SUBSCRIPTION") }.isSuccess)
        goHome.performClick()
        // Book 3 was added only on the server, so a selected heart shows the Home page reloaded
        // after bt_go_home.
        waitUntil { home.isVisible && heart().isSelected }
    }

    @Test
    fun hotPicksAndLatestListsShowTheErrorOfAPageThatFails() {
        startLauncher()
        signIn(ALICE, server.passwordOf(ALICE))
        // Each pair is a route and the request path passed to failRequests with GET and 1.
        for ((route, path) in listOf("/app/HomeTop2Activity" to "v1/client/homepage/hot", "/app/HomeLatestActivity" to "v1/client/homepage/newest")) {
            server.failRequests("GET", path, 1)
            // The toast count is read before navigating, so exactly one new toast must appear
            // after the screen starts.
            val toasts = ShadowToast.shownToastCount()
            ARouter.getInstance().build(route).withString("key_version", "SUBSCRIPTION").navigation()
            startNext()
            waitUntil { ShadowToast.shownToastCount() == toasts + 1 }
        }
    }

    /** The screen the last navigation asked for, started. */
    private fun startNext(): Activity {
        // The Intent's component names the target class. The class is loaded by that name and
        // built with the Intent, so its extras reach the screen. The unchecked cast is needed
        // because Class.forName returns Class<*>.
        val intent = nextStarted()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Accounts used by several tests; showHome takes their passwords from server.passwordOf.
     */
    private companion object {
        const val ALICE = "alice.chan@students.harbourview.example"
        const val EMMA = "emma.lau@students.harbourview.example"
    }
}
