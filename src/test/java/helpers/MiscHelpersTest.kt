/*
 * Robolectric tests for the app's assorted helpers, covering permission requests, main-thread
 * callbacks from background work and promise zipping. They also cover reflective properties,
 * custom views and drawables, and string, file, cipher, date and JSON utilities. Tests build their
 * own inputs. What they share is the Robolectric application, the paused main looper that idle()
 * drains so posted work runs, and the ARouter init flag that releaseRouter clears after every
 * test. The test that changes the default time zone restores it in a finally block.
 */
package helpers

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.shadow.ShadowDrawable
import app.util3.AsyncResource
import app.util3.use
import app.util5.ViewBackgrounds
import org.robolectric.annotation.GraphicsMode
import android.view.ContextThemeWrapper
import android.widget.TextView
import com.galranix.widget.SlideScrollView
import com.galranix.widget.SlideViewPager
import com.google.android.material.tabs.TabLayout
import app.util2.isContentUri
import app.util2.isHttpUrl
import app.util2.isJsonArray
import app.util2.isJsonObject
import app.util2.isJsonString
import app.util2.parseBoolean
import app.util2.splitByDelimiters
import app.util2.splitCodePoints
import app.util2.trimToNull
import app.util4.MediaSortUtils
import app.util4.ValidationUtils
import app.util6.deleteRecursively
import app.util6.writeLinesToFile
import com.luck.picture.lib.entity.LocalMedia
import android.graphics.Bitmap
import app.style.StyleTables
import app.theme.ThemePalette
import app.util3.DefaultMapLookup
import app.util3.MapLookup
import app.util5.BitmapUtils
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import android.util.Base64
import app.books.util.DateUtils
import app.books.util.FileCipher
import app.books.util.JsonUtils
import app.books.util.JwtDecoder
import app.books.util.RegexUtils
import app.common.StringValidator
import app.common.integerPart
import app.util4.ConvertUtils
import app.util5.DateFormatter
import app.util6.baseFileName
import app.util6.escapeIdentifier
import app.util6.fileExtension
import app.util6.formatBytes
import app.util6.parseQueryString
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.security.Security
import java.util.TimeZone
import javax.crypto.Cipher
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import app.common.ImageUrlRewriter
import app.common.getScreenBrightness
import app.common.setScreenBrightness
import club.miviria.app.net.entity.BookDetailEntity
import app.permission.PermissionRequest
import app.round.RoundCornerDelegate
import app.round.policy.ClipOutlinePolicy
import app.round.policy.RadiusPolicy
import app.swipe.DragCallbacks
import app.swipe.SwipeCallbacks
import app.util3.isLazyInitialized
import app.util4.FileCopyUtils
import app.util4.ToastUtils2
import app.util5.jsonPath
import app.util5.readBoolean
import app.util5.readInt
import app.util5.readLong
import app.util5.readString
import app.util6.formatDate
import app.util6.getBluetoothAdapter
import app.util6.parseDate
import app.warning.CollectingListener
import app.warning.Warning
import app.warning.WarningLogger
import app.warning.reportModelWarning
import com.alibaba.android.arouter.launcher.ARouter
import com.galranix.network.interceptor.ExceptionCatchInterceptor
import com.galranix.widget.CustomTabScrollView
import com.galranix.widget.SlideBackView
import com.sun.net.httpserver.HttpServer
import im.zip2
import io.counting.CountingInputStream
import im.zip3
import kotlinx.coroutines.runBlocking
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.combine.Tuple2
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import property.Property
import xd.scheduleDelayedWithSuccess
import xd.submitWeakDefaultWithCallbacks
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.time.Duration

