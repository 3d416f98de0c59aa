package club.miviria.app

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.account.UserSession
import app.remote.RemoteApi
import club.miviria.app.business.home.HomeSearchActivity
import club.miviria.app.databinding.ActivityHomeSearchBinding
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import service.AppServiceHolder

/** J13: the search screen, started as the main screen's search icon starts it, signed in as seeded users. */
class HomeSearchTest : AppTestBase() {

    private val alice = "alice.chan@students.harbourview.example"

    private fun openSearch(): Pair<HomeSearchActivity, ActivityHomeSearchBinding> {
        val activity = Robolectric.buildActivity(HomeSearchActivity::class.java).setup().get()
        val binding = ActivityHomeSearchBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        return activity to binding
    }

    private fun ActivityHomeSearchBinding.search(keyword: String) {
        searchInput.setText(keyword)
        searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun ActivityHomeSearchBinding.resultIds(): List<String> = readBooks.data.map { it.id }

    private fun ActivityHomeSearchBinding.layOut() {
        val root = root
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    @Test
    fun keywordFindsExactlyTheMatchingBooksWithTheirCount() {
        startLauncher()
        signIn(alice, "Reading2024")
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
        assertEquals(6, b.resultIds().size)
        assertEquals(app.getString(R.string.home_search_total, 6), b.totalText.text.toString())
        assertTrue(b.booksLayout.isShown)
        assertFalse(b.hotWordsLayout.isShown)
    }
}
