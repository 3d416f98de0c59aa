/*
 * Starts the app through the launcher, signs in, and builds the main activity from the launch the
 * launcher makes. It then checks the school header, the unread-message counter, each bottom tab's
 * content and the update dialog. Tabs are switched through the bottom navigation, and their
 * fragments are found under their class's canonical name as tag.
 */
package club.miviria.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import club.miviria.app.business.bookshelf.MyBookshelfFragment
import club.miviria.app.business.home.HomeParentFragment
import club.miviria.app.business.mine.MineFragment
import club.miviria.app.business.notification.dialog.UpdateDialog
import club.miviria.app.business.search2.ExploreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class MainScreenTest : AppTestBase() {

    /** Signed in, the launcher goes on to the main screen, which is started here. */
    private fun launchSignedIn(email: String): MainActivity {
        // The first launcher start runs signed out; the second, after sign-in, must go on to the
        // main screen.
        startLauncher()
        signIn(email, server.passwordOf(email))
        startLauncher()
        var intent: Intent? = null
        // Each poll takes the next recorded start and drops any that is not the main activity,
        // until the main one is found and kept.
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }.also { intent = it } != null }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun <T : Fragment> MainActivity.tab(item: Int, type: Class<T>): T {
        // Setting selectedItemId acts like a tap on that item.
        findViewById<BottomNavigationView>(R.id.view_bottom_tab).selectedItemId = item
        waitUntil { supportFragmentManager.findFragmentByTag(type.canonicalName)?.isVisible == true }
        // The cast fails if the fragment under that tag is of another type.
        return type.cast(supportFragmentManager.findFragmentByTag(type.canonicalName))!!
    }

    /**
     * Matches by substring, so a longer line containing the text is enough.
     */
    private fun Fragment.shows(text: String) = waitUntil { texts(requireView()).any { it.contains(text) } }

    @Test
    @Config(qualifiers = "h1000dp") // the home's top banner row is 588dp tall; the first section lays out below it
    fun signedInLaunchReachesMainWithTheSchoolAndEachTabsContent() {
        val main = launchSignedIn(ALICE)
        waitUntil { main.findViewById<TextView>(R.id.tv_nam_en).text.isNotEmpty() }
        assertEquals("Harbour View Primary School", main.findViewById<TextView>(R.id.tv_nam_en).text.toString())
        assertEquals("海景小學", main.findViewById<TextView>(R.id.tv_nam_zh).text.toString())
        // the message counter shows the seeded unread count, and counts a push arriving meanwhile
        val count = main.findViewById<TextView>(R.id.tv_msg_count)
        // The seeded unread count is 3; a push received while the screen is up must raise it to 4.
        waitUntil { count.isShown && count.text.toString() == "3" }
        OneSignal.receiveNotification(app, OSNotification("n-2", "New books", "Ten new books this week.", null))
        waitUntil { count.text.toString() == "4" }

        val home = main.supportFragmentManager.findFragmentByTag(HomeParentFragment::class.java.canonicalName)!!
        home.shows("Today's pick")
        main.tab(R.id.page_search, ExploreFragment::class.java).shows("The Clockwork Sparrow")
        main.tab(R.id.page_category, MyBookshelfFragment::class.java).shows("The Lantern Keeper of Lamma Island")
        main.tab(R.id.page_order, MineFragment::class.java).shows("Alice Chan")
        // Switching back must make the home fragment visible again.
        main.tab(R.id.page_home, HomeParentFragment::class.java)
    }

    @Test
    fun onlyANewerAppVersionRaisesTheUpdateDialog() {
        val current = launchSignedIn(ALICE)
        // Once the version answer has arrived with nothing published, no dialog may be under the
        // tag.
        waitUntil { current.mineViewModel.appVersionLiveData.value != null }
        assertNull(current.supportFragmentManager.findFragmentByTag("2333"))

        // After a version record is published, a fresh launch must raise an UpdateDialog under the
        // same tag.
        server.publishAppVersion("android", "2.6.0", "A new version", "Faster reading", false)
        val main: Activity = launchSignedIn(ALICE)
        waitUntil { (main as MainActivity).supportFragmentManager.findFragmentByTag("2333") != null }
        assertTrue((main as MainActivity).supportFragmentManager.findFragmentByTag("2333") is UpdateDialog)
    }

    private companion object {
        const val ALICE = "alice.chan@students.harbourview.example"
    }
}
