/*
 * Shows the home screen in its "REFERENCE" mode. It has a recommendation banner kept in step with
 * a horizontal book strip, a detail card for the top-ranked book, a two-column hot grid and a
 * vertical hot list. initData starts both loads through refreshData and then observes the
 * HomeViewModel LiveData, and each response rebinds its own section. Results of adding books to
 * the shelf or deleting them reach updateBookOnShelf through two observeForever observers. That
 * method flips isOnShelf on the cached entities and refreshes whichever adapters hold them. The
 * two forever observers live from initData until onDestroy removes them.
 */
package club.miviria.app.business.home

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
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
import club.miviria.app.R
import club.miviria.app.base.BaseFragment
import club.miviria.app.business.book.viewModel.BookViewModel
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.business.home.adpter.HomeBannerAdapter
import club.miviria.app.business.home.adpter.HomeHot1Adapter
import club.miviria.app.business.home.adpter.HomeHot2Adapter
import club.miviria.app.business.home.adpter.ImageAdapter
import club.miviria.app.business.home.adpter.NewsLabelAdapter
import club.miviria.app.business.home.viewModel.HomeViewModel
import club.miviria.app.business.mine.MineViewModel
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.StatusViewLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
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
import helper.refreshDataReset
import util.systemService

class HomeReferenceFragment : BaseFragment() {

    private val tag: String = HomeFragment::class.java.simpleName


    /**
     * Each view is looked up on first access through requireView, so none of these may be read
     * before the fragment's view exists.
     */
    private val statusView: StatusViewLayout by lazy { requireView().findViewById(R.id.home_svl) }
    private val bookRecycler: RecyclerView by lazy { requireView().findViewById(R.id.rv_book) }
    private val hot1Recycler: RecyclerView by lazy { requireView().findViewById(R.id.rv_hot_1) }
    private val hot2Recycler: RecyclerView by lazy { requireView().findViewById(R.id.rv_hot_2) }
    private val swipeRefresh: SwipeRefreshLayout by lazy { requireView().findViewById(R.id.swip_home) }

    private val bannerView: Banner<String, BannerAdapter<String, RecyclerView.ViewHolder>> by lazy { requireView().findViewById(R.id.hhv_banner) }
    private val bannerIndicator: RectangleIndicator by lazy { requireView().findViewById(R.id.hhv_indicator) }
    private val hotBookMoreText: TextView by lazy { requireView().findViewById(R.id.tv_hot_book_more) }
    private val newBookMoreText: TextView by lazy { requireView().findViewById(R.id.tv_new_book_more) }

    private val bookCoverImage: ImageView by lazy { requireView().findViewById(R.id.img_hot_book_top1) }
    private val bookNameText: TextView by lazy { requireView().findViewById(R.id.tv_hot_book_name_top1) }
    private val bookAuthorText: TextView by lazy { requireView().findViewById(R.id.tv_hot_book_author_top1) }
    private val bookDesText: TextView by lazy { requireView().findViewById(R.id.tv_hot_book_des_top1) }
    private val topOneLayout: ConstraintLayout by lazy { requireView().findViewById(R.id.cl_top_one) }
    private val addLibImage: ImageView by lazy { requireView().findViewById(R.id.img_hot_add_lib_top1) }
    private val tipsRecycler: RecyclerView by lazy { requireView().findViewById(R.id.rv_tips) }

    private val staffReadOnlyText: TextView by lazy { requireView().findViewById(R.id.tv_staff_read_only) }
    private val newTitleLayout: FrameLayout by lazy { requireView().findViewById(R.id.fl_new_title) }
    private val viewDown: View by lazy { requireView().findViewById(R.id.view_down) }
    private val hotBookTitleText: TextView by lazy { requireView().findViewById(R.id.tv_hot_book_title) }


    private val topOneImage: ImageView by lazy { requireView().findViewById(R.id.img_top1) }

