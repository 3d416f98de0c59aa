/*
 * Robolectric tests of the gate that ReadActivity puts before a book. ReadActivity downloads and
 * decrypts the book into LocalBookCache, and a swipe through the gate finishes it and starts the
 * reader registered at an ARouter route. The @Before step writes placeholder activities into
 * ARouter's static route table, installs the OkDownload provider, reports free disk space, empties
 * the cache folder and binds a real EpubService. Each test then signs in, starts ReadActivity for
 * a book id and takes the started intent from the shadow application. It checks the reader class,
 * the BookReadingParam extras, the decrypted bytes, reuse of the cache, retry after a failed
 * download and deletion from the cache screen.
 */
package club.miviria.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.download.LocalBookCache
import app.livebus.LiveDataBus
import club.miviria.app.business.book.ReadActivity
import club.miviria.app.business.cache.CacheManagementActivity
import club.miviria.app.business.mine.MineFragment
import club.miviria.app.entity.BookReadingParam
import club.miviria.app.service.EpubService
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.liulishuo.okdownload.OkDownloadProvider
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/**
 * The server, app, signIn, swipeThroughGate, waitUntil and texts used here come from AppTestBase.
 */
class ReadGateTest : AppTestBase() {
    /**
     * These activities are never created; only their class names are compared with the component
     * of the started intent.
     */
    class ReflowReader : Activity()
    class MagazineReader : Activity()
    class PdfReader : Activity()

    /**
     * The password for this account is looked up from the test server when signing in.
     */
    private val alice = "alice.chan@students.harbourview.example"

