/*
 * Exercises the search activity under Robolectric. Each test signs in a seeded account, builds
 * HomeSearchActivity and drives it through its view binding by typing into searchInput and firing
 * the search editor action. The checks cover the hot and suggestion lists, the result ids and
 * total text, paging through the refresh layout's load-more listener, and keyword history kept per
 * user in the settings DAO. They also cover the routes a result row starts. For those, ARouter's
 * route table is rewritten so the started Intent can be read back from the Robolectric application
 * shadow.
 */
package club.miviria.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.account.UserSession
import app.remote.RemoteApi
import club.miviria.app.business.home.HomeSearchActivity
import club.miviria.app.databinding.ActivityHomeSearchBinding
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import service.AppServiceHolder

/** The search screen, started as the main screen's search icon starts it, signed in as seeded users. */
class HomeSearchTest : AppTestBase() {

    /**
     * Seeded student account shared by three tests.
     */
    private val alice = "alice.chan@students.harbourview.example"

    private fun signedIn(email: String, password: String) {
        startLauncher()
        signIn(email, password)
    }

    private fun openSearch(): Pair<HomeSearchActivity, ActivityHomeSearchBinding> {
        val activity = Robolectric.buildActivity(HomeSearchActivity::class.java).setup().get()
        // The layout's root is the first child of the content frame. bind wraps those live views,
        // so the assertions see what the activity shows.
        val binding = ActivityHomeSearchBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        return activity to binding
    }

