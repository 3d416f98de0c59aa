/*
 * Shows a routed page of more books: a title, an optional description and top image taken from
 * router extras, and a book list decoded from a JSON extra into a LatestBookRecyclerView. initData
 * fills the views from the injected fields and the extra. initView sets up the status bar and
 * routes each list tap to the book detail page, passing the tapped book's id and this page's
 * version along.
 */
package club.miviria.app.business.home2.homemore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.home2.widget.LatestBookRecyclerView
import club.miviria.app.net.entity.BookItemEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import app.common.StatusBarHelper
import app.common.setUrl
import app.common.show
import kotlin.jvm.JvmField
import app.books.util.JsonUtils
import app.books.util.ViewBinder

@Route(path = "/app/HomeMore2Activity")
class HomeMore2Activity : CommonBaseActivity(R.layout.activity_home_more2) {

    /**
     * Each extra defaults to an empty string when the caller leaves its key out, and initData
     * treats an empty value as absent.
     */
    @JvmField
    @Autowired(name = "key_version")
    var version: String = ""

    @JvmField
    @Autowired(name = "key_book_title")
    var bookTitle: String = ""

    @JvmField
    @Autowired(name = "key_book_description")
    var bookDescription: String = ""

    @JvmField
    @Autowired(name = "key_book_image_url")
    var bookImageUrl: String = ""

    /**
     * These views are looked up on first use, so they must not be touched before the content view
     * exists.
     */
    private val tvBookTitle by lazy { findViewById<TextView>(R.id.tv_book_title) }
    private val tvBookDescription by lazy { findViewById<TextView>(R.id.tv_description) }
    private val imgTop by lazy { findViewById<ImageView>(R.id.img_top) }
    private val recyclerView by lazy { findViewById<LatestBookRecyclerView>(R.id.recycler_view) }


    override fun initData() {
        val jsonData = intent.getStringExtra("key_book_list")
        // A missing or empty extra skips the list entirely, so setData is never called for it.
        if (jsonData != null && jsonData.isNotEmpty()) {
            // Decode the book list; on failure the error is reported and the list is null
            val result = runCatching {
                JsonUtils.gson.fromJson<ArrayList<BookItemEntity>>(jsonData, BookListTypeToken().type)
            }
            result.exceptionOrNull()?.let { JsonUtils.rethrowIfStrict(ArrayList::class, it, false) }
            val data: ArrayList<BookItemEntity>? = result.getOrNull()
            recyclerView.setData(data)
        }

        // The title is set even when empty, while the description and image views are only changed
        // when they have content.
        tvBookTitle.text = bookTitle


        if (bookDescription.isNotEmpty()) {
            tvBookDescription.text = bookDescription
            tvBookDescription.show()
        }

        if (bookImageUrl.isNotEmpty()) {
            imgTop.setUrl(bookImageUrl)
            imgTop.show()
        }
    }


    override fun initView() {
        super.initView()
        StatusBarHelper.setup(this)
        recyclerView.setOnItemClickListener(object : ViewBinder<BookItemEntity> {
            override fun bind(entity: BookItemEntity?, view: View) {
                ARouter.getInstance().build("/app/BookDetailActivity")
                    .withString("key_book_id", entity?.id)
                    .withString("key_version", this@HomeMore2Activity.version)
                    .navigation()
            }
        })
    }

    /**
     * The subclass keeps the generic type at runtime, so Gson builds BookItemEntity elements
     * instead of plain maps.
     */
    class BookListTypeToken : TypeToken<ArrayList<BookItemEntity?>?>() {}

}