    /** Placeholders stand at the readers' routes; the EPUB service binds as on a device. */
    @Before
    fun readersAndService() {
        // Warehouse.routes is a static map reached through reflection, so the cast to
        // MutableMap<String, RouteMeta> is unchecked. Writing into it makes ARouter navigation to
        // these paths resolve to the placeholders.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        // Each reader path gets its own placeholder, so the component of the started intent shows
        // which reader ReadActivity chose.
        mapOf("/app/ReadBookActivity" to ReflowReader::class.java, "/app/MagazineActivity" to MagazineReader::class.java,
            "/app/PdfReadBookActivity" to PdfReader::class.java).forEach { (path, type) ->
            routes[path] = RouteMeta.build(RouteType.ACTIVITY, type, path, "app", null, -1, Int.MIN_VALUE)
        }
        // the platform installs the manifest's providers; OkDownload's gives it the context
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // a device has free space (OkDownload checks it before writing; the shadow reports none)
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        // LocalBookCache (an object) keeps the first test's cache folder: each test starts with it empty
        LocalBookCache.getBookDir(0).parentFile!!.deleteRecursively()
        // onBind on the Robolectric-built service returns its binder. Registering that binder for
        // EpubService's component makes the app's bindService hand it back, so ReadActivity works
        // against the real service.
        val binder = Robolectric.setupService(EpubService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, EpubService::class.java), binder)
    }

    /** Signs in as a subscriber with hours left (a screen is up, as sign-in needs). */
    private fun signedIn(): AppCompatActivity {
        // The host stays resumed after sign-in, and it is returned so that the cache test can add
        // MineFragment to it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        signIn(alice, server.passwordOf(alice))
        return host
    }

    /** ReadActivity as book detail starts it, for a signed-in subscriber. */
    private fun startRead(bookId: Int): ReadActivity {
        // The book id goes in as a string; the version "SUBSCRIPTION" is what the test later
        // expects back in BookReadingParam.version.
        val intent = Intent(app, ReadActivity::class.java).putExtra("key_book_id", "$bookId").putExtra("key_version", "SUBSCRIPTION")
        return Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
    }

    /** Through the gate; the reader intent started. */
    private fun openReader(activity: ReadActivity): Intent {
        // Passing the gate must finish ReadActivity. nextStartedActivity removes the intent from
        // the shadow's queue of started activities, so each call to this helper consumes one
        // intent.
        swipeThroughGate(activity)
        assertTrue(activity.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    /**
     * LocalBookCache derives the path from the id and the URL's file name, BOOK_<id>.<ext>, which
     * is the name the server uses.
     */
    private fun rawFile(bookId: Int, ext: String): File = LocalBookCache.getRawBookFile(bookId.toLong(), "http://host/files/BOOK_$bookId.$ext")

    @Test
    fun aDownloadedEpubIsDecryptedAndOpensTheReflowReaderThenOpensFromTheCache() {
        signedIn()
        val activity = startRead(1)
        // The title only appears once the book detail has loaded, and the swipe is only made after
        // that.
        waitUntil { activity.findViewById<TextView>(R.id.tv_book_name).text.toString() == "The Lantern Keeper of Lamma Island" }
        val intent = openReader(activity)
        // The cached file equals the server's plain copy, so it was stored decrypted.
        assertArrayEquals(server.plainFile(1), rawFile(1, "epub").readBytes())
        assertEquals(ReflowReader::class.java.name, intent.component!!.className)
        val param = intent.getParcelableExtra<BookReadingParam>("key_book_data")!!
        assertEquals(1, param.id)
        assertEquals(rawFile(1, "epub").absolutePath, param.filePath)
        assertEquals("The Lantern Keeper of Lamma Island", param.bookName)
        assertEquals("SUBSCRIPTION", param.version)
        assertTrue(param.url!!.endsWith("/files/BOOK_1.epub"))
        // Only a positive book code is required here; its exact value is not checked.
        assertTrue(intent.getIntExtra("key_book_code", 0) > 0)

        // a second start opens from the cache: a download now would fail, and none is made
        server.failDownloads(1, 1)
        // One failure is queued for book 1. If the second start downloaded again, it would use up
        // that failure.
        val again = openReader(startRead(1))
        assertEquals(ReflowReader::class.java.name, again.component!!.className)
        // The failure is still pending, so no download was attempted and the reader opened from
        // the cache.
        assertEquals(1, server.pendingDownloadFailures(1))
    }

    @Test
    fun aFixedLayoutEpubOpensTheMagazineReaderAndAPdfThePdfReader() {
        signedIn()
        // Book 4 is a fixed-layout EPUB and goes to the magazine reader; book 5 is a PDF and goes
        // to the PDF reader.
        val magazine = openReader(startRead(4))
        assertEquals(MagazineReader::class.java.name, magazine.component!!.className)
        assertTrue(magazine.getIntExtra("key_book_code", 0) > 0)
        val pdf = openReader(startRead(5))
        assertEquals(PdfReader::class.java.name, pdf.component!!.className)
        assertEquals(rawFile(5, "pdf").absolutePath, pdf.getParcelableExtra<BookReadingParam>("key_book_data")!!.filePath)
        assertArrayEquals(server.plainFile(5), rawFile(5, "pdf").readBytes())
    }

    @Test
    fun aFailedDownloadShowsRetryAndTheRetrySucceeds() {
        signedIn()
        // The first download of book 2 fails, which shows the redownload button. The retry then
        // finds no failure left and succeeds on the same activity.
        server.failDownloads(2, 1)
        val activity = startRead(2)
        val retry = activity.findViewById<View>(R.id.bt_redownload)
        waitUntil { retry.isShown }
        retry.performClick()
        assertEquals(ReflowReader::class.java.name, openReader(activity).component!!.className)
        assertArrayEquals(server.plainFile(2), rawFile(2, "epub").readBytes())
    }

    @Test
    fun theCacheScreenListsTheDownloadedBooksAndRemovesOne() {
        val host = signedIn()
        // Books 3 and 5 are downloaded so that the cache screen has two entries.
        openReader(startRead(3))
        openReader(startRead(5))
        // Mine -> cache management
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // The cache entry of the Mine tab only starts CacheManagementActivity; the screen is then
        // built from that intent.
        host.findViewById<View>(R.id.ll_cache).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CacheManagementActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(CacheManagementActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.book_recycler_view)
        waitUntil { list.adapter!!.itemCount == 2 }
        // A RecyclerView creates no child views until it is measured and laid out, and without
        // children texts(list) would find nothing. Here the width is exactly 1080 and the height
        // is at most 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("The Little Dragon Under the Stars", "Rivers of Time: A Short History of Victoria Harbour")))
        assertEquals("2", screen.findViewById<TextView>(R.id.tv_count).text.toString())

        // remove the first row (the books listed newest first) after the confirmation
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { texts(it).contains("The Little Dragon Under the Stars") }
        // The row's delete icon opens a confirmation dialog; the book is only removed after tv_ok
        // is clicked.
        row.findViewById<View>(R.id.img_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        // Book 3's whole folder is gone, while book 5's file is untouched.
        assertFalse(LocalBookCache.getBookDir(3).exists())
        assertTrue(rawFile(5, "pdf").exists())
        assertEquals("1", screen.findViewById<TextView>(R.id.tv_count).text.toString())
        // The toast uses a custom view, so its text is read through a view id from the
        // com.galranix library's R class.
        assertEquals(app.getString(R.string.cache_removed), ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.galranix.R.id.tv_content).text.toString())

        // two at once through select mode: the delete channel carries each book
        openReader(startRead(1))
        // This collects every id posted on the "cache_book_delete" channel while the observer is
        // registered.
        val removed = mutableListOf<Long?>()
        val channel = LiveDataBus.getChannel<Long?>("cache_book_delete")
        val observer = Observer<Long?> { removed += it }
        channel.observeForever(observer)
        // A value already held by the channel can be delivered as soon as the observer registers,
        // and clearing here drops it.
        removed.clear()
        // The screen is built without an intent; it lists books 1 and 5.
        val again = Robolectric.buildActivity(CacheManagementActivity::class.java).setup().get()
        waitUntil { again.findViewById<RecyclerView>(R.id.book_recycler_view).adapter!!.itemCount == 2 }
        again.findViewById<View>(R.id.tv_select).performClick()
        // The checkbox is marked pressed before the click, as a real touch would leave it.
        again.findViewById<View>(R.id.cb_select).apply { isPressed = true }.performClick()
        again.findViewById<View>(R.id.tv_remove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // Idling the main looper runs the posted deletions before the observer is removed.
        shadowOf(Looper.getMainLooper()).idle()
        channel.removeObserver(observer)
        assertEquals(setOf(1L, 5L), removed.toSet())
        // Together these two checks require both ids, each delivered exactly once.
        assertEquals(2, removed.size)
    }
}
