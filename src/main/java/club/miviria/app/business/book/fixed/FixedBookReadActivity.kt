/*
 * Opens the current book as an EPUB, serves it through a local Readium server, and fills a
 * ViewPager2 adapter with the publication's reading-order links and the server's base URL.
 * initView first gives the adapter an empty list, then either requests storage permission or opens
 * the book right away. A granted permission result retries the opening. openBook must run before
 * setupPublication, because it starts the server and sets the baseUrl that setupPublication passes
 * on, and onDestroy stops that server.
 */
package club.miviria.app.business.book.fixed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import club.miviria.app.R
import club.miviria.app.business.book.BaseReadActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.zalratec.epic.fixed.adapter.MyAdapter
import com.zalratec.epic.fixed.util.ConfigLoader
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication
import org.readium.r2.streamer.parser.PubBox
import org.readium.r2.streamer.parser.epub.EpubParser
import org.readium.r2.streamer.server.Server
import permission.PERMISSIONS_STORAGE

@Route(path = "/app/FixedBookReadActivity")
class FixedBookReadActivity : BaseReadActivity(R.layout.activity_fixed_epub) {

    fun getViewPager(): ViewPager2 = viewPager2

    private val viewPager2: ViewPager2 by lazy<ViewPager2> {
        findViewById(R.id.viewpager2)
    }
    /**
     * Created with the activity so initView can attach it before any book data exists.
     */
    private val myAdapter = MyAdapter()
    private var bookKey: String? = null
    private var server: Server? = null

    /**
     * The starting value handed to ConfigLoader.resolvePort, and the value that call returns is
     * kept and used for the server.
     */
    private var port = 8080

    private var bookName: String? = null

    private var baseUrl: String? = null
    private var spine: List<Link>? = null
    private var searchUri: Uri? = null

    override fun initView() {
        super.initView()

        viewPager2.adapter = myAdapter
        myAdapter.setItems(ArrayList())

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 102 must match the check in onRequestPermissionsResult, or the book
            // never opens after permission is granted.
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS_STORAGE,
                102
            )
        } else {
            tryOpenBook()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the current permission state rather than grantResults, and if permission is still
        // denied the pager stays empty.
        if (requestCode == 102 && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            tryOpenBook()
        }
    }

    override fun onDestroy() {
        // Stops the local server before the activity goes away, so it is not left running.
        server?.stop()
        super.onDestroy()
    }


    private fun tryOpenBook() {
        // Any failure while opening or parsing is logged, and the pager keeps its empty list.
        try {
            val asset = openBook()
            asset?.run {
                setupPublication(this.publication)
            }
        } catch (e: Exception) {
            Log.e("FixedBookReadActivity", "Failed to open book", e)
        }
    }

    private fun openBook(): PubBox? {
        // The book name is kept for the server registration and for the bookKey fallback.
        bookName = bookData?.bookName
        val filePath = bookData?.filePath

        var asset: PubBox? = null

        // Uses valueOf on the upper-cased extension, so it must match a constant name. No match
        // rethrows with the extension in the message.
        val type = filePath.let { f ->
            val extension = try {
                FileUtils.getFileExtension(f)
            } catch (e: IllegalArgumentException) {
                throw Exception("-> Unknown book file extension `null`", e)
            }
            try {
                // For example, "novel.epub" gives "epub", which becomes "EPUB" and matches
                // EXTENSION.EPUB.
                Publication.EXTENSION.valueOf(extension.uppercase())
            } catch (e: IllegalArgumentException) {
                throw Exception("-> Unknown book file extension `$extension`", e)
            }
        }

        // Only EPUB is parsed, so any other matching extension leaves asset null and the later
        // asset!! throws into tryOpenBook's catch.
        when (type) {
            Publication.EXTENSION.EPUB -> {
                asset =
                    EpubParser().parse(filePath!!, "")
            }

            else -> {
            }
        }

        // The port is resolved before the Server is built, and the resolved value is the one it
        // listens on.
        port = ConfigLoader.resolvePort(port)
        server = Server(port, this)

        val book = asset!!
        val url = server!!.addPublication(
            book.publication,
            book.container,
            bookName!!,
            filePath!!
        )

        server?.start()

        // The trailing slash lets page hrefs and "search" be appended directly, so a returned "x"
        // gives "x/".
        baseUrl = "$url/"

        return asset
    }

    private fun setupPublication(pub: Publication) {
        // baseUrl is set by openBook, and an empty string is used if it was never set.
        myAdapter.setBaseUrl(baseUrl ?: "")

        spine = pub.readingOrder
        // Sets the activity title to the book's title.
        title = pub.metadata.title

        // Key is chosen once, first non-empty wins: the identifier, then the hash of the title, then
        // the hash of the book name. For example, "abc" gives "96354".
        if (bookKey == null) {
            if (!pub.metadata.identifier?.isEmpty()!!) {
                bookKey = pub.metadata.identifier
            } else if (pub.metadata.title.isNotEmpty()) {
                bookKey = pub.metadata.title.hashCode().toString()
            } else {
                bookKey = bookName!!.hashCode().toString()
            }
        }


        // The first link whose rels contain "search" wins. Otherwise the endpoint falls back to
        // baseUrl plus "search".
        for (link in pub.links) {
            if (link.rels.contains("search")) {
                searchUri = Uri.parse("http://" + link.href)
                break
            }
        }
        if (searchUri == null)
            searchUri = Uri.parse("${baseUrl ?: ""}search")

        // Replaces the empty list from initView with the reading-order links.
        spine?.let { myAdapter.setItems(it) }
    }
}