    private fun ActivityHomeSearchBinding.search(keyword: String) {
        searchInput.setText(keyword)
        // TextView.onEditorAction passes IME_ACTION_SEARCH to the editor action listener, as the
        // keyboard's search key would.
        searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * History chip texts, in the order searchFlow holds its children.
     */
    private fun ActivityHomeSearchBinding.chips(): List<String> =
        (0 until searchFlow.childCount).map { searchFlow.getChildAt(it).findViewById<TextView>(R.id.tv_keyword).text.toString() }

    private fun ActivityHomeSearchBinding.resultIds(): List<String> = readBooks.data.map { it.id }

    /**
     * A fixed 1080 by 4000 layout, so the RecyclerViews create rows whose texts can be read.
     */
    private fun ActivityHomeSearchBinding.layOut() {
        val root = root
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    @Test
    fun keywordFindsExactlyTheMatchingBooksWithTheirCount() {
        signedIn(alice, "Reading2024")
        val (_, b) = openSearch()
        // hot words and popular searches on opening
        waitUntil { b.hotList.adapter!!.itemCount > 0 && b.recommendList.adapter!!.itemCount > 0 }
        b.layOut()
        assertEquals(listOf("dragon", "robot", "mystery", "茶樓", "ocean", "poems"), texts(b.hotList))
        assertEquals("dragon", texts(b.recommendList).first())
        // suggestions while typing
        b.searchInput.setText("drag")
        waitUntil { b.blurryList.adapter!!.itemCount > 0 }
        b.layOut()
        assertEquals(listOf("The Little Dragon Under the Stars"), texts(b.blurryList))

        b.search("the")
        waitUntil { b.readBooks.data.isNotEmpty() }
        // titles with "the" in the student's SUBSCRIPTION catalogue; not the staff-only 13 nor REFERENCE 10
        assertEquals(setOf("1", "3", "6", "7", "9", "14"), b.resultIds().toSet())
        // Six rows and six distinct ids, so no book is listed twice.
        assertEquals(6, b.resultIds().size)
        assertEquals(app.getString(R.string.home_search_total, 6), b.totalText.text.toString())
        assertTrue(b.booksLayout.isShown)
        // A search swaps the hot words section for the results section.
        assertFalse(b.hotWordsLayout.isShown)
    }

    @Test
    fun aSecondPageLoadsAtTheEndOfTheList() {
        // This account's login takes the code step, so signInWithCode is used instead of signIn.
        signInWithCode("ben.wong@harbourview.example", "Books4Ben")
        val (_, b) = openSearch()
        b.search("e")
        waitUntil { b.readBooks.data.isNotEmpty() }
        // a teacher sees all 11 SUBSCRIPTION books (the staff-only one too), 10 a page
        assertEquals(10, b.readBooks.data.size)
        assertEquals(app.getString(R.string.home_search_total, 11), b.totalText.text.toString())
        // Triggers the second page directly. The list must then reach 11 rows with 11 distinct
        // ids, so the page is appended without repeats.
        loadMore(b.refreshLayout)
        waitUntil { b.readBooks.data.size == 11 }
        assertTrue("13" in b.resultIds())
        assertEquals(11, b.resultIds().toSet().size)
    }

    @Test
    fun historyIsKeptPerUserAcrossReopeningAChipSearchesAgainAndClearEmptiesIt() {
        signedIn(alice, "Reading2024")
        // Clears this user's stored rows, so the history starts empty.
        AppServiceHolder.getDatabase().getSettingDao().deleteByUser(alice)
        val (first, b) = openSearch()
        b.search("dragon")
        waitUntil { b.readBooks.data.isNotEmpty() }
        b.search("robot")
        // Waits for the second search's own result before finishing. The reopened screen then
        // shows both keywords.
        waitUntil { b.resultIds() == listOf("14") }
        first.finish()

        val (_, again) = openSearch()
        waitUntil { again.searchFlow.childCount == 2 }
        assertTrue(again.historyLayout.isShown)
        // Newest first: robot was searched last.
        assertEquals(listOf("robot", "dragon"), again.chips())
        // another user's history is their own
        assertTrue(AppServiceHolder.getDatabase().getSettingDao().query("carol.lee@students.hillside.example").isEmpty())

        // Child 1 is the older chip, dragon. Tapping it fills the input and searches again.
        again.searchFlow.getChildAt(1).findViewById<TextView>(R.id.tv_keyword).performClick()
        waitUntil { again.resultIds() == listOf("3") }
        assertEquals("dragon", again.searchInput.text.toString())
        // searched again, "dragon" is the newest entry
        waitUntil { again.chips() == listOf("dragon", "robot") }

        // deleteImage empties both the chips and this user's stored rows.
        again.deleteImage.performClick()
        waitUntil { again.searchFlow.childCount == 0 }
        assertFalse(again.historyLayout.isShown)
        assertTrue(AppServiceHolder.getDatabase().getSettingDao().query(alice).isEmpty())
    }

    @Test
    fun anEmptySearchListsTheWholeCatalogueAndKeepsNoHistory() {
        signedIn("emma.lau@students.harbourview.example", "Emma2024!")
        val (_, b) = openSearch()
        // A blank keyword lists the whole ten-book catalogue and writes nothing to history.
        b.search("   ")
        waitUntil { b.readBooks.data.isNotEmpty() }
        assertEquals(setOf("1", "2", "3", "4", "6", "7", "8", "9", "11", "14"), b.resultIds().toSet())
        assertEquals(app.getString(R.string.home_search_total, 10), b.totalText.text.toString())
        assertTrue(AppServiceHolder.getDatabase().getSettingDao().query("emma.lau@students.harbourview.example").isEmpty())
    }

    @Test
    fun aResultOpensDetailReadNowOpensTheReaderAndTheShelfButtonShelvesIt() {
        signedIn(alice, "Reading2024")
        val (_, b) = openSearch()
        b.search("mystery")
        waitUntil { b.resultIds() == listOf("2") }
        b.layOut()
        val row = b.readBooks.getChildAt(0)

        // The route is rewritten before the click, so the row's navigation resolves to StubScreen
        // and its extras can be checked.
        routeToStub("/app/BookDetailActivity")
        assertTrue(row.hasOnClickListeners())
        row.performClick()
        val detail = nextRouted()
        // The component class confirms the rewritten route table was used.
        assertEquals(StubScreen::class.java.name, detail.component!!.className)
        assertEquals("2", detail.getStringExtra("key_book_id"))
        assertEquals("SUBSCRIPTION", detail.getStringExtra("key_version"))

        routeToStub("/app/ReadActivity")
        // tv_read_now in the same row goes to the reader route with the same book id.
        row.findViewById<View>(R.id.tv_read_now).performClick()
        assertEquals("2", nextRouted().getStringExtra("key_book_id"))

        // The server shelf is checked before and after the heart click, and the row's isOnShelf
        // flag must flip too.
        assertFalse(2 in server.shelfOf(alice, "SUBSCRIPTION"))
        row.findViewById<View>(R.id.img_favourite).performClick()
        waitUntil { b.readBooks.data[0].isOnShelf }
        assertTrue(2 in server.shelfOf(alice, "SUBSCRIPTION"))
    }

    /** What the footer does at the end of the list (its animation does not run under Robolectric): the screen's load-more listener. */
    private fun loadMore(layout: SmartRefreshLayout) {
        // Reflection on the private mLoadMoreListener field. If the field is absent,
        // getDeclaredField throws NoSuchFieldException.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
        listener.isAccessible = true
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    /** Signs in a user whose login takes the e-mailed code step. */
    private fun signInWithCode(email: String, password: String) {
        startLauncher()
        val api = RemoteApi()
        // Two suspend calls against the test server. The password login returns a ticket, and that
        // ticket together with the last code sent to the address yields the tokens.
        val ticket = runBlocking { api.loginByEmail(email, password) }.data!!.ticket
        val result = runBlocking { api.loginByCode(ticket, server.lastCodeFor(email)) }
        // Saving both tokens in UserSession signs the app in without going through a sign-in
        // screen.
        UserSession.saveTokens(result.data!!.accessToken, result.data!!.refreshToken)
    }

    /** Points the route at a stand-in screen, so the request can be read. */
    private fun routeToStub(path: String) {
        // routes is read with get(null), so it is a static field. Assigning the new RouteMeta
        // replaces any entry already held for the path.
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
        routes.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (routes.get(null) as MutableMap<String, RouteMeta>)[path] =
            RouteMeta.build(RouteType.ACTIVITY, StubScreen::class.java, path.lowercase(), "app", null, -1, Int.MIN_VALUE)
    }

    /**
     * Pops the next Intent recorded by the application shadow, so each call consumes one start.
     */
    private fun nextRouted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Empty Activity that the rewritten routes point at. The tests only check its class name in
     * the started Intent.
     */
    class StubScreen : Activity()
}