    private val homeViewModel: HomeViewModel by viewModels()
    private val bookshelfViewModel: BookshelfViewModel by viewModels()
    private val mineViewModel: MineViewModel by activityViewModels()
    private val bookViewModel: BookViewModel by viewModels()

    private val homeBannerAdapter: HomeBannerAdapter by lazy { HomeBannerAdapter() }
    private val homeHot1Adapter: HomeHot1Adapter by lazy { HomeHot1Adapter() }
    private val homeHot2Adapter: HomeHot2Adapter by lazy { HomeHot2Adapter() }

    /**
     * Shared with ImageAdapter as its backing list, which the banner renders.
     */
    val bookList = ArrayList<BookItemEntity>()
    private val imageAdapter: ImageAdapter by lazy { ImageAdapter(bookList) }

    /**
     * The book shown in the top-one card. updateBookOnShelf compares shelf changes against its id
     * to decide whether to re-render the card.
     */
    private var bookItem: BookItemEntity? = null


    // 记录Banner滑动的当前位置，用于计算Recycle的滑动距离。
    private var currentPosition = -1
    // 书籍列表每一项的宽度(px)，用于计算滑动距离
    private var itemWidth = dp(94)
    /**
     * Converts dp to pixels with the system display density, truncating the result. At density 3,
     * dp(94) = 282, which becomes the itemWidth used by all strip scroll arithmetic.
     */
    private fun dp(value: Int) = (value * Resources.getSystem().displayMetrics.density).toInt()
    private fun px(value: Int) = (value / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Registered with observeForever, so a successful add marks the book as on the shelf whether
     * or not the view is active.
     */
    private val bookshelfObserver = Observer<NetResponse<BookItemEntity>> { response ->
        if (response.isSucc()) {
            updateBookOnShelf(response.data?.bookId, true)
        }
    }
    /**
     * Deleted ids arrive as Ints and are turned into Strings so they can match the String ids on
     * the entities. An empty list does nothing.
     */
    private val delListObserver = Observer<List<Int>> { delList ->
        if (delList.isNotEmpty()) {
            delList.forEach { updateBookOnShelf(it.toString(), false) }
        }
    }

    /**
     * The layout is chosen by orientation when the view is inflated, so both layouts must contain
     * every id looked up above.
     */
    override fun getLayoutResId(): Int {
        return if (isPortrait()) {
            R.layout.fragment_home
        } else {
            R.layout.fragment_home_h
        }
    }

    /**
     * The "REFERENCE" values set here are later sent as key_version in navigation extras. The
     * loading state shown here stays until a response calls setLoadStatus.
     */
    override fun initViews() {
        homeViewModel.updateHomeType("REFERENCE")
        bookshelfViewModel.version = "REFERENCE"
        newTitleLayout.hide()
        statusView.showLoading()
        bookRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false)
        bookRecycler.adapter = homeBannerAdapter
        hot1Recycler.layoutManager = GridLayoutManager(activity, 2)
        hot1Recycler.adapter = homeHot1Adapter
        hot2Recycler.layoutManager = LinearLayoutManager(activity)
        hot2Recycler.adapter = homeHot2Adapter
        swipeRefresh.setColorSchemeColors(ColorUtils.getColor(R.color.color_theme))
        // Ties the banner to the view lifecycle owner rather than to the fragment.
        bannerView.addBannerLifecycleObserver(viewLifecycleOwner)
    }