/** Misc helpers: permission queue, weak async tasks, promise zip, properties, views and utils. */
@RunWith(RobolectricTestRunner::class)
class MiscHelpersTest {
    /**
     * A getter, so each access returns the application of the current test; Robolectric creates a
     * new one for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The main looper is paused, so anything posted to it runs only when it is idled; tests call
     * this after each step that posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * ARouter initialises once per process and keeps the first Application; each Robolectric test has
     * its own, so the next test's app start must be able to initialise it again.
     */
    @After
    fun releaseRouter() {
        // The second class is reached by name; the static hasInit field is cleared on each class,
        // so setBoolean is given a null receiver.
        for (type in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            type.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    @Test
    fun permissionRequestsReportGrantsDenialsAndErrors() {
        val events = mutableListOf<String>()
        // A local function, so each call starts a fresh request whose callbacks all append to the
        // same events list.
        fun request() = PermissionRequest.Builder().withPermissions(Manifest.permission.CAMERA)
            .onGranted { events += "granted ${it.toList()}" }.onError { events += "error" }.onComplete { events += "complete" }
            .buildAndStart()

        request()
        idle()
        // With no activity started yet, the request reports only an error, with no completion
        // event.
        assertEquals(listOf("error"), events)

        events.clear()
        // setup() drives the activity to the resumed state, so it can host the permission request.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        request()
        idle()
        // The shadow records the last requestPermissions call; its code and permissions are used
        // to answer it.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // A denial is expected to produce completion alone: no granted event and no error.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(listOf("complete"), events)

        events.clear()
        // With the permission already granted, the granted list arrives before completion.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        request()
        idle()
        assertEquals(listOf("granted [${Manifest.permission.CAMERA}]", "complete"), events)
    }

    @Test
    fun weakTasksCallBackOnTheMainThread() {
        val receiver = Any()
        var result: Any? = null
        // get() waits only for the background part. The result callback is posted to the main
        // looper, so idle() must run before result is read.
        receiver.submitWeakDefaultWithCallbacks({ 21 * 2 }, { result = it }, { result = it }).get()
        idle()
        assertEquals(42, result)
        receiver.submitWeakDefaultWithCallbacks({ error("boom") }, { result = it }, { result = it.message }).get()
        idle()
        assertEquals("boom", result)
        // The delayed task checks that its weak reference still points at the receiver. idleFor
        // moves the clock past the 100 ms delay. The loop then polls for up to five seconds,
        // because the result is posted back from another thread.
        receiver.scheduleDelayedWithSuccess(100, { it.reference().get() === receiver }, { result = it })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val end = System.currentTimeMillis() + 5000
        while (result != true && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        assertEquals(true, result)
    }

    @Test
    fun promisesZipIntoTuplesOrFailWithTheFirstError() {
        assertEquals(Tuple2(1, "a"), zip2(Promise.ofSuccess<Int, Exception>(1), Promise.ofSuccess<String, Exception>("a")).get())
        assertEquals(3, zip3(Promise.ofSuccess<Int, Exception>(1), Promise.ofSuccess(2), Promise.ofSuccess(3)).get().third)
        // One failed input makes get() on the zipped promise throw that same exception.
        val failed = zip2(Promise.ofSuccess<Int, Exception>(1), Promise.ofFail<String, Exception>(IOException("down")))
        assertThrows(IOException::class.java) { failed.get() }
    }

    /**
     * Bean has one property of each kind: size with a getter and setter, name with a getter only,
     * and count as a bare field with no accessors.
     */
    class Bean {
        var size = 3
        val name = "n"
        @JvmField var count = 1
    }

    @Test
    fun reflectivePropertiesUseGettersSettersOrFields() {
        val bean = Bean()
        // The boxed Integer type is passed because reflective calls take and return boxed values.
        val size = Property.create(Bean::class.java, Int::class.javaObjectType, "size")
        size.set(bean, 7)
        assertEquals(7, size.get(bean))
        val count = Property.create(Bean::class.java, Int::class.javaObjectType, "count")
        // count has no setter, so the property writes the field directly.
        count.set(bean, 5)
        assertEquals(5, bean.count)
        val name = Property.create(Bean::class.java, String::class.java, "name")
        assertEquals("n", name.get(bean))
        assertFalse(name.isWritable)
        // name is read-only, so isWritable is false and set throws. An unknown name fails when the
        // property is created, not when it is used.
        assertThrows(UnsupportedOperationException::class.java) { name.set(bean, "m") }
        assertThrows(IllegalArgumentException::class.java) { Property.create(Bean::class.java, String::class.java, "none") }
    }

    @Test
    fun swipeAndDragListenersPassPositionAndDirectionInTheirOrder() {
        val holder = object : RecyclerView.ViewHolder(View(app)) {}
        val seen = mutableListOf<String>()
        // onItemSwiped is called with the direction before the position, while the lambda receives
        // position first. The expected "swiped 7" followed by LEFT checks that swap.
        SwipeCallbacks({ _, p -> seen += "start $p" }, { _, _, _, _, _ -> }, { _, p, d -> seen += "swiped $p $d" }, { _, p -> seen += "end $p" })
            .apply { onItemSwipeStart(holder, 1); onItemSwiped(holder, ItemTouchHelper.LEFT, 7); onItemSwipeEnd(holder, 7) }
        DragCallbacks({ _, p -> seen += "drag $p" }, { _, f, _, t -> seen += "move $f $t" }, { _, p -> seen += "drop $p" })
            .apply { onItemDragStart(holder, 0); onItemDragMoving(holder, 0, holder, 2); onItemDragEnd(holder, 2) }
        assertEquals(listOf("start 1", "swiped 7 ${ItemTouchHelper.LEFT}", "end 7", "drag 0", "move 0 2", "drop 2"), seen)
    }

    @Test
    fun roundCornersClipByRadiusOrToACircle() {
        val attrs = intArrayOf(android.R.attr.background, android.R.attr.padding, android.R.attr.radius,
            android.R.attr.topLeftRadius, android.R.attr.topRightRadius, android.R.attr.bottomLeftRadius, android.R.attr.bottomRightRadius)
        // The indexes are just 0 through 6, one for each entry in attrs.
        val indexes = IntArray(attrs.size) { it }
        val rounded = FrameLayout(app)
        // An 8px radius selects RadiusPolicy, which clips through a path. With no radius, as
        // below, ClipOutlinePolicy is chosen, which sets clipToOutline on the view and clips no
        // path.
        val withRadius = Robolectric.buildAttributeSet().addAttribute(android.R.attr.radius, "8px").build()
        val delegate = RoundCornerDelegate(rounded, app, withRadius, attrs, indexes)
        assertTrue(delegate.roundCirclePolicy is RadiusPolicy)
        // Layout gives the delegate its 100 by 50 size before preDraw and postDraw wrap the
        // drawing.
        delegate.onLayout(true, 0, 0, 100, 50)
        delegate.setBackgroundColor(0xFF00FF00.toInt())
        val canvas = Canvas()
        delegate.preDraw(canvas)
        assertTrue(delegate.isPathClipped(canvas))
        delegate.postDraw(canvas)

        val circle = FrameLayout(app)
        val plain = RoundCornerDelegate(circle, app, Robolectric.buildAttributeSet().build(), attrs, indexes)
        assertTrue(plain.roundCirclePolicy is ClipOutlinePolicy)
        assertTrue(circle.clipToOutline)
        assertFalse(plain.isPathClipped(canvas))
    }

    @Test
    fun scrollProgressAndSlideBackSizeFollowTheirSettings() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(club.miviria.app.R.attr.tab_height, "40").build()
        val scroll = CustomTabScrollView(app, attrs)
        val seen = mutableListOf<Float>()
        scroll.setOnScrollStatusListen(object : CustomTabScrollView.ScrollStatusListener {
            override fun onProgress(progress: Float) { seen += progress }
            override fun onEdgeReached(isEdge: Boolean) {}
        })
        scroll.addView(View(app).apply { minimumHeight = 1000 })
        scroll.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 100, 100)
        scroll.scrollTo(0, 20)
        scroll.scrollTo(0, 80)
        // The values fit the scroll offset divided by the 40 tab height, capped at 1: 20/40 is
        // 0.5, and 80/40 is capped to 1.
        assertEquals(listOf(0.5f, 1f), seen)

        val slide = SlideBackView(app).apply { setProgress(0.5f) }
        // With no size constraint the view picks its own size, expected to be 50 by 40 at half
        // progress.
        slide.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(50, slide.measuredWidth)
        assertEquals(40, slide.measuredHeight)
    }

    @Test
    fun slidingViewsMeasureASquareAndFindTheSectionScrolledTo() {
        // measure(0, 0) is UNSPECIFIED in both directions, and the pager sets its height to the
        // display width, making it square.
        val pager = SlideViewPager(app).apply { measure(0, 0) }
        assertEquals(pager.displaySize.x, pager.measuredHeight)
        val themed = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents)
        val scroll = SlideScrollView(themed).apply {
            tabHeights.addAll(listOf(500, 300, 400))
            // The values fit the offset being added before the section heights are summed. 450 +
            // 100 = 550 passes the first 500, so section 1. 800 + 100 = 900 passes 500 + 300, so
            // section 2. 5000 lies beyond the 1200 total and falls back to 0.
            scrollOffset = 100
            tabLayout = TabLayout(themed)
            titleView = TextView(themed)
        }
        assertEquals(1, scroll.findTabForScroll(450))
        assertEquals(View.GONE, scroll.titleView.visibility)
        assertEquals(2, scroll.findTabForScroll(800))
        assertEquals(0, scroll.findTabForScroll(5000))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun viewBackgroundsDrawAShadowedCardOrFadeToAColour() {
        val card = View(app).apply { layout(0, 0, 100, 60) }
        ShadowDrawable.applyShadow(card, 0, 10)
        val bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        card.background.apply { setBounds(0, 0, 100, 60) }.draw(Canvas(bitmap))
        // The card's centre is opaque white, and near the edge the shadow leaves the pixel partly
        // transparent.
        assertEquals(Color.WHITE, bitmap.getPixel(50, 30))
        assertTrue(Color.alpha(bitmap.getPixel(2, 30)) < 255)

        // The fade is installed as the view's background, with the new colour as layer 1.
        val fade = ViewBackgrounds.transitionToColor(card, Color.RED)
        assertEquals(fade, card.background)
        assertEquals(Color.RED, (fade.getDrawable(1) as ColorDrawable).color)
    }

    class Closing(private val fails: Boolean) : AsyncResource {
        var closed = false
        /**
         * closed is set before the optional throw, so the test can check that a failing close
         * still ran.
         */
        override suspend fun close() { closed = true; if (fails) throw IOException("close") }
    }

    @Test
    fun asyncResourcesCloseAfterUseAndKeepTheFirstError() = runBlocking {
        val ok = Closing(false)
        assertEquals(3, ok.use { 3 })
        assertTrue(ok.closed)
        val failing = Closing(true)
        // The block's error is the one thrown, and the close failure is attached to it as
        // suppressed. The inner runBlocking is needed because the assertThrows lambda cannot
        // suspend.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { failing.use { error("read") } } }
        assertTrue(failing.closed)
        assertEquals("close", error.suppressed.single().message)
    }

    @Test
    fun toastsRepeatingTheLastMessageWithinASecondAreSkipped() {
        ToastUtils2.show2(app, "saved")
        ToastUtils2.show2(app, "saved")
        ToastUtils2.show2(app, "failed")
        // The repeated "saved" within a second is skipped, while the different text is shown, so
        // two toasts in all.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun filesAreCopiedIntoTheAppAndRemoteSourcesRefused() {
        val src = File(app.cacheDir, "in.txt").apply { writeText("content") }
        // A local path is copied into app storage and the copy's path returned. An https source
        // and a missing file give null instead.
        val copy = FileCopyUtils.copyToFile(app, src.path, "")
        assertEquals("content", File(copy).readText())
        assertNull(FileCopyUtils.copyToFile(app, "https://example.org/a.png", ""))
        assertNull(FileCopyUtils.copyToFile(app, File(app.cacheDir, "none").path, ""))
    }

    @Test
    fun interceptorLogsBodiesAndTurnsFailuresIntoIOException() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("ok".toByteArray()) } }
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(ExceptionCatchInterceptor()).build()
            val url = "http://127.0.0.1:${server.address.port}/books"
            assertEquals("ok", client.newCall(Request.Builder().url(url).build()).execute().body!!.string())
            // The interceptor is expected to log under the ConsoleLog tag with the body and the
            // URL.
            assertTrue(ShadowLog.getLogsForTag("ConsoleLog").any { it.msg == "dml ok $url" })
            server.stop(0)
            // With the server stopped the connection fails, and the interceptor is expected to
            // surface that as IOException.
            assertThrows(IOException::class.java) { client.newCall(Request.Builder().url(url).build()).execute() }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun countingStreamReadsARangeAndCountsBytes() = runBlocking {
        // Each byte equals its index, so the values read back show which positions were read.
        val stream = CountingInputStream(ByteArrayInputStream(ByteArray(100) { it.toByte() }))
        // The range is inclusive, so 10..19 gives 10 bytes. bytesRead is 20 because the first 10
        // bytes had to be passed over too.
        assertArrayEquals(ByteArray(10) { (10 + it).toByte() }, stream.readRange(10L..19L))
        assertEquals(20L, stream.bytesRead)
        // A range running past the end yields only what is left, 98 and 99. An empty range gives
        // an empty array, not null.
        assertArrayEquals(byteArrayOf(98, 99), stream.readRange(98L..120L))
        assertEquals(0, stream.readRange(5L..4L)!!.size)
    }

    @Test
    fun bookFilesDecryptBesideThemAndTheKeyHelpersBuildAesKeys() {
        // The null check registers the provider only once per process, however many tests run.
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        val plain = "chapter one ".repeat(300).toByteArray()
        val book = File(File(app.cacheDir, "13").apply { mkdirs() }, "BOOK_1.pdf")
        // Encrypts with the class's own fixed key, so the file is in the form the decryptor
        // expects.
        book.writeBytes(FileCipher.createCipher(FileCipher.KEY_HEX, Cipher.ENCRYPT_MODE)!!.doFinal(plain))
        // The output is written in the same folder as the input, under a fixed name.
        val out = FileCipher.decryptToSiblingFile(book)!!
        assertEquals("解密文件.pdf", out.name)
        assertArrayEquals(plain, out.readBytes())
        // A key that is not valid hex gives null rather than an exception.
        assertNull(FileCipher.createCipher("zz", Cipher.DECRYPT_MODE))

        // An odd-length hex string is read as if it had a leading zero: "abc" becomes 0x0a, 0xbc.
        assertArrayEquals(byteArrayOf(0x0a, 0xbc.toByte()), FileCipher.hexToBytes("abc"))
        val key = FileCipher.buildKeySpec("ff").encoded
        assertEquals(24, key.size)
        // Keys are 24 bytes. "ff" fills the first byte with 0xff, which is -1 as a signed byte,
        // and the next byte is zero.
        assertEquals(listOf(-1, 0), key.take(2).map { it.toInt() })
        assertEquals(24, FileCipher.keySpecFromPassword("secret").encoded.size)
        // the same password gives the same key, so what it encrypted can be decrypted
        assertArrayEquals(FileCipher.keySpecFromPassword("secret").encoded, FileCipher.keySpecFromPassword("secret").encoded)
        assertEquals(24, FileCipher.deriveKey(byteArrayOf(1, 2)).encoded.size)
    }

    @Test
    fun textNumberDateAndJsonHelpersFormatParseAndValidate() {
        assertEquals("ab中c", RegexUtils.truncate("ab中c", 5))
        // The values fit a width in which the Chinese characters count as two. "ab中c" is 1+1+2+1 =
        // 5 and fits. "ab中文" is 6 and is cut after 中 with "..." added.
        assertEquals("ab中...", RegexUtils.truncate("ab中文", 5))
        assertTrue(RegexUtils.hasDigit("a1") && !RegexUtils.hasLetter("12"))
        assertTrue(StringValidator.isValidPassword("Read1ng!"))
        // The rejected password has no special character.
        assertFalse(StringValidator.isValidPassword("Reading1"))
        // The first three and last two digits are kept, and the rest are masked.
        assertEquals("138******78", StringValidator.maskPhone("13812345678"))
        assertTrue(StringValidator.isValidPhone("+852", "91234567") && !StringValidator.isValidPhone("+852", "12345678"))
        assertTrue(StringValidator.isValidHongKongId("A123456(7)") && StringValidator.containsInvalidChar("hi \uD83D\uDE00"))
        // 1536 / 1024 = 1.5.
        assertEquals("1.5 KB", 1536L.formatBytes())
        assertEquals("12.5", DateUtils.formatCents(1250))
        assertEquals("12", "12.75".integerPart())
        // Surrounding spaces are trimmed, and 12.9 is truncated to 12. Text that is not a number
        // falls back to the given default.
        assertEquals(12, ConvertUtils.toInt(" 12.9 "))
        assertEquals(7, ConvertUtils.toInt("x", 7))

        val zone = TimeZone.getDefault()
        // UTC is set so the formatted wall-clock time matches the input. The default zone is
        // process-wide, hence the restore.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("05/03/2024 14:07", DateUtils.formatTimestamp("2024-03-05T14:07:00.000Z"))
            assertEquals("05/03/2024", DateUtils.formatTimeToDate("2024-03-05T14:07:00.000Z"))
            assertEquals("", DateUtils.formatTimestamp(null))
            assertEquals("01/01/1970 00:00", DateFormatter.formatDateTime(0L))
        } finally {
            TimeZone.setDefault(zone)
        }

        // Fields come out in declaration order, and the bare field count is included.
        assertEquals("{\"size\":3,\"name\":\"n\",\"count\":1}", JsonUtils.toJson(Bean()))
        assertEquals(5, JsonUtils.fromJsonClass("{\"size\":5}", Bean::class.java)!!.size)
        assertNull(JsonUtils.fromJsonClass("[", Bean::class.java))
        // Malformed JSON gives null from fromJsonClass, but throws when strict inference is asked
        // for.
        assertThrows(RuntimeException::class.java) { JsonUtils.fromJsonInferred<Bean>("[", strict = true) }
        // JWT parts are URL-safe Base64 without line breaks. decodePayload takes the middle of the
        // three dot-separated parts.
        val payload = Base64.encodeToString("{\"email\":\"a@b\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        assertEquals("{\"email\":\"a@b\"}", JwtDecoder.decodePayload("h.$payload.s"))
        // a book's details, with its position and the next book, serialize whole (as into a bundle)
        val detail = JsonUtils.fromJsonClass("{\"pos\":{\"position\":0.5},\"nextItem\":{\"pos\":{\"position\":0}}}", BookDetailEntity::class.java)
        // ObjectOutputStream throws if any nested object is not serializable, so the write itself
        // is the check.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(detail)

        assertEquals("epub" to "book", "dir/book.epub".let { it.fileExtension() to it.baseFileName() })
        // Values are percent-decoded.
        assertEquals(mapOf("a" to "1", "b" to "x y"), "a=1&b=x%20y".parseQueryString())
        // A character that is not allowed becomes "x" followed by its hex code, here space, 0x20.
        assertEquals("ax20b", "a b".escapeIdentifier())
    }

    @Test
    fun lookupsPalettesAndByteHelpersFindWhatTheyAreAskedFor() {
        // Keys are computed from each value's length, so 2 finds "bb". A null key gives the
        // default "none".
        val byLength = DefaultMapLookup(arrayOf("a", "bb"), { it.length }, "none")
        assertEquals("bb", byLength.lookup(2))
        assertEquals("none", byLength.lookup(null))
        assertNull(MapLookup(mapOf(1 to "a")).find(2))
        assertEquals(3, StyleTables.indexOfOverlay(StyleTables.getOverlayColor(3)))
        // An index with no entry gives an empty string.
        assertEquals("", StyleTables.getAccentHex(99))
        assertEquals(2, ThemePalette.indexOfTranslucentColor(ThemePalette.getTranslucentColor(2)))

        assertEquals("1.5 kb", BitmapUtils.formatByteSize(1536))
        assertEquals("0", BitmapUtils.formatByteSize(0))
        // The bytes are read big-endian: 1 * 256 + 2 = 513.
        assertEquals(513, BitmapUtils.bytesToInt(byteArrayOf(1, 2)))
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(3, BitmapUtils.decodeBitmap(png.toByteArray())!!.width)
        // An empty array cannot be decoded and gives null.
        assertNull(BitmapUtils.decodeBitmap(ByteArray(0)))
    }

    @Test
    fun stringFileAndValidationHelpersCheckSplitWriteAndSort() {
        // The scheme is matched without regard to case.
        assertTrue(isHttpUrl("HTTPS://a.example") && isContentUri("content://media/1") && !isContentUri("/sdcard/a"))
        assertTrue(isJsonObject(" {} ") && isJsonArray("[1]") && !isJsonString("{]"))
        // The values fit only recognised negative words giving false, so "nope" reads as true;
        // null takes the given default.
        assertEquals(listOf(false, true, true), listOf(parseBoolean("NO"), parseBoolean("nope"), parseBoolean(null, true)))
        assertNull(trimToNull("  "))
        // Spaces around pieces and empty pieces between delimiters are dropped.
        assertEquals(listOf("a", "b", "c"), "a, b,,c".splitByDelimiters(",").toList())
        // The emoji is one code point made of two chars, so there are 2 pieces, not 3.
        assertEquals(2, "a\uD83D\uDE00".splitCodePoints().size)
        assertTrue(ValidationUtils.containsParentheses("a (b)") && !ValidationUtils.containsParentheses("a (b"))
        assertTrue(ValidationUtils.hasMultiplePercentPlaceholders("%1\$s and %2\$d"))
        assertFalse(ValidationUtils.hasMultiplePercentPlaceholders("%1\$s"))

        // The sub folder is created first, so the target file's parent exists.
        val dir = File(app.cacheDir, "lines").apply { File(this, "sub").mkdirs() }
        val file = File(dir, "sub/a.txt")
        writeLinesToFile(file, listOf("a", null, "b"))
        // A null line is written as an empty line, and every line ends with a newline.
        assertEquals("a\n\nb\n", file.readText())
        // The explicit import makes this app.util6's deleteRecursively, not the standard-library
        // function of the same name.
        assertTrue(dir.deleteRecursively() && !dir.exists())

        val media = listOf(1L, 3L, 2L).map { t -> LocalMedia().apply { dateAddedTime = t } }.toMutableList()
        MediaSortUtils.sortMedia(media)
        // Media are sorted newest first by dateAddedTime.
        assertEquals(listOf(3L, 2L, 1L), media.map { it.dateAddedTime })
    }

    private val lazyValue by lazy { 5 }

    @Test
    fun smallUtilsDoWhatTheirNamesSay() {
        // The bucket host is swapped for the image host, with width and quality options added;
        // this plain-URL form leaves out the height. With zero width and height, as on the next
        // line, no options are added.
        assertEquals("https://images.cdn.example/cdn-cgi/image/width=300,quality=85/a.jpg",
            ImageUrlRewriter.rewriteImageUrl("https://bucket-prod.s3.example/a.jpg", 300, 200))
        assertEquals("https://images.cdn.example/a.jpg", ImageUrlRewriter.rewriteImageUrl("https://bucket-prod.s3.example/a.jpg", 0, 0))
        // In rich text, the staging bucket maps to the staging image host, and the height is
        // included as well.
        assertEquals("<img src=\"https://images-stg.cdn.example/cdn-cgi/image/width=300,height=200,quality=85/b.png\">",
            ImageUrlRewriter.rewriteRichText("<img src=\"https://bucket-stg.s3.example/b.png\">", 300, 200))

        assertNotNull(app.getBluetoothAdapter())
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        screen.setScreenBrightness(128)
        assertEquals(128, screen.getScreenBrightness())
        val json = jsonPath.parse("""{"a": 1, "big": 5000000000, "b": true, "s": "x"}""")
        assertEquals(1, json.readInt("$.a"))
        // The value exceeds the Int range, so it is read with readLong.
        assertEquals(5000000000L, json.readLong("$.big"))
        assertEquals(true, json.readBoolean("$.b"))
        assertEquals("x", json.readString("$.s"))
        assertNull(json.readString("$.missing"))
        assertNull(parseDate("not a date"))
        // Parsing and formatting use the same pattern, so the text comes back unchanged.
        assertEquals("2023-11-14 22:13:20", formatDate(parseDate("2023-11-14 22:13:20")!!))

        // The lazy delegate reports not initialized until its first read.
        assertFalse(this::lazyValue.isLazyInitialized())
        assertEquals(5, lazyValue)
        assertTrue(this::lazyValue.isLazyInitialized())

        val collected = CollectingListener()
        collected.reportModelWarning(Bean::class.java, "missing id", severity = Warning.Severity.MINOR)
        assertEquals(Warning.Severity.MINOR, collected.warnings.single().severity)
        WarningLogger().report(collected.warnings.single())
        // The logger writes at WARN level under the ConsoleLog tag, with the warning's message at
        // the end.
        assertTrue(ShadowLog.getLogsForTag("ConsoleLog").any { it.type == android.util.Log.WARN && it.msg.endsWith("missing id") })
    }
}
