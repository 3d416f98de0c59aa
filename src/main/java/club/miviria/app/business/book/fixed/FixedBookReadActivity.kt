package club.miviria.app.business.book.fixed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import club.miviria.app.R
import club.miviria.app.business.book.BaseReadActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalratec.epic.fixed.adapter.MyAdapter
import com.zalratec.epic.fixed.util.ConfigLoader
import epub.EpubParser
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication
import permission.PERMISSIONS_STORAGE
import reader.MessageState
import util.FileUtils
import webserver.BookServer

/**
 * Routing path; it must match the string callers navigate to.
 */
@Route(path = "/app/FixedBookReadActivity")
class FixedBookReadActivity : BaseReadActivity(R.layout.activity_fixed_epub) {

    fun getViewPager(): ViewPager2 = viewPager2

    private val viewPager2: ViewPager2 by lazy<ViewPager2> {
        findViewById(R.id.viewpager2)
    }
    private val myAdapter = MyAdapter()
    private var bookKey: String? = null
    private var server: BookServer? = null

    /**
     * Default port. ConfigLoader.resolvePort may replace it before the server is created.
     */
    private var port = 8080

    private var bookName: String? = null

    private var baseUrl: String? = null
    private var spine: List<Link>? = null
    private var searchUri: Uri? = null

    override fun initView() {
        super.initView()

        viewPager2.adapter = myAdapter
        // Starts with no pages until the book is parsed and setupPublication supplies them.
        myAdapter.setItems(ArrayList())

        // Without storage permission, the request is made with code 102 and the book is not opened
        // here.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS_STORAGE,
                102
            )
        } else {
            tryOpenBook()
        }
    }


    private fun tryOpenBook() {
        // Any failure while opening or parsing is dropped, and the pager keeps its empty list.
        try {
            val asset = openBook()
            asset?.run {
                setupPublication(this.publication)
            }
        } catch (e: Exception) {
        }
    }

    private fun openBook(): MessageState? {
        bookName = bookData?.getBookName()
        val filePath = bookData?.getFilePath()

        var asset: MessageState? = null

        // Uses valueOf, so the extension must match a constant name exactly, case included. No
        // match rethrows with the extension in the message.
        val type = filePath.let { f ->
            val extension = try {
                FileUtils.getExtension(f)
            } catch (e: IllegalArgumentException) {
                throw Exception("-> Unknown book file extension `null`", e)
            }
            try {
                Publication.c_2.valueOf(extension)
            } catch (e: IllegalArgumentException) {
                throw Exception("-> Unknown book file extension `$extension`", e)
            }
        }

        // Only EPUB sets asset. Other types leave it null, so asset!! below throws, and
        // tryOpenBook catches that.
        when (type) {
            Publication.c_2.EPUB -> {
                asset =
                    EpubParser().parse(filePath!!, "")
            }

            else -> {
            }
        }

        port = ConfigLoader.resolvePort(port)
        server = BookServer(port, this)

        val book = asset!!
        val url = server!!.addPublication(
            book.publication,
            book.container,
            bookName!!,
            filePath!!
        )

        server?.B()

        // Trailing slash so "search" and relative page paths append under the book URL.
        baseUrl = "$url/"

        return asset
    }

    private fun setupPublication(pub: Publication) {
        myAdapter.setBaseUrl(baseUrl ?: "")

        spine = pub.N()
        title = pub.I().B0()

        // Key is chosen once, first non-empty wins: V(), then the hash of B0(), then the hash of
        // the book name. For example, "abc" gives "96354".
        if (bookKey == null) {
            if (!pub.I().V()?.isEmpty()!!) {
                bookKey = pub.I().V()
            } else if (pub.I().B0().isNotEmpty()) {
                bookKey = pub.I().B0().hashCode().toString()
            } else {
                bookKey = bookName!!.hashCode().toString()
            }
        }


        // The first link whose J() contains "search" wins. Otherwise the endpoint falls back to
        // baseUrl plus "search".
        for (link in pub.z()) {
            if (link.J().contains("search")) {
                searchUri = Uri.parse("http://" + link.B())
                break
            }
        }
        if (searchUri == null)
            searchUri = Uri.parse("${baseUrl ?: ""}search")

        // message is built but not printed
        StringBuilder().append("spine is ").append(spine?.size)
        // Pages are replaced only when spine is non-null.
        spine?.let { myAdapter.setItems(it) }
    }
}