    override fun initData() {
        refreshData()
        // hide dismisses the loading shown by the add-to-shelf click handlers. This observer only
        // gives feedback, while bookshelfObserver below applies the shelf state.
        bookshelfViewModel.addSingleLiveData.observe(this.viewLifecycleOwner){ response ->
            hide()
            if(response.isSucc()) ToastUtils.showShort(getString(R.string.bookshelf_success))
        }

        bookshelfViewModel.addSingleLiveData.observeForever(bookshelfObserver)
        bookshelfViewModel.delListLiveData.observeForever(delListObserver)


        // Rebuilds the banner and the padded book strip from the recommendation books. It also
        // sets visibility and clears the loading and refreshing states, whether the call succeeded
        // or not.
        homeViewModel.recommendResponse.observe(this.viewLifecycleOwner){ response ->
            if(response.isSucc()){
                refreshDataReset(imageAdapter, bannerView)
                imageAdapter.setDatas(response.data?.books)
                bannerView.setIndicator(bannerIndicator, false)
                // After 200 ms the banner moves to its item 1, marks indicator page 0 as selected
                // and starts autoplay.
                bannerView.postDelayed({
                    bannerView.currentItem = 1
                    bannerIndicator.onPageSelected(0)
                    bannerView.start()
                }, 200)
                // 这里要添加假数据， 用于和banner 的监听比例
                val pre = arrayListOf<BookItemEntity>()
                // In portrait the real books are copied once on each side. In landscape they are
                // copied four times per side, because 0..3 runs four times. With 5 books that
                // gives 15 strip items in portrait and 45 in landscape.
                val pre2 = arrayListOf<BookItemEntity>()
                response.data?.books?.let {
                    if(isPortrait()){
                        pre.addAll(it)
                        pre2.addAll(it)
                    }else{
                        for(i in 0..3){
                            pre.addAll(it)
                        }
                        for(i in 0..3){
                            pre2.addAll(it)
                        }
                    }
                }

                // The strip holds pre2, then the real books, then pre. The real books sit in the
                // middle, so the strip can scroll either way as the banner pages.
                val data = arrayListOf<BookItemEntity>()
                data.addAll(pre2)
                if (response.data?.books != null) {
                    data.addAll(response.data?.books!!)
                }
                data.addAll(pre)

                homeBannerAdapter.submitList(data)
                // Waits 100 ms so the submitted list is laid out before its scroll offset is
                // measured.
                bookRecycler.postDelayed({
                    val width = DisplayMetrics().apply {
                        (systemService(Context.WINDOW_SERVICE) as WindowManager)
                            .defaultDisplay
                            .getMetrics(this)
                    }.widthPixels

                    // The target offset that centres the first real book, which sits at index
                    // pre.size. With pre.size 5, itemWidth 282 and a screen width of 1080: 1410 -
                    // 540 + 141 = 1011. The scroll distance is that target minus the current
                    // offset. This assumes every item is exactly itemWidth wide.
                    val aInt = pre.size * itemWidth - width/2 + (itemWidth / 2)
                    bookRecycler.smoothScrollBy( aInt - bookRecycler.computeHorizontalScrollOffset(), 0 )
                }, 100)

            }
            // Runs even on failure, so a null or empty book list hides the banner, the strip and
            // the divider.
            if(response.data?.books.isNullOrEmpty()){
                viewDown.hide()
                bannerView.hide()
                bookRecycler.hide()
            }else{
                viewDown.show()
                bannerView.show()
                bookRecycler.show()
            }
            statusView.setLoadStatus(1)
            swipeRefresh.isRefreshing = false
        }

        // Fills the top-one card from the top response and decides whether the hot "more" link is
        // shown.
        homeViewModel.topResponse.observe(this.viewLifecycleOwner){ response ->
            if(response.isSucc()){
                // Prefers the first entry of books and falls back to the first entry of items. If
                // both are empty, bookItem becomes null.
                bookItem = response.data?.books?.getOrNull(0) ?: response.data?.items?.getOrNull(0)
                refreshBookDetail(bookItem)
                response.data?.items?.let {
                    // The "more" link is shown only when items holds 15 or more entries. When
                    // items is null, the link keeps its previous visibility.
                    if(it.size >= 15){
                        hotBookMoreText.show()
                    }else{
                        hotBookMoreText.hide()
                    }
                }
            }
            // On failure bookItem keeps its previous value, so the card stays as it was.
            if(bookItem == null){
                topOneLayout.hide()
                hotBookTitleText.hide()
                topOneImage.hide()
            }else{
                topOneLayout.show()
                hotBookTitleText.show()
                topOneImage.show()
            }
            statusView.setLoadStatus(1)
            swipeRefresh.isRefreshing = false
        }

        // The hot grid and the hot list are fed by their own LiveData, separate from topResponse.
        homeViewModel.topBooks.observe(this.viewLifecycleOwner){
            homeHot1Adapter.submitList(it)
        }
        homeViewModel.moreBooks.observe(this.viewLifecycleOwner){
            homeHot2Adapter.submitList(it)
        }


        // The last step of the read flow: onReadBook calls recordReading, the result arrives here,
        // and only results with isRead set open the reader. This observer is bound to the
        // fragment, not to the view lifecycle owner.
        bookViewModel.checkReadLiveData.observe(this){
            if(it.isRead){
                readBook(it.bookId)
            }
        }

    }

