/*
 * Builds a subscription home screen with these parts: a looping cover banner that moves in step
 * with a horizontal book strip, a featured top book, two ranked lists, a newest grid, and sections
 * defined by the server. initViews sets up the layout managers and adapters. initListeners sends
 * clicks to the detail, more-list or reader screens, or to shelf additions. initData starts the
 * loads through HomeViewModel and fills each widget from its LiveData. Shelf changes from
 * BookshelfViewModel come back through updateBookOnShelf, which sets isOnShelf on matching
 * entities in every list. Its two forever observers are attached in initData and removed in
 * onDestroy.
 */
package club.miviria.app.business.home

import app.account.UserSession
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import helper.refreshDataReset
import club.miviria.app.R
import club.miviria.app.base.BaseFragment
import club.miviria.app.business.book.viewModel.BookViewModel
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.business.home.adpter.HomeBannerAdapter
import club.miviria.app.business.home.adpter.HomeHot1Adapter
import club.miviria.app.business.home.adpter.HomeHot2Adapter
import club.miviria.app.business.home.adpter.HomeNewAdapter
import club.miviria.app.business.home.adpter.HomePageAdapter
import club.miviria.app.business.home.adpter.ImageAdapter
import club.miviria.app.business.home.adpter.NewsLabelAdapter
import club.miviria.app.business.home.viewModel.HomeViewModel
import club.miviria.app.business.mine.MineViewModel
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.HomePageEntity
import club.miviria.app.view.StatusViewLayout
import club.miviria.app.view.looppagerecyclerview.SpacesItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.galranix.network.NetResponse
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import app.common.hide
import app.common.loadBookCover
import app.common.show
import app.common.showToast
import app.ui.dialog.CommonTipDialog
import util.systemService
import app.common.setDebounceClickListener

class HomeFragment : BaseFragment() {

    private val logTag = HomeFragment::class.java.simpleName

    private val homeViewModel by viewModels<HomeViewModel>()
    private val bookViewModel by viewModels<BookViewModel>()
    private val bookshelfViewModel by viewModels<BookshelfViewModel>()
    /**
     * Shared with the host activity, unlike the three view models above, which are scoped to this
     * fragment.
     */
    private val mineViewModel by activityViewModels<MineViewModel>()

    private val homeSvl by lazy {
        requireView().findViewById<StatusViewLayout>(R.id.home_svl)
    }

