/*
 * Runs with native graphics so drawn() reads real pixels from views. A single StubServer, started
 * on a free port before the first test and stopped after the last, serves plain and encrypted book
 * files and can be set to fail. waitUntil pumps the main looper every 20 ms for up to 20 s of wall
 * time, so callbacks the downloaders post to the main thread run while their background work goes
 * on. Each test first prepares the shadow state a component needs, such as free space, a content
 * provider or a bound service.
 */
package helpers

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.books.util.createMenuBox
import app.log.wtf
import app.render.PunctuationMatcher
import app.ui.adapter.BindingAdapter
import app.webdav.BasicAuth
import app.webdav.WebDavResource
import club.miviria.app.R
import club.miviria.app.business.book.FunctionObserver
import club.miviria.app.business.book.ReadActivity
import club.miviria.app.view.indicator.CustomIndicatorView
import club.miviria.app.view.widget.SizeProgressView
import com.luck.picture.lib.config.SelectMimeType
import com.zalratec.epic.epub.reflow.db.AppDatabaseHolder
import com.zalratec.epic.epub.reflow.help.lib.webdav.WebDavException
import com.zalratec.epic.epub.reflow.ui.BatteryView
import core.LogConfig
import permission.MediaPermissions
import reader.StrokedShapeDrawable
import app.download.DownloadListener
import club.bookcentro.test.commom.download.DownloadService
import club.miviria.app.net.download.BookDownloader
import club.miviria.app.net.download.FileDownloader
import com.liulishuo.okdownload.OkDownloadProvider
import download.DownloadParam
import java.io.File
import java.security.Security
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import stub.server.StubServer

