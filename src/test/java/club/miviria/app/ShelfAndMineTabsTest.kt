/*
 * Robolectric tests of the bookshelf tab, the Mine tab and the app-version check, each run in a
 * plain AppCompatActivity. showTab builds and resumes the activity, signs in, runs an optional
 * step while signed in, and only then adds the fragment. This order lets a test change the
 * server's state before the fragment loads. List contents are read as text after the list is given
 * a fixed size, and the Mine and version tests share MineViewModel through the activity's
 * ViewModelProvider.
 */
package club.miviria.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.remote.RemoteApi
import club.miviria.app.business.bookshelf.MyBookshelfFragment
import club.miviria.app.business.mine.MineFragment
import club.miviria.app.business.mine.MineViewModel
import club.miviria.app.business.notification.dialog.UpdateDialog
import club.miviria.app.view.StatusViewLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ShelfAndMineTabsTest : AppTestBase() {

    /** The tab's fragment in a plain AppCompat activity, signed in as [email]; [before] runs signed in, before the tab. */
    private fun showTab(email: String, fragment: Fragment, before: () -> Unit = {}): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        signIn(email, server.passwordOf(email))
        before()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "tab").commitNow()
        return activity
    }

    private fun shelfTexts(activity: AppCompatActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_bookshelf)
        // An exact 1080 by 1920 layout makes the RecyclerView create the rows that fit, and only
        // those rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return texts(list)
    }

    @Test
    fun bookshelfTabListsTheSignedInUsersShelf() {
        val activity = showTab("alice.chan@students.harbourview.example", MyBookshelfFragment())
        val status = activity.findViewById<StatusViewLayout>(R.id.svl_bookshelf)
        // Rows are read only after the status layout shows its content.
        waitUntil { status.currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        val shown = shelfTexts(activity)
        // the shelf's books, newest first, each with its author and reading state
        assertEquals(listOf("The Clockwork Sparrow", "The Lantern Keeper of Lamma Island"),
            shown.filter { it.startsWith("The ") })
        assertTrue(shown.contains(app.getString(R.string.book_author, "Mei Ling Tsang")))
        assertEquals(app.getString(R.string.select_books), activity.findViewById<TextView>(R.id.tv_title_operation).text)
        // The go-home button is absent or hidden whenever the shelf has books.
        assertFalse(activity.findViewById<View>(R.id.bt_go_home)?.isShown == true)
    }

    @Test
    fun bookshelfTabShowsTheEmptyViewForAnEmptyShelf() {
        val email = "emma.lau@students.harbourview.example"
        val activity = showTab(email, MyBookshelfFragment()) {
            // her only book leaves the shelf
            assertTrue(runBlocking { RemoteApi().removeBookshelf("7", "SUBSCRIPTION") }.isSuccess)
            assertEquals(emptyList<Int>(), server.shelfOf(email))
        }
        val status = activity.findViewById<StatusViewLayout>(R.id.svl_bookshelf)
        waitUntil { status.currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        // The empty view's text is the only text in the list.
        assertEquals(listOf(app.getString(R.string.bookshelf_empty_go_home)), shelfTexts(activity))
        // nothing to select or remove
        assertFalse(activity.findViewById<View>(R.id.tv_title_operation).isShown)
    }

    @Test
    fun mineTabShowsProfileAndReadingTime() {
        val activity = showTab("alice.chan@students.harbourview.example", MineFragment())
        // the main screen asks for the user at start; the Mine tab shares its view model
        ViewModelProvider(activity)[MineViewModel::class.java].fetchUserInfo()
        val status = activity.findViewById<StatusViewLayout>(R.id.svl_mine)
        waitUntil { status.currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Alice Chan", text(R.id.tv_name))
        // The job line joins its parts with two spaces on each side of the bullet.
        assertEquals("Student  •  P5/5A  •  S2024-0001", text(R.id.tv_job_name))
        assertEquals("alice.chan@students.harbourview.example", text(R.id.value_email))
        // 36000 s bought, 30600 s used: 10 hours in all, 8.5 used, 1.5 left
        assertEquals("8.5", text(R.id.tv_read_time))
        // Hours are shown with one decimal place, so 10 hours shows as "10.0".
        assertEquals("10.0", text(R.id.tv_all_time))
        assertEquals("1.5", text(R.id.tv_surplus_time))
        assertEquals("3", text(R.id.tv_read))
        // one product version: no switch between them
        assertFalse(activity.findViewById<View>(R.id.rg_sjrc).isShown)
    }

    @Test
    fun appVersionCheckOffersOnlyANewerVersion() {
        // An empty Fragment is enough here, since only sign-in and the activity-scoped view model
        // are used.
        val activity = showTab("alice.chan@students.harbourview.example", Fragment())
        val viewModel = ViewModelProvider(activity)[MineViewModel::class.java]
        // Nothing has been published yet, so version 2.5.3 gets an answer with no newer version.
        viewModel.checkAppVersion("2.5.3")
        waitUntil { viewModel.appVersionLiveData.value != null }
        assertFalse(viewModel.appVersionLiveData.value!!.hasNewVersion)

        // The server now publishes 2.6.0 for Android with a title and notes; its last flag is
        // false.
        server.publishAppVersion("android", "2.6.0", "Version 2.6.0", "Notes and highlights sync.", false)
        viewModel.checkAppVersion("2.5.3")
        // LiveData still holds the earlier answer, so the test waits on hasNewVersion itself;
        // waiting for a value that is not null would pass at once.
        waitUntil { viewModel.appVersionLiveData.value!!.hasNewVersion }
        val version = viewModel.appVersionLiveData.value!!
        assertEquals("2.6.0", version.version)

        // shown as the main screen shows it
        UpdateDialog.newInstance(version).show(activity.supportFragmentManager, "update")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("update")?.view != null }
        // The dialog fragment's view appears only after the fragment manager runs the transaction
        // started by show.
        val dialog = activity.supportFragmentManager.findFragmentByTag("update") as UpdateDialog
        val shown = texts(dialog.requireView())
        assertTrue(shown.containsAll(listOf("Version 2.6.0", "Notes and highlights sync.", app.getString(R.string.later))))
        // The dialog can be dismissed, and its "later" button is shown.
        assertTrue(dialog.isCancelable)
    }
}