    /**
     * Passes homeViewModel.homeType, which initViews set to "REFERENCE", as the version extra.
     */
    private fun readBook(bookId: String?) {
        ARouter.getInstance().build("/app/ReadActivity")
            .withString("key_book_id", bookId)
            .withString("key_version", homeViewModel.homeType)
            .navigation()
    }

    /**
     * Each of the two response observers clears the swipe-refresh indicator, so it stops at
     * whichever response arrives first.
     */
    private fun refreshData() {
        homeViewModel.loadRecommendReference()
        homeViewModel.loadReferenceHomeTop()
    }

    /**
     * Rebinds every part of the top-one card. A null entity leaves the texts empty and formats the
     * author line with "". The click listeners capture this entity and are replaced on every call.
     */
    private fun refreshBookDetail(entity: BookItemEntity?) {
        bookCoverImage.loadBookCover(entity?.coverUrl)
        bookNameText.text = entity?.name?.name
        bookAuthorText.text = getString(R.string.book_author, entity?.authorsText() ?: "")
        bookDesText.text = entity?.description?.name

        topOneLayout.setOnClickListener {
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", entity?.id)  // 书籍 id
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        // The add button is disabled only when isOnShelf is true. A null entity or a null flag
        // leaves it enabled.
        addLibImage.isEnabled = entity?.isOnShelf != true
        addLibImage.setOnClickListener {
            showLoading()
            // A null id sends 0. A non-numeric id makes toInt throw NumberFormatException.
            bookshelfViewModel.addBook(entity?.id?.toInt()?:0)
        }
        // Creates a new layout manager and a new label adapter on each call, and the labels of a
        // null entity are submitted as null.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        tipsRecycler.layoutManager = flexboxLayoutManager
        val newsLabelAdapter = NewsLabelAdapter()
        tipsRecycler.adapter = newsLabelAdapter
        newsLabelAdapter.submitList(entity?.labels)
        staffReadOnlyText.visibility = if(entity?.isHidden == true) View.VISIBLE else View.GONE
    }

    /**
     * 从书架删除或添加 ，并刷新再书架上的书籍的状态
     */
    private fun updateBookOnShelf(bookId: String?, onShelf: Boolean) {
        // Re-renders the card only when the changed id matches the current top book, so its add
        // button state follows the shelf.
        if (bookId == bookItem?.id) {
            bookItem?.isOnShelf = onShelf
            refreshBookDetail(bookItem)
        }
        (homeViewModel.recommendResponse.value)?.data?.books?.map {
            if (it.id == bookId) { it.isOnShelf = onShelf }
            it
        }?.let {
            imageAdapter.setDatas(it)
            imageAdapter.notifyDataSetChanged()
        }

        (homeViewModel.recommendResponse.value)?.data?.items?.map {
            if (it.id == bookId) { it.isOnShelf = onShelf }
            it
        }?.let {
            imageAdapter.notifyDataSetChanged()
        }
        // Every position with a matching id is updated in place and notified on its own, so
        // duplicate entries all change.
        homeHot1Adapter.items.forEachIndexed { index, it ->
            if(it.id == bookId){
                it.isOnShelf = onShelf
                homeHot1Adapter.notifyItemChanged(index)
            }
        }
        homeHot2Adapter.items.forEachIndexed { index, it ->
            if(it.id == bookId){
                it.isOnShelf = onShelf
                homeHot2Adapter.notifyItemChanged(index)
            }
        }
    }

    override fun initListeners() {
        // A pull reloads both sections through refreshData.
        swipeRefresh.setOnRefreshListener {
            refreshData()
        }
        imageAdapter.setOnBannerListener(object : OnBannerListener<BookItemEntity>{
            override fun OnBannerClick(data: BookItemEntity?, position: Int) {
                ARouter.getInstance().build("/app/BookDetailActivity")
                    .withString("key_book_id", data?.id)  // 书籍 id
                    .withString("key_version", bookshelfViewModel.version)
                    .navigation()
            }
        })
        // Strip items are duplicated, so any padded copy opens the same book as its real entry.
        homeBannerAdapter.setOnItemClickListener { _, _, position ->
            val item = homeBannerAdapter.getItem(position)
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", item?.id)  // 书籍 id
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        bookRecycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener{
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
        homeHot1Adapter.setOnItemClickListener { _, _, position ->
            val item = homeHot1Adapter.getItem(position)
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", item?.id)  // 书籍 id
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }
        homeHot2Adapter.setOnItemClickListener { _, _, position ->
            val item = homeHot2Adapter.getItem(position)
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", item?.id)  // 书籍 id
                .withString("key_version", bookshelfViewModel.version)
                .navigation()
        }

        // Both hot lists add books the same way, with the same id rules as the top card's add
        // button.
        homeHot1Adapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            val item = homeHot1Adapter.getItem(position)
            bookshelfViewModel.addBook(item?.id?.toInt()?:0)
        }

        homeHot2Adapter.addOnItemChildClickListener(R.id.iv_add_lib) { adapter, view, position ->
            showLoading()
            val item = homeHot2Adapter.getItem(position)
            bookshelfViewModel.addBook(item?.id?.toInt()?:0)
        }
        imageAdapter.setOnAddLibListener(object : ImageAdapter.OnAddLibListener{
            override fun onAddLib(entity: BookItemEntity?, position: Int) {
                showLoading()
                // A null id becomes "0" and parses to 0. A non-numeric id throws.
                bookshelfViewModel.addBook((entity?.id ?: "0").toInt())
            }
        })
        imageAdapter.setOnReadBookListener(object : ImageAdapter.OnReadBookListener{
            override fun onReadBook(entity: BookItemEntity?, position: Int) {
                // Starts the read check, whose result is handled by the checkReadLiveData observer
                // in initData.
                entity?.id?.let { bookViewModel.recordReading(it) }
            }
        })
        hotBookMoreText.setOnClickListener {
        }
        newBookMoreText.setOnClickListener {
        }
        bannerView.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the strip in step with the banner. The first selection only records the
            // position, because currentPosition starts at -1. After that the strip scrolls by the
            // page difference times itemWidth, so moving from page 3 to page 2 scrolls -282 px at
            // density 3.
            override fun onPageSelected(position: Int) {
                when(currentPosition){
                    -1 -> {}
                    else -> {
                        val aInt = position - currentPosition
                        bookRecycler.smoothScrollBy(aInt * itemWidth, 0)
                    }
                }
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The forever observers are not tied to a lifecycle, so they must be removed here or they keep
     * running and keep a reference to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        bookshelfViewModel.run {
            addSingleLiveData.removeObserver(bookshelfObserver)
            delListLiveData.removeObserver(delListObserver)
        }
    }


}
