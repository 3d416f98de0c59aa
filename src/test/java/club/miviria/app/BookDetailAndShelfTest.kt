/*
 * Drives the book detail, author, publisher and bookshelf screens under Robolectric against the
 * test server, and checks both what the screens show and what the server records. Navigation goes
 * through ARouter, so a test reads the Intent that was asked for with nextStarted and starts that
 * screen itself with startNext. Lists are measured and laid out on a 1080 by 1920 surface before
 * rows are read, because a RecyclerView creates row views only during layout. Shelf contents are
 * asserted both in the UI and through server.shelfOf, and LiveDataBus and EventBus are observed to
 * count what screens broadcast.
 */
package club.miviria.app

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.holder.ValueHolder
import app.livebus.LiveDataBus
import club.miviria.app.business.book.BookAuthorActivity
import club.miviria.app.business.book.BookDetailActivity
import club.miviria.app.business.book.BookPressActivity
import club.miviria.app.business.bookshelf.MyBookshelfFragment
import club.miviria.app.view.StatusViewLayout
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class BookDetailAndShelfTest : AppTestBase() {

    private fun signedIn(email: String) {
        // Some activity must exist before signIn runs; the password is the one the server holds
        // for that account.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        signIn(email, server.passwordOf(email))
    }

    /** The screen the last navigation asked for, started and loaded. */
    private fun startNext(): Activity {
        // The Intent is taken from the shadow's queue of started activities, so each call consumes
        // one navigation.
        val intent = nextStarted()
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The status layout reaching STATUS_CONTENT means the screen's first load has come back;
        // this works only for screens that have an svl_book view.
        waitUntil { screen.findViewById<StatusViewLayout>(R.id.svl_book).currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        return screen
    }

    /** A book's detail screen, opened as every list opens it. */
    private fun detail(bookId: Int, version: String = "SUBSCRIPTION"): BookDetailActivity {
        // Extras travel as strings, so book id 1 is sent as "1"; the version defaults to the
        // subscription one.
        ARouter.getInstance().build("/app/BookDetailActivity").withString("key_book_id", "$bookId").withString("key_version", version).navigation()
        return startNext() as BookDetailActivity
    }

    /** What a screen (or view) shows, laid out on a phone screen. */
    private fun shown(v: View): List<String> {
        // Lays out the whole window from its root, not just v, so that v's size and its children
        // come from a real layout pass.
        val root = v.rootView
        // EXACTLY specs force the window to 1080 by 1920 pixels, whatever the content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return texts(v)
    }

    /** The text of the last toast, plain or with its own view (ToastUtils). */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /**
     * A view id the activity does not have ends in a NullPointerException on .text rather than a
     * null result.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Lays out first so the rows exist, then returns the first child whose shown texts include the
     * title.
     */
    private fun row(list: RecyclerView, title: String): View {
        shown(list)
        // first throws NoSuchElementException when no laid-out row shows the title, for example a
        // row beyond the 1920-pixel height that was never created.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }
    }

    /** The Bookshelf tab in a plain activity. */
    private fun shelfTab(): AppCompatActivity {
        // A bare AppCompatActivity hosts the fragment, so only the shelf fragment's own behaviour
        // is exercised.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously under the tag "shelf", which confirmDelete and
        // the tests look it up by.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyBookshelfFragment(), "shelf").commitNow()
        // The shelf's status layout reaching STATUS_CONTENT means its first load has returned.
        waitUntil { host.findViewById<StatusViewLayout>(R.id.svl_bookshelf).currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        return host
    }

    /** The book titles a list shows, row by row. */
    private fun titles(list: RecyclerView): List<String> {
        // Layout is needed first, or the list has no children to read.
        shown(list)
        // Children without a tv_book_name view are skipped by mapNotNull rather than failing.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_book_name)?.text?.toString() }
    }

    private fun shelfTitles(host: AppCompatActivity) = titles(host.findViewById(R.id.rv_bookshelf))

    /**
     * A missing bt_go_home gives null, which does not equal true, so an uninflated empty view
     * reads as not shown.
     */
    private fun emptyShelfShown(host: AppCompatActivity) = host.findViewById<View>(R.id.bt_go_home)?.isShown == true

    private fun confirmDelete(host: AppCompatActivity) {
        // The confirmation lives in the shelf fragment's child fragment manager under the tag
        // "del", not in the activity's.
        val shelf = host.supportFragmentManager.findFragmentByTag("shelf")!!
        // Its view exists only after its transaction has run, hence the wait before clicking.
        waitUntil { shelf.childFragmentManager.findFragmentByTag("del")?.view != null }
        // Clicking bt_confirm_del is what sends the removal whose outcome the tests then wait on.
        shelf.childFragmentManager.findFragmentByTag("del")!!.requireView().findViewById<View>(R.id.bt_confirm_del).performClick()
    }

    /** A route to a stand-in for the reading screen lets the navigation be seen. */
    private fun <T> withReadRoute(block: () -> T): T {
        // ARouter's route table is reached by reflection, and the reading screen's path is pointed
        // at a plain AppCompatActivity.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        val before = routes.put("/app/ReadActivity", RouteMeta.build(RouteType.ACTIVITY, AppCompatActivity::class.java, "/app/readactivity", "app", null, -1, Int.MIN_VALUE))
        // The block runs inside try so the route is restored even when an assertion in it fails.
        try {
            return block()
        } finally {
            // Puts back the previous route, or removes the key when there was none, so later tests
            // see the original routing.
            if (before == null) routes.remove("/app/ReadActivity") else routes["/app/ReadActivity"] = before
        }
    }

    /**
     * Book 1's detail shows its metadata, chapter list and title bar; the category and label rows
     * then each navigate to MainActivity with their filter in the extras.
     */
    @Test
    fun detailShowsTheSeededBookAndItsRowsOpenExplore() {
        signedIn(ALICE)
        val screen = detail(1)
        // The texts are gathered from the whole status layout, so containsAll checks only that
        // each field is present, not its order.
        val shown = shown(screen.findViewById(R.id.svl_book))
        assertEquals("The Lantern Keeper of Lamma Island", text(screen, R.id.tv_book_name))
        assertTrue(shown.containsAll(listOf("Mei Ling Tsang", "Harbour Light Press", "978-988-8001-01-4", "15/03/2021", "Fiction/Adventure",
            "Local stories", "Upper primary (P4-P6)", "When the island's old lantern goes dark, eleven-year-old Kit must find out who has been stealing the oil.")))
        // Chapter titles, unlike the metadata, are compared in full and in order.
        assertEquals(listOf("The Dark Lantern", "Footprints in the Sand", "The Ferry at Dawn", "Light Again"),
            texts(screen.findViewById(R.id.rv_book_chapter)))
        assertEquals(app.getString(R.string.title_book_detail), text(screen, R.id.title))
        // the cover is the stand-in's image, decoded, not the default cover
        waitUntil { screen.findViewById<ImageView>(R.id.iv_book).drawable is BitmapDrawable }

        // the category and the labels open Explore on the main screen, filtered
        screen.findViewById<View>(R.id.ll_class_cate).performClick()
        val category = nextStarted()
        assertEquals("club.miviria.app.MainActivity", category.component!!.className)
        // The three extras are read into one list so a single assertion reports every mismatch
        // together.
        assertEquals(listOf("book_detail", "1", "SUBSCRIPTION"), listOf("from", "categoryId", "version").map { category.getStringExtra(it) })
        screen.findViewById<View>(R.id.ll_for_babel).performClick()
        // The label row's navigation carries the label id in educationLabelId, as a string.
        assertEquals("22", nextStarted().getStringExtra("educationLabelId"))
    }

    /**
     * From book 1's detail, the first author row opens the author page and ll_house opens the
     * publisher page; the author's books are compared in order, the publisher's as a set.
     */
    @Test
    fun authorAndPublisherPagesListExactlyTheirBooks() {
        signedIn(ALICE)
        val screen = detail(1)
        shown(screen.findViewById(R.id.rv_author))
        // getChildAt(0) depends on the shown call above, which lays out rv_author so that it has a
        // child.
        screen.findViewById<RecyclerView>(R.id.rv_author).getChildAt(0).performClick()
        val author = startNext() as BookAuthorActivity
        assertEquals("Mei Ling Tsang", text(author, R.id.tv_name))
        val list = author.findViewById<RecyclerView>(R.id.rv_book_list)
        // The book list fills after its own request returns; a positive itemCount is the signal,
        // not the status layout.
        waitUntil { list.adapter!!.itemCount > 0 }
        // her books a student may see (not the staff-only one), most read first
        val books = listOf("The Lantern Keeper of Lamma Island", "The Clockwork Sparrow", "The Boy Who Mapped the Clouds")
        assertEquals(books, titles(list))

        author.findViewById<View>(R.id.bt_detail).performClick()
        // The author detail fragment, tagged "sss", appears only after a transaction runs; take(3)
        // ignores any texts after the first three.
        waitUntil { author.supportFragmentManager.findFragmentByTag("sss")?.view != null }
        assertEquals(listOf("Mei Ling Tsang", app.getString(R.string.title_of_author_detail), "Writes adventure stories set on Hong Kong's outlying islands."),
            texts(author.supportFragmentManager.findFragmentByTag("sss")!!.requireView()).take(3))

        // a book opens its detail
        row(list, "The Clockwork Sparrow").performClick()
        // Clicking a row only records the navigation, which nextStarted reads back; the book id
        // arrives as a string.
        assertEquals("6", nextStarted().getStringExtra("key_book_id"))

        // The detail screen object is still live, so its publisher row can be clicked after the
        // author page has opened.
        screen.findViewById<View>(R.id.ll_house).performClick()
        val press = startNext() as BookPressActivity
        val pressList = press.findViewById<RecyclerView>(R.id.rv_book_list)
        waitUntil { pressList.adapter!!.itemCount > 0 }
        assertEquals("Harbour Light Press", text(press, R.id.tv_name))
        // Compared as a set, because the publisher page's order is not asserted.
        assertEquals(setOf("The Lantern Keeper of Lamma Island", "Mystery at Mong Kok Market", "The Little Dragon Under the Stars", "Secrets of the Tea House"),
            titles(pressList).toSet())
    }

    /**
     * With the unknown id 999, both pages are started directly with an id extra rather than
     * through ARouter; each passes only if its status layout still reaches STATUS_CONTENT, and
     * otherwise waitUntil times out.
     */
    @Test
    fun authorAndPublisherPagesThatFailToLoadLeaveTheirLoadingView() {
        signedIn(ALICE)
        // an id the catalogue does not know: the page stops loading and shows what it has
        val author = Robolectric.buildActivity(BookAuthorActivity::class.java, Intent(app, BookAuthorActivity::class.java).putExtra("id", "999")).setup().get()
        waitUntil { author.findViewById<StatusViewLayout>(R.id.svl_book).currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        val press = Robolectric.buildActivity(BookPressActivity::class.java, Intent(app, BookPressActivity::class.java).putExtra("id", "999")).setup().get()
        waitUntil { press.findViewById<StatusViewLayout>(R.id.svl_book).currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
    }

    /**
     * One account adds book 2 from its detail screen and a second book from the author page, then
     * removes books in select mode, first one book and then all of them; each step is checked in
     * the UI and in the server's shelf order.
     */
    @Test
    fun booksAddedFromDetailAndAuthorPageReachTheShelfAndLeaveItThroughSelectMode() {
        val email = "carol.lee@students.hillside.example"
        signedIn(email)
        // the main screen's badge listens to every add on this channel
        val adds = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, so the observer stays registered until
        // removeObserver below.
        val channel = LiveDataBus.getChannel<Any?>("add_book_shelf_single")
        val counter = Observer<Any?> { adds += it }
        channel.observeForever(counter)
        // Cleared after observing because LiveData hands its last value to a new observer; only
        // adds made by this test are counted.
        adds.clear()

        val screen = detail(2)
        assertEquals(app.getString(R.string.add_lib), text(screen, R.id.bt_add_lib))
        screen.findViewById<View>(R.id.bt_add_lib).performClick()
        // The button disables once the add has succeeded, which is the cue that the request
        // returned.
        waitUntil { !screen.findViewById<View>(R.id.bt_add_lib).isEnabled }
        assertEquals(app.getString(R.string.added_lib), text(screen, R.id.bt_add_lib))

        shown(screen.findViewById(R.id.rv_author))
        screen.findViewById<RecyclerView>(R.id.rv_author).getChildAt(0).performClick()
        val author = startNext()
        val list = author.findViewById<RecyclerView>(R.id.rv_book_list)
        // Waiting for all three rows lets row() find each title laid out.
        waitUntil { list.adapter!!.itemCount == 3 }
        // the book just added shows as on the shelf
        assertFalse(row(list, "Mystery at Mong Kok Market").findViewById<View>(R.id.iv_add_lib).isEnabled)
        row(list, "Secrets of the Tea House").findViewById<View>(R.id.iv_add_lib).performClick()
        // row() lays out and looks up again on each check, so a row view that was rebound is still
        // found.
        waitUntil { !row(list, "Secrets of the Tea House").findViewById<View>(R.id.iv_add_lib).isEnabled }
        assertEquals(app.getString(R.string.bookshelf_success), lastToast())
        // Removed before counting, so later posts cannot change adds; 2 is one post for each add.
        channel.removeObserver(counter)
        assertEquals(2, adds.size)
        // The newest add comes first: 7, added last from the author page, then 2, added from the
        // detail screen, then 3, which was already on the shelf.
        assertEquals(listOf(7, 2, 3), server.shelfOf(email, "SUBSCRIPTION"))

        val tab = shelfTab()
        // The tab shows the shelf in the server's order: 7, 2, 3 map to these three titles.
        assertEquals(listOf("Secrets of the Tea House", "Mystery at Mong Kok Market", "The Little Dragon Under the Stars"), shelfTitles(tab))

        // select mode: one book removed
        tab.findViewById<View>(R.id.tv_title_operation).performClick()
        // The operation label reads exit_select while in select mode and returns to select_books
        // after a delete.
        assertEquals(app.getString(R.string.exit_select), text(tab, R.id.tv_title_operation))
        row(tab.findViewById(R.id.rv_bookshelf), "Mystery at Mong Kok Market").findViewById<View>(R.id.checkbox_book).performClick()
        tab.findViewById<View>(R.id.tv_del_book).performClick()
        confirmDelete(tab)
        // Waits on the count, since the list refreshes only after the server has replied.
        waitUntil { shelfTitles(tab).size == 2 }
        assertEquals(listOf("Secrets of the Tea House", "The Little Dragon Under the Stars"), shelfTitles(tab))
        assertEquals(listOf(7, 3), server.shelfOf(email, "SUBSCRIPTION"))
        assertEquals(app.getString(R.string.select_books), text(tab, R.id.tv_title_operation))

        // select all and remove the rest: the empty view with its way home
        tab.findViewById<View>(R.id.tv_title_operation).performClick()
        assertTrue(tab.findViewById<View>(R.id.tv_select_all).isShown)
        // With every book selected, the same view's label switches to select_no_books.
        tab.findViewById<View>(R.id.tv_select_all).performClick()
        assertEquals(app.getString(R.string.select_no_books), text(tab, R.id.tv_select_all))
        tab.findViewById<View>(R.id.tv_del_book).performClick()
        confirmDelete(tab)
        // Both the server's empty shelf and the empty view's home button are awaited in one
        // condition.
        waitUntil { server.shelfOf(email, "SUBSCRIPTION").isEmpty() && emptyShelfShown(tab) }
        assertEquals(emptyList<String>(), shelfTitles(tab))
        // With no books left, the select toggle is hidden.
        assertFalse(tab.findViewById<View>(R.id.tv_title_operation).isShown)
    }

    /**
     * A one-book shelf is emptied with the row's own delete button instead of select mode; the
     * server's shelf is checked through shelfOf without a version argument.
     */
    @Test
    fun removingTheLastBookByItsOwnButtonShowsTheEmptyView() {
        val email = "emma.lau@students.harbourview.example"
        signedIn(email)
        val tab = shelfTab()
        assertEquals(listOf("Secrets of the Tea House"), shelfTitles(tab))
        row(tab.findViewById(R.id.rv_bookshelf), "Secrets of the Tea House").findViewById<View>(R.id.iv_del_lib).performClick()
        confirmDelete(tab)
        waitUntil { emptyShelfShown(tab) }
        assertEquals(emptyList<String>(), shelfTitles(tab))
        assertEquals(emptyList<Int>(), server.shelfOf(email))
    }

    @Test
    fun removalsTheServerRefusesEndTheirLoadingAndKeepTheBook() {
        val email = "emma.lau@students.harbourview.example"
        signedIn(email)
        val tab = shelfTab()
        val shelf = tab.supportFragmentManager.findFragmentByTag("shelf") as MyBookshelfFragment
        // The server refuses the next two DELETE requests to the bookshelf path, one for each way
        // of removing a book tried below.
        server.failRequests("DELETE", "v1/client/bookshelf", 2)
        row(tab.findViewById(R.id.rv_bookshelf), "Secrets of the Tea House").findViewById<View>(R.id.iv_del_lib).performClick()
        confirmDelete(tab)
        // Checked right after confirming, before the refusal comes back; the wait then requires
        // the indicator to clear even though the request failed.
        assertTrue(shelf.isLoadingShown())
        waitUntil { !shelf.isLoadingShown() }
        // the same through select mode
        tab.findViewById<View>(R.id.tv_title_operation).performClick()
        tab.findViewById<View>(R.id.tv_select_all).performClick()
        tab.findViewById<View>(R.id.tv_del_book).performClick()
        confirmDelete(tab)
        assertTrue(shelf.isLoadingShown())
        waitUntil { !shelf.isLoadingShown() }
        // Both refused removals leave book 7 in the list and on the server.
        assertEquals(listOf("Secrets of the Tea House"), shelfTitles(tab))
        assertEquals(listOf(7), server.shelfOf(email))
    }

    /**
     * Book 1 is already on this account's shelf, so the detail screen's button and the author
     * row's button both start disabled.
     */
    @Test
    fun aBookAlreadyOnTheShelfCannotBeAddedTwice() {
        signedIn(ALICE)
        val screen = detail(1)
        val add = screen.findViewById<TextView>(R.id.bt_add_lib)
        assertEquals(app.getString(R.string.added_lib), add.text.toString())
        assertFalse(add.isEnabled)
        shown(screen.findViewById(R.id.rv_author))
        screen.findViewById<RecyclerView>(R.id.rv_author).getChildAt(0).performClick()
        val list = startNext().findViewById<RecyclerView>(R.id.rv_book_list)
        waitUntil { list.adapter!!.itemCount == 3 }
        val button = row(list, "The Lantern Keeper of Lamma Island").findViewById<View>(R.id.iv_add_lib)
        assertFalse(button.isEnabled)
        // were the add sent again (a stale row), the book moves to the front of the shelf, once
        button.performClick()
        // performClick calls the click listener even on a disabled view, so the add request is
        // still sent; the wait ends on the success toast.
        waitUntil { lastToast() == app.getString(R.string.bookshelf_success) }
        assertEquals(listOf(1, 6), server.shelfOf(ALICE))
    }

    class FullEvents {
        val kinds = mutableListOf<Int>()
        @Subscribe fun on(holder: ValueHolder<Any>) { kinds += holder.kind }
    }

    /**
     * For a reference-version book with no free seat, starting to read disables the button, shows
     * full, posts one event, and leaves the server's list of seat holders as it was.
     */
    @Test
    fun aFullReferenceBookShowsFull() {
        signedIn("david.ho@hillside.example")
        // Registered before the screen starts and unregistered in finally, so a failing assertion
        // cannot leave it on the process-wide default bus for later tests.
        val events = FullEvents().also { EventBus.getDefault().register(it) }
        try {
            val screen = detail(10, "REFERENCE")
            assertEquals("Voices of the Ocean", text(screen, R.id.tv_book_name))
            screen.findViewById<View>(R.id.bt_start_read).performClick()
            waitUntil { !screen.findViewById<View>(R.id.bt_start_read).isEnabled }
            assertEquals(app.getString(R.string.full), text(screen, R.id.tv_start_read))
            // the main screen turns this into the "reference full" dialog
            assertEquals(listOf(90234), events.kinds)
            // The seat list still holds only the one earlier holder, so this account took no seat.
            assertEquals(listOf("grace.ng@students.hillside.example"), server.seatHolders(10))
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    /**
     * Book 6 opens the reader while reading time is left; once the used seconds equal the quota,
     * the same click shows the no-hours dialog and starts nothing.
     */
    @Test
    fun startReadingAsksForTheReaderOnlyWithReadingTimeLeft() {
        signedIn(ALICE)
        val screen = detail(6)
        withReadRoute {
            screen.findViewById<View>(R.id.bt_start_read).performClick()
            val read = nextStarted()
            assertEquals(listOf("6", "SUBSCRIPTION"), listOf(read.getStringExtra("key_book_id"), read.getStringExtra("key_version")))

            // Setting the used seconds to exactly the quota leaves zero seconds, which is already
            // enough to block reading.
            server.setUsedSeconds(ALICE, server.quotaSeconds(ALICE))
            screen.findViewById<View>(R.id.bt_start_read).performClick()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.no_more_reading_hours_left)))
            // The first click's Intent was consumed by nextStarted, so null means the second click
            // queued no navigation at all.
            assertEquals(null, shadowOf(app).nextStartedActivity)
        }
    }

    /**
     * The account most tests sign in as; book 1 is already on its shelf.
     */
    private companion object {
        const val ALICE = "alice.chan@students.harbourview.example"
    }
}
