/*
 * Shows the books of one home page section, fetched by item id and url, and lets the user open a
 * book's detail page or add the book to the shelf. initView hands the routed version to the
 * bookshelf view model and requests the page. initData observes two results: the page result picks
 * the layout from the page style and fills one of two adapters, and the add result marks the added
 * book in the adapter in use. The horizontal flag, set in bindHomePage, is the state both
 * observers share, so it must be set before any books are submitted.
 */
package club.miviria.app.business.home

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.StatusBarHelper
import app.common.hide
import app.common.loadBookCover
import app.common.show
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.business.home.adpter.HomeNewAdapter
import club.miviria.app.business.home.adpter.HomeNewestHorAdapter
import club.miviria.app.business.home.viewModel.HomeNewestViewModel
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.HomePageEntity
import club.miviria.app.view.StatusViewLayout
import club.miviria.app.view.looppagerecyclerview.SpacesItemDecoration
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils

@Route(path = "/app/HomeMoreActivity")
class HomeMoreActivity : BaseActivity() {
    val newestViewModel: HomeNewestViewModel by viewModels()
    val bookshelfViewModel: BookshelfViewModel by viewModels()

    @JvmField
    @Autowired(name = "key_version")
    var version: String = ""

    @JvmField
    @Autowired(name = "key_url")
    var url: String = ""

    @JvmField
    @Autowired(name = "key_item_id")
    var itemId: String = ""

    private val newAdapter by lazy { HomeNewAdapter() }
    private val newestHorAdapter by lazy { HomeNewestHorAdapter() }
    private val swipeLayout by lazy { findViewById<StatusViewLayout>(R.id.swip) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_book) }
    private val imagCover by lazy { findViewById<ImageView>(R.id.iv_image) }
    private val tvTitleBooks by lazy { findViewById<TextView>(R.id.tv_title_books) }
    private val tvTips by lazy { findViewById<TextView>(R.id.tv_tips_books) }
    /**
     * True only when the page's appStyle starts with "horizontal"; both observers read it to
     * decide which adapter to use.
     */
    private var horizontal = false


    /**
     * With a null entity the title is empty, the grid layout is used, and the image and both texts
     * are hidden.
     */
    private fun bindHomePage(homePageEntity: HomePageEntity?){

        val title = homePageEntity?.name?.name.orEmpty()
        setTitle(title)
        // For example, "horizontal_list" selects the vertical linear list with the horizontal-row
        // adapter, while any other value or a missing style selects a two-column grid.
        horizontal = homePageEntity?.appStyle?.startsWith("horizontal") ?: false
        if (horizontal) {
            recyclerView.adapter = newestHorAdapter
            recyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            recyclerView.adapter = newAdapter
            recyclerView.addItemDecoration(SpacesItemDecoration())
        }

		// The booklist's image takes priority over the page's own image; the cover is hidden only
		// when both are null.
		val bannerImg  = homePageEntity?.booklist?.appImage ?: homePageEntity?.appImage
        if (bannerImg != null) {
            imagCover.show()
            imagCover.loadBookCover(bannerImg)
        } else {
            imagCover.hide()
        }

        val booklistTitle   = homePageEntity?.booklist?.name?.name
        if (booklistTitle != null) {
            tvTitleBooks.show()
            tvTitleBooks.text = booklistTitle
        }else{
            tvTitleBooks.hide()
        }

        val booklistDesc = homePageEntity?.booklist?.description?.name
        if(booklistDesc != null){
            tvTips.show()
            tvTips.text = booklistDesc
        }else{
            tvTips.hide()
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_home_recycler
    }

    override fun initListener() {
        newAdapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            // A missing item or id sends 0 as the book id.
            bookshelfViewModel.addBook(newAdapter.getItem(position)?.id?.toInt() ?: 0)
        }
        // Passes the version held by the bookshelf view model, which initView set from this
        // screen's own route extra.
        newAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", newAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version).navigation()
        }

        newestHorAdapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            bookshelfViewModel.addBook(newestHorAdapter.getItem(position)?.id?.toInt() ?: 0)
        }
        newestHorAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", newestHorAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version).navigation()
        }
    }

    override fun initData() {


        // Loading status 1 is set for every response; a failed response changes nothing else on
        // screen.
        newestViewModel.homePageLiveData.observe(this) { response ->
            swipeLayout.setLoadStatus(1)
            if (response.isSucc()) {
                val homePageEntity: HomePageEntity? = response.data

                bindHomePage(homePageEntity)

                // Goes to whichever adapter bindHomePage just chose, so it follows the flag as set
                // for this response.
                val books = response.data?.booksList
                if (horizontal) {
                    newestHorAdapter.submitList(books)
                }else {
                    newAdapter.submitList(books)
                }

            }

        }


        bookshelfViewModel.addResult.observe(this) { response ->
            hide()
            if (response.isSucc()) {
                val successMessage = getString(R.string.bookshelf_success)
                ToastUtils.showShort(successMessage)

                // Ids are compared by equality: if bookId is "42" and the item at index 3 has id
                // "42", that item gets isOnShelf set and row 3 is rebound.
                val updatedBookId = response.data?.bookId
                // Marks the matching book as on the shelf and refreshes its row
                val updateOnShelf: (List<BookItemEntity?>, RecyclerView.Adapter<*>) -> Unit = { list, adapter ->
                    list.forEachIndexed { index, item ->
                        if (item?.id == updatedBookId) {
                            item?.isOnShelf = true
                            adapter.notifyItemChanged(index)
                        }
                    }
                }

                // Only the adapter currently attached is updated; the other one holds no books for
                // this page.
                if (horizontal) {
                    updateOnShelf(newestHorAdapter.items, newestHorAdapter)
                } else {
                    updateOnShelf(newAdapter.items, newAdapter)
                }

            }
        }

    }

    override fun initView() {
        // Set first because both click handlers read the version from the bookshelf view model
        // when navigating.
        bookshelfViewModel.version = version
        StatusBarHelper.setup(this)
        // Clears the title until bindHomePage sets the page name from the response.
        setTitle("")
        swipeLayout.showLoading()
        newestViewModel.findHomePageById(itemId,url)
    }


}
