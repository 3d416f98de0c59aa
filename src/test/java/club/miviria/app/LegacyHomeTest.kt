/*
 * Drives the older home screens and a few of their custom views under Robolectric, signed in
 * against the test server. Fragments are attached to a bare activity after sign-in. Routed screens
 * are started by letting ARouter record the launch intent and then building the recorded activity
 * from it. Assertions read the visible texts once a check over them passes. The last two tests
 * need no sign-in and test drawing and touch dispatch on views built directly.
 */
package club.miviria.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import club.miviria.app.business.home.HomeFragment
import club.miviria.app.business.home.HomeReferenceFragment
import club.miviria.app.business.home.viewModel.HomeViewModel
import club.miviria.app.view.ClickableSpanTextView
import club.miviria.app.view.ImageRadiuView
import club.miviria.app.view.StatusViewLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.galranix.widget.ILoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The older home screens, opened by their class or route, against the backend stand-in. */
class LegacyHomeTest : AppTestBase() {

    /**
     * Builds the host activity before signing in, then attaches the fragment with commitNow so its
     * view exists on return; callers still wait for loaded content.
     */
    private fun host(email: String, fragment: Fragment): View {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        signIn(email, server.passwordOf(email))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /** Starts the screen a route leads to, as ARouter starts it (extras and all). */
    private fun open(route: String, vararg extras: Pair<String, String>): Activity {
        // Under Robolectric the navigation starts nothing; the launch intent is only recorded on
        // the application's shadow, from which the next line takes it.
        ARouter.getInstance().build(route).apply { extras.forEach { withString(it.first, it.second) } }.navigation()
        val intent = shadowOf(app).nextStartedActivity
        // The class named in the recorded intent is loaded reflectively, and the activity is built
        // with that same intent, so the extras given here reach it.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Reads the texts under the view until check accepts them and returns that accepted snapshot,
     * so callers assert on the same list that ended the wait; the default limit is ten seconds.
     */
    private fun shown(v: View, timeoutMs: Long = 10_000, check: (List<String>) -> Boolean): List<String> {
        var t = emptyList<String>()
        waitUntil(timeoutMs) { t = texts(v); check(t) }
        return t
    }

    @Test
    fun oldHomeShowsHotAndNewestBooks() {
        // The wait needs only a newest title and the section heading; the author line and the hot
        // title are then asserted on that same snapshot.
        val t = shown(host(ALICE, HomeFragment())) { "Robots in the Classroom" in it && "Hot books" in it }
        assertTrue("Author: Chan Ka Wai" in t && "The Little Dragon Under the Stars" in t)
    }

    /** REFERENCE hot books (with a REFERENCE-only title) fill the hot lists; author lines show names, not the author list. */
    @Test
    fun oldReferenceHomeShowsReferenceHotBooks() {
        val t = shown(host(DAVID, HomeReferenceFragment())) { "Rivers of Time: A Short History of Victoria Harbour" in it }
        // The no-bracket check fails if any text shows a raw bracketed list, for example an author
        // list printed whole instead of names.
        assertTrue("Author: Hannah Brooks" in t && t.none { it.contains("[") })
    }

    /**
     * Creates a bare activity and signs in before running block, for tests whose screens are
     * started through open rather than hosted; the block's result becomes the test's result.
     */
    private fun <T> signedIn(email: String, block: () -> T): T {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        signIn(email, server.passwordOf(email))
        return block()
    }

    @Test
    @Config(qualifiers = "h640dp") // under the list's banner strip, room for more than its first (301dp) row
    fun homeMoreShowsTheCachedBookList() = signedIn(ALICE) {
        // The view model is loaded first only to learn the id of the first home section, which the
        // more screen then receives as a string extra.
        val vm = HomeViewModel().apply { loadHomePage() }
        waitUntil { vm.homePageData.value != null }
        val a = open("/app/HomeMoreActivity", "key_item_id" to vm.homePageData.value!!.data!!.first().id.toString())
        // The title is checked after the list shows, so the screen has finished setting up by
        // then.
        val t = shown(a.window.decorView) { "Mystery at Mong Kok Market" in it }
        assertEquals("Stories from Hong Kong", a.title)
        assertTrue("The Lantern Keeper of Lamma Island" in t)
    }

    @Test
    fun homeNestShowsNewestBooks() = signedIn(ALICE) {
        val a = open("/app/HomeNestActivity", "key_version" to "SUBSCRIPTION")
        // Requiring the title as the very first text tests the order: the newest book must lead.
        shown(a.window.decorView) { it.firstOrNull() == "Robots in the Classroom" }
        assertEquals("New books", a.title)
    }

    @Test
    fun homeTopShowsHotBooks() = signedIn(ALICE) {
        val a = open("/app/HomeTopActivity", "key_version" to "SUBSCRIPTION")
        // The first text fixes the top of the hot list; the later assertion only needs the other
        // book somewhere in the same snapshot.
        val t = shown(a.window.decorView) { it.firstOrNull() == "The Little Dragon Under the Stars" }
        assertEquals("Hot books", a.title)
        assertTrue("Mystery at Mong Kok Market" in t)
    }

    @Test
    fun homeTopWhoseFirstPageFailsEndsItsLoading() = signedIn(ALICE) {
        // The hot-books request fails before the screen starts, so its first load takes the error
        // path.
        server.failRequests("GET", "v1/client/homepage/hot", 1)
        val a = open("/app/HomeTopActivity", "key_version" to "SUBSCRIPTION") as FragmentActivity
        // Passes only once no loading dialog fragment is left, so a failed first page must still
        // dismiss it.
        waitUntil { a.supportFragmentManager.fragments.none { it is ILoadingView.LoadingDialog } }
    }

    /** The old home banner's image rounds its top-left corner by its own radii; a layout's status view follows the status asked for. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bannerImageRoundsItsTopLeftCornerAndStatusViewsFollowTheStatusAsked() {
        // A red background on a 100 by 100 layout gives an opaque square, so any clipped corner
        // reads as a transparent pixel.
        val image = ImageRadiuView(app).apply { setBackgroundColor(Color.RED); layout(0, 0, 100, 100) }
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        image.draw(Canvas(bitmap))
        // Pixel (1,1) in the top-left corner must be clear, while (8,8) just inside it and (99,0)
        // at the top-right stay opaque. Only the top-left corner is cut, and the cut stays close
        // to that corner.
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)))
        assertEquals(255, Color.alpha(bitmap.getPixel(8, 8)))
        assertEquals(255, Color.alpha(bitmap.getPixel(99, 0)))

        val empty = View(app)
        // getStatusView for the empty status must return the very instance passed to setEmptyView.
        val layout = StatusViewLayout(app).apply { setEmptyView(empty) }
        assertSame(empty, layout.getStatusView(StatusViewLayout.STATUS_EMPTY))
    }

    /** A link in the text fires on the touch's release; touches that miss every link reach the view's own listener. */
    @Test
    fun linkTextViewFiresItsSpanAndPassesOtherTouchesOn() {
        val seen = mutableListOf<String>()
        val text = SpannableString("Terms and more text").apply {
            // The span covers characters 0 to 5, the word "Terms", so clicks over the rest of the
            // text miss it.
            setSpan(object : ClickableSpan() { override fun onClick(widget: View) { seen += "link" } }, 0, 5, 0)
        }
        // The width matches the parent and the height wraps, so measuring at an exact 1000 px
        // width lays the text out with y = 1 on its first line.
        val view = ClickableSpanTextView(app, null).apply { layoutParams = ViewGroup.LayoutParams(-1, -2); setText(text, TextView.BufferType.SPANNABLE) }
        // The listener records each action it receives and consumes it; the expected list requires
        // that it see only the release that falls off the link.
        view.setOnTouchListener { _, e -> seen += "own ${e.action}"; true }
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 1000, view.measuredHeight)
        // Every event is at y = 1 on the first line, with down time and event time of 0.
        fun touch(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0))
        touch(MotionEvent.ACTION_DOWN, 1f)
        // Down and up at x = 1 fall on the link: the span fires on this release, and neither event
        // may reach the view's own listener.
        touch(MotionEvent.ACTION_UP, 1f)
        // getPrimaryHorizontal(15) is the x of character 15, inside "more text" and past the link.
        // This release misses every span, so the listener gets it and records "own 1", ACTION_UP
        // being 1.
        touch(MotionEvent.ACTION_UP, view.layout.getPrimaryHorizontal(15))
        assertEquals(listOf("link", "own ${MotionEvent.ACTION_UP}"), seen)
    }

    companion object {
        const val ALICE = "alice.chan@students.harbourview.example"
        const val DAVID = "david.ho@hillside.example"
    }
}