/** Downloads (FileDownloader, BookDownloader), WebDAV auth, small views and adapters, permissions, log and observer helpers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadAndViewHelpersTest {
    companion object {
        /**
         * Shared by every test of the class and set in start before any of them runs.
         */
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun start() {
            // Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
            server = StubServer(0).start()
            // Registered only when absent, so a provider already installed in this JVM is left in
            // place.
            if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Throws IllegalStateException "timed out" once 20 s pass without the condition
            // holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun fileDownloaderSavesABookUnderItsIdAndDecryptsItOrReportsTheError() {
        // Sets up the download library's content provider before any download is started.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // Registers free blocks for the root path so a free-space check finds room.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        val events = mutableListOf<String>()
        // Records only completion paths and errors, so the first entry tells which outcome ended
        // the download.
        val listener = object : DownloadListener {
            override fun onStart(url: String) {}
            override fun onError(url: String, message: String) { events += "error" }
            override fun onProgress(url: String, progress: Int) {}
            override fun onComplete(url: String, path: String) { events += path }
            override fun onCancel(url: String) {}
            override fun onDecrypted(url: String, path: String) {}
        }
        val url = server.baseUrl() + "files/BOOK_1.epub"
        FileDownloader.downloadBook(url, "1", listener, MainScope())
        waitUntil { events.isNotEmpty() }
        val dir = File(app.cacheDir, "1")
        // The only event is completion, pointing at the decrypted copy under its fixed name in
        // cacheDir/1.
        assertEquals(listOf(File(dir, "解密文件.epub").absolutePath), events)
        // The downloaded file keeps its server name and the encrypted bytes; decryption writes a
        // separate file.
        assertArrayEquals(server.encryptedFile(1), File(dir, "BOOK_1.epub").readBytes())
        assertArrayEquals(server.plainFile(1), File(events[0]).readBytes())
        // For a book id and URL, the lookup returns the encrypted file's path.
        assertEquals(File(dir, "BOOK_1.epub").absolutePath, FileDownloader.findTempDownloadFile("1", url))

        events.clear()
        // Sets the server to fail book 2's download; the value is put back to 0 at the end of the
        // test.
        server.failDownloads(2, 3)
        FileDownloader.downloadBook(server.baseUrl() + "files/BOOK_2.epub", "2", listener, MainScope())
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf("error"), events)
        // After a failed download the lookup returns an empty string, not null.
        assertEquals("", FileDownloader.findTempDownloadFile("2", server.baseUrl() + "files/BOOK_2.epub"))
        server.failDownloads(2, 0)
    }

    @Test
    fun bookDownloaderDownloadsABatchThroughTheDownloadService() {
        // a device's shared storage is mounted (Aria logs failures under it) and has free space;
        // Aria starts a task only with these granted (a device grants INTERNET at install, storage on asking)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Creates the service and keeps its binder; the next line makes bindService for this
        // component hand back that binder.
        val binder = Robolectric.setupService(DownloadService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), binder)
        BookDownloader.initService()
        // Idling the main looper delivers the service connection before any download is queued.
        shadowOf(Looper.getMainLooper()).idle()
        val dir = File(app.cacheDir, "aria").apply { mkdirs() }
        val params = mutableListOf(3, 4).map { DownloadParam(server.baseUrl() + "files/BOOK_$it.epub", File(dir, "$it.epub").path) }
        // Unconfined starts the coroutine on this thread, and it runs until it first suspends;
        // waitUntil then keeps the main looper moving until the batch returns.
        val result = GlobalScope.async(Dispatchers.Unconfined) { BookDownloader.downloadFileBatchWait(params.toMutableList()) }
        waitUntil { result.isCompleted }
        // The batch of books 3 and 4 returns 1.
        assertEquals(1, result.getCompleted())
        // This downloader saves the bytes as served, still encrypted, unlike FileDownloader.
        assertArrayEquals(server.encryptedFile(3), File(dir, "3.epub").readBytes())
        assertTrue(BookDownloader.findEntityByUrl(params[1].url)!!.isComplete)

        // a finished download answers at once; a missing file ends in state 0 with the error text
        val again = GlobalScope.async(Dispatchers.Unconfined) { BookDownloader.downloadFileWait(params[0]) }
        // A file already downloaded completes without suspending, so the result is there without
        // waiting; its state is 1.
        assertEquals(1, again.getCompleted()!!.state)
        val missing = DownloadParam(server.baseUrl() + "files/BOOK_999.epub", File(dir, "999.epub").path)
        val failed = GlobalScope.async(Dispatchers.Unconfined) { BookDownloader.downloadFileWait(missing) }
        waitUntil { failed.isCompleted }
        // Book 999 does not exist on the server, which gives state 0 and a non-empty str.
        assertEquals(0, failed.getCompleted()!!.state)
        assertTrue(failed.getCompleted()!!.str.isNotEmpty())
    }

    @Test
    fun webDavAuthComesFromCredentialsOrAStoredServerAndAResourceKnowsFolders() {
        val auth = BasicAuth("user", "pass")
        // The header name and value are built from the credential pair alone.
        assertEquals("Authorization" to "Basic dXNlcjpwYXNz", auth.headerName to auth.headerValue)
        // Row 7 of servers holds its connection settings as JSON; BasicAuth(7L) takes the username
        // and password from it.
        AppDatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL("INSERT INTO servers VALUES (?, ?, ?)",
            arrayOf(7, "nas", """{"url":"http://nas/dav/","username":"ann","password":"pw"}"""))
        // toString gives "username:password".
        assertEquals("ann:pw", BasicAuth(7L).toString())
        // With no row 8 the constructor throws WebDavException.
        assertThrows(WebDavException::class.java) { BasicAuth(8L) }

        fun resource(contentType: String, resourceType: String) =
            WebDavResource("http://nas/dav/a", auth, "a", "a", 0, contentType, resourceType, 0)
        // Either a unix-directory content type or a Collection element in the resource type marks
        // a folder; an epub file is neither.
        assertTrue(resource("httpd/unix-directory", "").isCollection)
        assertTrue(resource("", "<D:Collection/>").isCollection)
        assertFalse(resource("application/epub+zip", "").isCollection)
    }

    /** Lays the view out at w x h and draws it; the colour at each x of the middle row. */
    private fun drawn(view: View, w: Int, h: Int, vararg xs: Int): List<Int> {
        // EXACTLY specs force the size whatever the view asks for, so pixel positions are
        // predictable.
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Samples row h / 2, for example row 20 of a 40-pixel-high view.
        return xs.map { bitmap.getPixel(it, h / 2) }
    }

    @Test
    fun indicatorProgressAndBatteryViewsDrawTheirState() {
        val indicator = CustomIndicatorView(app)
        indicator.setTotalIndex(3)
        indicator.setCurrentIndex(1)
        // Every dot but the first gets an 8-pixel left margin.
        assertEquals(listOf(0, 8, 8), (0 until 3).map { (indicator.getChildAt(it).layoutParams as LinearLayout.LayoutParams).leftMargin })
        val dots = (0 until 3).map { ((indicator.getChildAt(it) as android.widget.ImageView).drawable.current as GradientDrawable).color!!.defaultColor }
        val theme = app.getColor(R.color.color_theme)
        // Only the dot at index 1, the current one, has the theme colour.
        assertEquals(listOf(false, true, false), dots.map { it == theme })

        val progress = SizeProgressView(app, null)
        val track = app.getColor(R.color.progress_bg)
        // In the initial state, x = 100 is filled white and x = 250 shows the track colour.
        assertEquals(listOf(Color.WHITE, track), drawn(progress, 300, 40, 100, 250))
        val reported = mutableListOf<Int>()
        progress.setOnChapterProgressListener(object : SizeProgressView.ProgressListener {
            override fun onChapterProgress(index: Int) { reported += index }
        })
        // Four events across the 300-pixel view: a down at 150, a move to 60 and ups at 60 and
        // 400.
        listOf(MotionEvent.ACTION_DOWN to 150f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, x) -> progress.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0)) }
        // Only the ups report: 60 of 300 gives 20, and 400, past the right edge, is capped at 100.
        assertEquals(listOf(20, 100), reported)
        progress.setProgress(20)
        // At 20 the fill ends near x = 60, so both sample points show the track.
        assertEquals(listOf(track, track), drawn(progress, 300, 40, 100, 250))

        val battery = BatteryView(app, null)
        battery.setBattery(50)
        // At 50% the inside is grey at x = 10 and transparent (0) at x = 30.
        assertEquals(listOf(app.getColor(R.color.color_999999), 0), drawn(battery, 48, 24, 10, 30))
        battery.setBattery(0)
        // At 0 even x = 10 is transparent.
        assertEquals(0, drawn(battery, 48, 24, 10)[0])
    }

    @Test
    fun theReadersMenuBoxAndALambdaBoundListAdapter() {
        // The activity is constructed without running its lifecycle; it only serves as receiver
        // and context for createMenuBox.
        val reader = Robolectric.buildActivity(ReadActivity::class.java).get()
        val parent = ConstraintLayout(reader)
        val box = reader.createMenuBox(parent)
        // createMenuBox adds the box to the given parent as its first child.
        assertSame(box, parent.getChildAt(0))
        assertEquals(R.id.menubox, box.id)
        // 184 is the layout width createMenuBox gives the box.
        assertEquals(184, box.layoutParams.width)
        assertTrue((box.contentView.getChildAt(0) as ConstraintLayout).background is StrokedShapeDrawable)

        // The lambda gets a binder holding the row view and its position, and fills the row.
        val adapter = BindingAdapter<String>(app, android.R.layout.simple_list_item_1) { binder, item ->
            (binder.getView() as TextView).text = "${binder.position}:$item"
        }
        adapter.addAll(listOf("a", "b"))
        val view = adapter.getView(0, null, FrameLayout(app)) as TextView
        assertEquals("0:a", view.text)
        // A passed-in view is reused and rebound rather than replaced.
        assertSame(view, adapter.getView(1, view, FrameLayout(app)))
        assertEquals("1:b", view.text)
    }

    @Test
    fun mediaPermissionsLogLevelsObserversAndPunctuation() {
        // the app targets 34, so Android 13+ asks only the media permission of each type
        assertArrayEquals(arrayOf(MediaPermissions.IMAGES_PERMISSION), MediaPermissions.getRequiredPermissions(app, SelectMimeType.ofImage()))
        assertArrayEquals(arrayOf(MediaPermissions.AUDIO_PERMISSION), MediaPermissions.getRequiredPermissions(app, SelectMimeType.ofAudio()))
        // Choosing all media asks for images and video, but not audio.
        assertArrayEquals(arrayOf(MediaPermissions.IMAGES_PERMISSION, MediaPermissions.VIDEO_PERMISSION),
            MediaPermissions.getRequiredPermissions(app, SelectMimeType.ofAll()))

        // wtf appends the calling thread's name to the message.
        wtf("LogKt", "boom")
        assertEquals("boom [thread:${Thread.currentThread().name}]", ShadowLog.getLogsForTag("LogKt").single().msg)
        // At ASSERT level wtf writes nothing; VERBOSE is restored right away so later logging is
        // not muted.
        LogConfig.logLevel = Log.ASSERT
        wtf("LogKt", "muted")
        LogConfig.logLevel = Log.VERBOSE
        assertEquals(1, ShadowLog.getLogsForTag("LogKt").size)

        val live = MutableLiveData<Any?>()
        val seen = mutableListOf<Any?>()
        val record: (Any?) -> Unit = { seen += it }
        live.observeForever(FunctionObserver(record))
        live.value = 1
        // A new wrapper of the same function removes the registered one, so wrappers compare by
        // their function and 2 is never recorded.
        live.removeObserver(FunctionObserver(record))
        live.value = 2
        assertEquals(listOf<Any?>(1), seen)

        // the vertical renderer turns these (whole strings only) on their side
        assertEquals(listOf(true, true, false, false), listOf("《", "\u2027", "《》", "").map { PunctuationMatcher.isPunctuation(it) })
    }
}