    private val rvHome by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv_home)
    }
    private val rvNewList by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv_new_list)
    }
    private val rvBook by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv_book)
    }
    private val rvHot1 by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv_hot_1)
    }
    private val rvHot2 by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv_hot_2)
    }

    private val homeHotAdapter by lazy { HomeNewAdapter() }
    private val homeListAdapter by lazy { HomePageAdapter() }
    private val homeBookAdapter by lazy { HomeBannerAdapter() }
    private val homeTop1Adapter by lazy { HomeHot1Adapter() }
    private val homeTop2Adapter by lazy { HomeHot2Adapter() }

    private val swipHome by lazy {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swip_home)
    }

    private val hhvBanner by lazy {
        requireView().findViewById<Banner<String, BannerAdapter<String, RecyclerView.ViewHolder>>>(R.id.hhv_banner)
    }
    private val hhvIndicator by lazy {
        requireView().findViewById<RectangleIndicator>(R.id.hhv_indicator)
    }
    private val tvHotBookMore by lazy {
        requireView().findViewById<TextView>(R.id.tv_hot_book_more)
    }
    private val tvNewBookMore by lazy {
        requireView().findViewById<TextView>(R.id.tv_new_book_more)
    }
    private val ivBook by lazy {
        requireView().findViewById<ImageView>(R.id.img_hot_book_top1)
    }
    private val tvBookName by lazy {
        requireView().findViewById<TextView>(R.id.tv_hot_book_name_top1)
    }
    private val tvBookAuthor by lazy {
        requireView().findViewById<TextView>(R.id.tv_hot_book_author_top1)
    }
    private val tvBookDes by lazy {
        requireView().findViewById<TextView>(R.id.tv_hot_book_des_top1)
    }
    private val clTopOne by lazy {
        requireView().findViewById<ConstraintLayout>(R.id.cl_top_one)
    }
    private val ivAddLib by lazy {
        requireView().findViewById<ImageView>(R.id.img_hot_add_lib_top1)
    }
    private val rvTips by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv_tips)
    }
    private val tvStaffReadOnly by lazy {
        requireView().findViewById<TextView>(R.id.tv_staff_read_only)
    }
    private val viewDown by lazy {
        requireView().findViewById<View>(R.id.view_down)
    }
    private val tvHotBookTitle by lazy {
        requireView().findViewById<TextView>(R.id.tv_hot_book_title)
    }
    private val imgTop by lazy {
        requireView().findViewById<ImageView?>(R.id.img_top1)
    }

    /**
     * Featured book shown in the top card. It comes from the top response and is updated in place
     * when its shelf state changes.
     */
    private var currentBook: BookItemEntity? = null
    /**
     * Initial backing list handed to ImageAdapter. The recommend observer later replaces the
     * banner data through setDatas.
     */
    val bookList = ArrayList<BookItemEntity>()
    private val imageAdapter by lazy { ImageAdapter(bookList) }
    /**
     * Last banner page seen by onPageSelected. The value -1 means no page has been selected yet,
     * so the first selection only records a position and does not scroll.
     */
    private var currentPosition = -1
    /**
     * Width in pixels of one cell in the book strip, taken from 94 dp. At density 3 this is 282
     * px. Both the banner sync and the centring step scroll by multiples of this value.
     */
    private var item = 94.dp

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews() {
        // Home type and shelf version are both set to "SUBSCRIPTION". Every navigation below
        // passes bookshelfViewModel.version as key_version.
        homeViewModel.updateHomeType("SUBSCRIPTION")
        bookshelfViewModel.version = "SUBSCRIPTION"
        // The loading state stays until one of the response observers calls setLoadStatus(1).
        homeSvl.showLoading()
        // Newest grid uses 2 columns in portrait and 4 in landscape. The choice is made only here,
        // when the views are set up.
        rvHome.layoutManager = if (isPortrait()) {
            GridLayoutManager(activity, 2)
        } else {
            GridLayoutManager(activity, 4)
        }
        rvHome.adapter = homeHotAdapter
        rvHome.addItemDecoration(SpacesItemDecoration())

        rvNewList.layoutManager = LinearLayoutManager(activity)
        rvNewList.adapter = homeListAdapter

        rvBook.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvBook.adapter = homeBookAdapter

        rvHot1.layoutManager = GridLayoutManager(activity, 2)
        rvHot1.adapter = homeTop1Adapter

        rvHot2.layoutManager = LinearLayoutManager(activity)
        rvHot2.adapter = homeTop2Adapter

        swipHome.setColorSchemeColors(ColorUtils.getColor(R.color.color_theme))

        // Ties banner auto-play to the view's lifecycle, so it is bound to the view rather than
        // the fragment.
        hhvBanner.addBannerLifecycleObserver(viewLifecycleOwner)
    }

    override fun initListeners() {
        // Pull-to-refresh reloads every section. Each response observer clears isRefreshing, so
        // the first reply to arrive stops the spinner.
        swipHome.setOnRefreshListener {
            refreshAll()
        }
        imageAdapter.setOnBannerListener(object : OnBannerListener<BookItemEntity?> {
            override fun OnBannerClick(data: BookItemEntity?, position: Int) {
                ARouter.getInstance().build("/app/BookDetailActivity")
                    .withString("key_book_id", data?.id)
                    .withString("key_version", bookshelfViewModel.version)
                    .navigation()
            }
        })

        homeBookAdapter.setOnItemClickListener { _: BaseQuickAdapter<BookItemEntity, *>, _: View, position: Int ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", homeBookAdapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }

        rvBook.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        homeHotAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<BookItemEntity, *>, view: View, position: Int ->
            val item = homeHotAdapter.getItem(position)
            val id = item?.id
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }

        homeTop1Adapter.setOnItemClickListener { adapter: BaseQuickAdapter<BookItemEntity, *>, view: View, position: Int ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", homeTop1Adapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }

        homeTop2Adapter.setOnItemClickListener { adapter: BaseQuickAdapter<BookItemEntity, *>, view: View, position: Int ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", homeTop2Adapter.getItem(position)?.id)
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }

        homeListAdapter.setListenerNonNull(object : HomePageAdapter.OnBookActionListener {
            override fun onAddToShelf(bookId: String) {
                // Loading is dismissed by the addResult observer in initData. bookId must parse as
                // an Int, or toInt throws.
                showLoading()
                bookshelfViewModel.addBook(bookId.toInt())
            }

            override fun onBookOpen(bookId: String) {
                ARouter.getInstance().build("/app/BookDetailActivity")
                    .withString("key_book_id", bookId)
                    .withString("key_version", bookshelfViewModel.version)
                    .navigation()
            }
        })
        // Opens the more-list screen for a section, using its booklist url and its numeric id as
        // text. A missing id becomes an empty string.
        homeListAdapter.addOnItemChildClickListener(R.id.tv_more) { adapter, view, position ->
            val item = homeListAdapter.getItem(position)
            ARouter.getInstance().build("/app/HomeMoreActivity").withString("key_url", item?.booklist?.url).withString("key_item_id", item?.id?.toString() ?: "").withString("key_version", bookshelfViewModel.version).navigation()
        }

        homeTop1Adapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            val item = homeTop1Adapter.getItem(position)
            // A missing id is sent as 0 instead of skipping the call. The same fallback is used
            // for the other lists and the banner.
            bookshelfViewModel.addBook(item?.id?.toInt() ?: 0)
        }
        homeTop2Adapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            val item = homeTop2Adapter.getItem(position)
            bookshelfViewModel.addBook(item?.id?.toInt() ?: 0)
        }
        homeHotAdapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            val item = homeHotAdapter.getItem(position)
            bookshelfViewModel.addBook(item?.id?.toInt() ?: 0)
        }

        imageAdapter.setOnAddLibListener(object : ImageAdapter.OnAddLibListener {
            override fun onAddLib(data: BookItemEntity?, position: Int) {
                showLoading()
                bookshelfViewModel.addBook(data?.id?.toInt() ?: 0)
            }
        })

        imageAdapter.setOnReadBookListener(object : ImageAdapter.OnReadBookListener {
            override fun onReadBook(data: BookItemEntity?, position: Int) {
                // Only asks for reading-time info. The readTimeLiveData observer decides whether
                // to open the reader or show a dialog.
                bookViewModel.loadReadInfo(data?.id)
            }
        })

        tvHotBookMore.setDebounceClickListener {
            // Constants for the hot list. The new-list button below passes the matching NEW_MORE
            // pair.
            BookDetailEvent.navToHomeMoreActivity(AppConstants.Url.HOT_MORE, AppConstants.ItemId.HOT_MORE, version = bookshelfViewModel.version)
        }

        tvNewBookMore.setDebounceClickListener {
            BookDetailEvent.navToHomeMoreActivity(AppConstants.Url.NEW_MORE, AppConstants.ItemId.NEW_MORE, version = bookshelfViewModel.version)
        }

        hhvBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // 书籍列表随轮播图同步滚动
                if (currentPosition != -1) {
                    // Moves the strip by one cell width per page changed. For example, going from
                    // page 1 to page 3 scrolls 2 × item px to the right, and going back scrolls
                    // left by the same amount.
                    rvBook.smoothScrollBy(item * (position - currentPosition), 0)
                }
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun initData() {
        refreshAll()
        // Closes the loading shown by the add-to-shelf actions whatever the outcome. The success
        // toast appears only when the add worked.
        bookshelfViewModel.addResult.observe(viewLifecycleOwner) {
            hide()
            if (it.isSucc()) {
                ToastUtils.showShort(getString(R.string.bookshelf_success))
            }
        }
        // observeForever keeps these observers active even when the view is not visible. onDestroy
        // must remove them.
        bookshelfViewModel.addSingleLiveData.observeForever(bookshelfObserver)
        bookshelfViewModel.delListLiveData.observeForever(delListObserver)
        // 推荐一些列表
        homeViewModel.recommendResponse.observe(viewLifecycleOwner) { response ->
            if (response.isSucc()) {
                // Clears the old banner state before new pages are set, so a refresh does not mix
                // old and new items.
                refreshDataReset(imageAdapter, hhvBanner)
                imageAdapter.setDatas(response.data?.books)
                hhvBanner.setIndicator(hhvIndicator, false)
                // After 200 ms, selects adapter page 1 and marks indicator dot 0, then starts
                // auto-play.
                hhvBanner.postDelayed({
                    hhvBanner.setCurrentItem(1)
                    hhvIndicator.onPageSelected(0)
                    hhvBanner.start()
                }, 200)

                // Builds the strip as minList + books + maxList, so a centred middle group has
                // copies on both sides. With 5 books in portrait this gives 5 + 5 + 5 = 15 cells.
                // In landscape each side holds four copies, giving 20 + 5 + 20 = 45.
                val list = ArrayList<BookItemEntity>()
                var maxList = ArrayList<BookItemEntity>()
                val minList = ArrayList<BookItemEntity>()
                response.data?.books?.let {
                    if (isPortrait()) {
                        maxList.addAll(it)
                        minList.addAll(it)
                    } else {
                        maxList.addAll(it)
                        maxList.addAll(it)
                        maxList.addAll(it)
                        maxList.addAll(it)
                        minList.addAll(it)
                        minList.addAll(it)
                        minList.addAll(it)
                        minList.addAll(it)
                    }

                }

                list.addAll(minList)
                if (response.data?.books != null) {
                    list.addAll(response.data?.books!!)
                }
                list.addAll(maxList)
                homeBookAdapter.submitList(list)

                // Runs after 100 ms so the submitted list has been laid out before the strip is
                // scrolled.
                rvBook.postDelayed({
                    val metrics = DisplayMetrics().also {
                        (systemService("window") as WindowManager).defaultDisplay.getMetrics(it)
                    }

                    val width: Int = metrics.widthPixels //手机屏幕的宽度

                    // 让中间一组的第一本书居中
                    val aInt = maxList.size * item - width / 2 + item / 2
                    // Scrolls by the difference from the current offset, so the strip lands on the
                    // same spot wherever it was.
                    rvBook.smoothScrollBy(aInt - rvBook.computeHorizontalScrollOffset(), 0)
                }, 100)

                // An empty or null book list hides the banner, the strip and the divider above
                // them. Any book list shows all three again.
                if (response.data?.books.isNullOrEmpty()) {
                    viewDown.hide()
                    hhvBanner.hide()
                    rvBook.hide()
                } else {
                    viewDown.show()
                    hhvBanner.show()
                    rvBook.show()
                }

                homeSvl.setLoadStatus(1)
                swipHome.isRefreshing = false
            }
        }

        homeViewModel.topResponse.observe(viewLifecycleOwner) { response ->
            if (response.isSucc()) {
                // Takes the first entry of books, or the first of items when books is null or
                // empty. Both can be absent, which leaves currentBook null.
                currentBook = response.data?.books?.getOrNull(0)

                if (currentBook == null) {
                    currentBook = response.data?.items?.getOrNull(0)
                }
                showBook(currentBook)

                // The more button appears only with at least 10 books. When books is null, the
                // button keeps its earlier visibility.
                response.data?.books?.let { books ->
                    if (books.size >= 10) {
                        tvHotBookMore.show()
                    } else {
                        tvHotBookMore.hide()
                    }
                }
            }

            // Runs even when the request failed. In that case currentBook still holds the previous
            // value, so the card stays as it was.
            if (currentBook == null) {
                clTopOne.hide()
                tvHotBookTitle.hide()
                imgTop?.let { it.hide() }
            } else {
                clTopOne.show()
                tvHotBookTitle.show()
                imgTop?.let { it.show() }
            }

            homeSvl.setLoadStatus(1)
            swipHome.isRefreshing = false
        }

        homeViewModel.topBooks.observe(viewLifecycleOwner) { list ->
            homeTop1Adapter.submitList(list)
        }

        homeViewModel.moreBooks.observe(viewLifecycleOwner) { list ->
            homeTop2Adapter.submitList(list)
        }

        homeViewModel.newestResponse.observe(viewLifecycleOwner) { response ->
            homeSvl.setLoadStatus(1)
            swipHome.isRefreshing = false
            if (response.isSucc()) {
                homeHotAdapter.submitList(response.data?.items?.books)
            } else {
                showToast(response.message)
            }
        }

        homeViewModel.homePageData.observe(viewLifecycleOwner) { response ->
            if (response.isSucc()) {
                val newBooks = ArrayList<HomePageEntity>()
                // Only sections whose isShow flag is set reach the adapter. Hidden sections are
                // dropped, not greyed out.
                response.data?.forEach { it ->
                    if (it.isShow) {
                        newBooks.add(it)
                    }
                }
                homeListAdapter.submitList(newBooks)
            }
        }

        // Observed with the fragment itself as owner, not viewLifecycleOwner.
        bookViewModel.readTimeLiveData.observe(this) { response ->
            if (response.isSucc()) {
                // A missing quota counts as 0. Only a positive remaining quota opens the reader.
                if ((response.data?.safeLeftQuota ?: 0) > 0) {
                    ARouter.getInstance().build("/app/ReadActivity").withString("key_book_id", response.data?.bookId).withString("key_version", bookshelfViewModel.version).navigation()
                } else {
                    val userInfo = UserSession.getUserInfo()
                    // Users with shared time are told to contact their administrator. Everyone
                    // else is told to apply through the notification centre.
                    if (userInfo?.isSharingTime == true) {
                        showTimeDialog(R.string.no_more_reading_hours_left, R.string.for_more_reading_time_contact_your_administrator)
                    } else {
                        showTimeDialog(R.string.no_more_reading_hours_left, R.string.for_more_reading_time_please_click_notification_center_to_apply)
                    }
                }
            }
        }
    }

    /**
     * Starts all four section loads together. Each result comes back through its own LiveData
     * observer in initData.
     */
    private fun refreshAll() {
        homeViewModel.loadRecommend()
        homeViewModel.loadHomeTop()
        homeViewModel.loadNewest()
        homeViewModel.loadHomePage()
    }

    /**
     * A null book clears the card's texts, with an empty author string. Each call replaces the
     * click handlers, so they always act on the latest book.
     */
    private fun showBook(book: BookItemEntity?) {
        ivBook.loadBookCover(book?.coverUrl)
        tvBookName.text = book?.name?.name
        tvBookAuthor.text = getString(
            R.string.book_author, book?.authorsText()?.trim() ?: ""
        )
        tvBookDes.text = book?.description?.name

        clTopOne.setDebounceClickListener {
            BookDetailEvent.navToDetailActivity(book?.id, bookshelfViewModel.version)
        }

        // The add button is disabled only when isOnShelf is exactly true. Null or false leaves it
        // enabled.
        ivAddLib.isEnabled = book?.isOnShelf != true

        ivAddLib.setDebounceClickListener {
            showLoading()
            bookshelfViewModel.addBook(book?.id?.toInt() ?: 0)
        }

        // A new flex layout manager and label adapter are created on every call, so each refresh
        // of the featured book rebuilds the label row.
        val flexboxLayoutManager = FlexboxLayoutManager(getHostActivity())
        //方向 主轴为水平方向，起点在左端。
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        rvTips.layoutManager = flexboxLayoutManager
        val adapter = NewsLabelAdapter().also {
            rvTips.adapter = it
        }
        adapter.submitList(book?.labels)

        // The staff-only label is shown only when isHidden is true.
        tvStaffReadOnly.visibility = if (book?.isHidden == true) View.VISIBLE else View.GONE
    }

    private fun showTimeDialog(title: Int, content: Int) {
        // Attaches to whichever activity is on top, not necessarily this fragment's host. Touching
        // outside does not close the dialog.
        CommonTipDialog(ActivityUtils.getTopActivity()).also { dialog ->
            dialog.setTitleAndContentRes(title, content)
            dialog.setCanceledOnTouchOutside(false)
        }.showDialog()
    }

    /**
     * Fires for each single add. On success, the returned bookId is marked as on the shelf in
     * every list.
     */
    private val bookshelfObserver = Observer<NetResponse<BookItemEntity>> {
        if (it.isSucc()) {
            updateBookOnShelf(it.data?.bookId, true)
        }
    }

    /**
     * Ids arrive as Ints and are turned to strings, because updateBookOnShelf compares them with
     * the String ids of the entities.
     */
    private val delListObserver = Observer<List<Int>> { delList ->
        if (delList.isNotEmpty()) {
            val iterator = delList.iterator()
            while (iterator.hasNext()) {
                updateBookOnShelf(iterator.next().toString(), false)
            }
        }
    }

    /**
     * Sets the on-shelf state of book id in every list and redraws each list. An id that matches
     * nothing still triggers the full redraws of the banner and the sections.
     */
    private fun updateBookOnShelf(id: String?, state: Boolean) {
        // When the id and currentBook are both null, they count as equal. The card is then redrawn
        // with the state applied to nothing.
        if (id == currentBook?.id) {
            currentBook?.isOnShelf = state
            showBook(currentBook)
        }
        homeViewModel.recommendResponse.value?.data?.let { data ->
            data.books?.let {
                // The new list holds the same entity objects after their flag changes. It is
                // handed back to the banner so it rebinds with the new state.
                val arrayList = ArrayList<BookItemEntity>(10)
                it.forEach { entity ->
                    if (entity.id == id) {
                        entity.isOnShelf = state
                    }
                    arrayList.add(entity)
                }
                imageAdapter.setDatas(arrayList)
                imageAdapter.notifyDataSetChanged()
            }
        }
        // The item lists are changed in place. Only the changed positions are redrawn, so the
        // other rows keep their views.
        homeTop1Adapter.items.forEachIndexed { index, it ->
            if (it.id == id) {
                it.isOnShelf = state
                homeTop1Adapter.notifyItemChanged(index)
            }
        }
        homeTop2Adapter.items.forEachIndexed { index, it ->
            if (it.id == id) {
                it.isOnShelf = state
                homeTop2Adapter.notifyItemChanged(index)
            }
        }
        homeHotAdapter.items.forEachIndexed { index, it ->
            if (it.id == id) {
                it.isOnShelf = state
                homeHotAdapter.notifyItemChanged(index)
            }
        }

        // Section books are nested one level down with no item positions available, so the whole
        // section list is redrawn below.
        homeListAdapter.items.forEach {
            it.booksList?.forEach { book ->
                if (book.id == id) {
                    book.isOnShelf = state
                }
            }
        }

        homeListAdapter.notifyDataSetChanged()
    }

    /**
     * 横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Multiplies by the system density and truncates. For example, 94 at density 2.75 is 258.5,
     * which becomes 258.
     */
    private val Int.dp: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()

    private val Int.px: Int
        get() = (this / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Removes the forever observers added in initData. Without this, they would keep calling into
     * this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bookshelfViewModel.addSingleLiveData.removeObserver(bookshelfObserver)
        bookshelfViewModel.delListLiveData.removeObserver(delListObserver)
    }


}
