package helpers

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import stub.server.StubServer

/** Downloads (FileDownloader, BookDownloader), WebDAV auth, the vertical page renderer and small views. */
@RunWith(RobolectricTestRunner::class)
class DownloadAndViewHelpersTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun start() {
            server = StubServer(0).start()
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
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun fileDownloaderSavesABookUnderItsIdAndDecryptsItOrReportsTheError() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        val events = mutableListOf<String>()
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
        assertEquals(listOf(File(dir, "解密文件.epub").absolutePath), events)
        assertArrayEquals(server.encryptedFile(1), File(dir, "BOOK_1.epub").readBytes())
        assertArrayEquals(server.plainFile(1), File(events[0]).readBytes())
        assertEquals(File(dir, "BOOK_1.epub").absolutePath, FileDownloader.findTempDownloadFile("1", url))

        events.clear()
        server.failDownloads(2, 3)
        FileDownloader.downloadBook(server.baseUrl() + "files/BOOK_2.epub", "2", listener, MainScope())
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf("error"), events)
        assertEquals("", FileDownloader.findTempDownloadFile("2", server.baseUrl() + "files/BOOK_2.epub"))
        server.failDownloads(2, 0)
    }

    @Test
    fun bookDownloaderDownloadsABatchThroughTheDownloadService() {
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        // Aria starts a task only with these granted (a device grants INTERNET at install, storage on asking)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val binder = Robolectric.setupService(DownloadService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), binder)
        BookDownloader.initService()
        shadowOf(Looper.getMainLooper()).idle()
        val dir = File(app.cacheDir, "aria").apply { mkdirs() }
        val params = mutableListOf(3, 4).map { DownloadParam(server.baseUrl() + "files/BOOK_$it.epub", File(dir, "$it.epub").path) }
        val result = GlobalScope.async(Dispatchers.Unconfined) { BookDownloader.downloadFileBatchWait(params.toMutableList()) }
        waitUntil { result.isCompleted }
        assertEquals(1, result.getCompleted())
        assertArrayEquals(server.encryptedFile(3), File(dir, "3.epub").readBytes())
        assertTrue(BookDownloader.findEntityByUrl(params[1].url)!!.isComplete)

        // a finished download answers at once; a missing file ends in state 0 with the error text
        val again = GlobalScope.async(Dispatchers.Unconfined) { BookDownloader.downloadFileWait(params[0]) }
        assertEquals(1, again.getCompleted()!!.state)
        val missing = DownloadParam(server.baseUrl() + "files/BOOK_999.epub", File(dir, "999.epub").path)
        val failed = GlobalScope.async(Dispatchers.Unconfined) { BookDownloader.downloadFileWait(missing) }
        waitUntil { failed.isCompleted }
        assertEquals(0, failed.getCompleted()!!.state)
        assertTrue(failed.getCompleted()!!.str.isNotEmpty())
    }
}
