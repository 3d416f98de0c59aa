/*
 * Shows a book catalogue screen that filters books by category, category label, education label,
 * author, publisher, language and, for some users, edition type, and lists the matches in a paged
 * grid. The filter fields hold the current choice, with "-1" meaning no filter and an empty
 * language code meaning any language. Nearly every filter change goes through requestBooks, which
 * goes back to page 1 and calls SearchViewModel.loadBooks. Results come back through the
 * homeRecommend LiveData observed in initData, which replaces or extends the grid based on page
 * and then moves page forward. The isApplyingFilters flag is set around code-driven RadioGroup
 * checks so their listeners don't send extra requests.
 */
package club.miviria.app.business.search

import app.account.UserSession
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.books.util.CommentLinks
import club.miviria.app.MainActivity
import club.miviria.app.R
import club.miviria.app.base.BaseFragment
import club.miviria.app.business.search.adapter.SearchChildAdapter
import club.miviria.app.business.search.adapter.SearchItemAdapter
import club.miviria.app.business.search.adapter.SearchLabelAdapter
import club.miviria.app.business.search.viewModel.SearchViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.zalratec.epic.epub.reflow.util.checkChildAt
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.hide
import app.common.show
import util.isTablet

/**
 * Implements both bottom-dialog listener interfaces, so each dialog is built with this fragment
 * and reports the chosen author or publisher back through onAuthorSelected or onPublisherSelected.
 */
class SearchFragment : BaseFragment(),
    SearchBottomDialogPublisher.PublisherSelectListener,
    SearchBottomDialogAuthor.OnAuthorSelectedListener {
    /*************************************************************************** data  */
    private val searchViewModel by viewModels<SearchViewModel>()
    /**
     * Category list; the item click listener treats position 0 as the "all categories" entry.
     */
    private val childAdapter by lazy { SearchChildAdapter() }
    private val categoryLabelAdapter by lazy { SearchLabelAdapter() }
    private val educationLabelAdapter by lazy { SearchLabelAdapter() }
    private val bookAdapter by lazy { SearchItemAdapter() }

    /*************************************************************************** UI Widget  */
    private val tvExpand by lazy { requireView().findViewById<TextView>(R.id.tv_expand) }
    /**
     * Each view lookup is lazy, so it resolves against the view that exists at first access and
     * keeps that reference; requireView throws if first accessed while no view exists.
     */
    private val tvCategory2 by lazy { requireView().findViewById<TextView>(R.id.tv_category2) }
    private val tvCategory3 by lazy { requireView().findViewById<TextView>(R.id.tv_category3) }
    private val tvCategory4 by lazy { requireView().findViewById<TextView>(R.id.tv_category4) }
    private val rgCategory4 by lazy { requireView().findViewById<RadioGroup>(R.id.rg_category4) }

    private val rvCate by lazy { requireView().findViewById<RecyclerView>(R.id.rv_cate) }
    private val rvCateChildClass by lazy { requireView().findViewById<RecyclerView>(R.id.rv_cate_child_class) }
    private val rvCateLabel by lazy { requireView().findViewById<RecyclerView>(R.id.rv_cate_label) }
    private val tvBookPress by lazy { requireView().findViewById<TextView>(R.id.tv_book_press) }
    private val tvBookAuthor by lazy { requireView().findViewById<TextView>(R.id.tv_book_author) }
    private val tvTotalNum by lazy { requireView().findViewById<TextView>(R.id.tv_total_num) }
    private val rvFilterBook by lazy { requireView().findViewById<RecyclerView>(R.id.rv_filter_book) }
    private val tvResetSearch by lazy { requireView().findViewById<TextView>(R.id.tv_reset_search) }
    private val viewEmptyRoot by lazy { requireView().findViewById<RelativeLayout>(R.id.view_empty_root) }
    private val rgSjrc by lazy { requireView().findViewById<RadioGroup>(R.id.rg_sjrc) }

    /*************************************************************************** request params  */
    private var categoryId: String = "-1"
    /**
     * "-1" is the no-filter value for every id below; resetFilters restores it and the item
     * listeners assign it for position 0.
     */
    private var categoryLabelId: String = "-1"
    private var educationLabelId: String = "-1"
    private var authorId: String = "-1"
    private var publisherId: String = "-1"
    /**
     * Empty means any language; the language RadioGroup listener sets "zh" or "en".
     */
    private var languageCode: String = ""
    /**
     * The next page to request: requestBooks sets it to 1 and the result observer adds one after
     * each successful response, so after the first success page is 2 and load-more asks for page
     * 2.
     */
    private var page = 1
    private val pageSize = 30
    /**
     * True only while code checks a RadioGroup button; the RadioGroup listeners then skip their
     * own book request because the caller sends one.
     */
    private var isApplyingFilters = false

    /*************************************************************************** Widget  */
    private val smartRefreshLayout by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) }

    /*************************************************************************** Override for BaseFragment  */

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search
    }

    /**
     * The expand toggle shows or hides the secondary filter rows together, and the selected state
     * decides which label the toggle shows.
     */
    override fun initViews() {
        tvExpand.setOnClickListener {
            tvExpand.isSelected = !tvExpand.isSelected
            if (tvExpand.isSelected) {
                tvExpand.setText(R.string.collapse)
                tvCategory2.show()
                tvCategory3.show()
                tvCategory4.show()

                rgCategory4.show()
                rvCateChildClass.show()
                rvCateLabel.show()
            } else {
                tvExpand.setText(R.string.expand)
                tvCategory2.hide()
                tvCategory3.hide()
                tvCategory4.hide()

                rgCategory4.hide()
                rvCateChildClass.hide()
                rvCateLabel.hide()
            }
        }

        rvCate.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvCate.adapter = childAdapter

        rvCateChildClass.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvCateChildClass.adapter = categoryLabelAdapter

        rvCateLabel.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvCateLabel.adapter = educationLabelAdapter

        // Phones get 3 columns when isPortrait() is true and 6 otherwise; tablets always get 6.
        var columnCount = if (isPortrait()) {
            3
        } else {
            6
        }

        columnCount = if (rvFilterBook.context.isTablet) {
            6
        } else {
            columnCount
        }

        rvFilterBook.layoutManager = GridLayoutManager(activity, columnCount)
        rvFilterBook.adapter = bookAdapter

        // Reset clears every filter and then reloads from page 1.
        tvResetSearch.setOnClickListener(object : ExpandClickListener(tvResetSearch, 350) {
            override fun onAccept() {
                resetFilters()

                requestBooks()
            }
        })

        // Only subscription-reference users see the edition group and start with version
        // "SUBSCRIPTION"; for others the view model keeps its existing version.
        if (UserSession.isSubscriptionReference()) {
            searchViewModel.version = "SUBSCRIPTION"
            rgSjrc.show()

        } else {
            rgSjrc.hide()
        }

        // Switching edition sets the version and reloads page 1 by calling loadBooks directly, so
        // unlike requestBooks it shows no loading state and doesn't clear the grid; the old books
        // stay until the page-1 response replaces them.
        rgSjrc.setOnCheckedChangeListener { group, checkedId ->
            if (isApplyingFilters) return@setOnCheckedChangeListener
            when (checkedId) {
                R.id.rb_sjrc_normal -> {
                    searchViewModel.version = "SUBSCRIPTION"
                    page = 1
                    searchViewModel.loadBooks(
                        categoryId,
                        categoryLabelId,
                        educationLabelId,
                        authorId,
                        publisherId,
                        languageCode,
                        page,
                        pageSize
                    )
                }

                R.id.rb_sjrc_plus -> {
                    searchViewModel.version = "REFERENCE"
                    page = 1
                    searchViewModel.loadBooks(
                        categoryId,
                        categoryLabelId,
                        educationLabelId,
                        authorId,
                        publisherId,
                        languageCode,
                        page,
                        pageSize
                    )
                }
            }
        }

        // Any checked id other than the two language buttons leaves the code empty, which means
        // any language; the local variable is copied into the field below.
        rgCategory4.setOnCheckedChangeListener { group, checkedId ->
            var languageCode = ""
            when (checkedId) {
                R.id.rb_category4_chinese -> {
                    languageCode = "zh"
                }

                R.id.rb_category4_english -> {
                    languageCode = "en"
                }
            }
            this@SearchFragment.languageCode = languageCode



            // The field is updated even during a code-driven check; only the request is skipped.
            if (!isApplyingFilters) {
                requestBooks()
            }
        }
    }

    /**
     * Clears filter state and UI selections but sends no request, so callers must request books
     * afterwards. It leaves the edition group and searchViewModel.version as they are.
     */
    private fun resetFilters() {
        categoryId = "-1"
        categoryLabelId = "-1"
        educationLabelId = "-1"
        authorId = "-1"
        publisherId = "-1"
        languageCode = ""
        tvBookPress.text = getString(R.string.all_publisher)
        tvBookAuthor.text = getString(R.string.all_authors)
        childAdapter.selectFirst()
        categoryLabelAdapter.selectFirst()
        educationLabelAdapter.selectFirst()
        isApplyingFilters = true
        rgCategory4.checkChildAt(0)
        isApplyingFilters = false
    }

    /**
     * Public entry point that resets all filters first, so a null argument leaves that filter at
     * "-1". For each non-null id, selectById gives the position to highlight, and the list scrolls
     * there after a 500 ms delay.
     */
    fun applyFilters(categoryId: String?, categoryLabelId: String?, educationLabelId: String?, sjrcType: String?) {
        resetFilters()
        categoryId?.let {
            this.categoryId = it
            val position = childAdapter.selectById(this.categoryId)
            rvCate.postDelayed({ rvCate.smoothScrollToPosition(position) }, 500)
        }
        categoryLabelId?.let {
            this.categoryLabelId = it
            val position = categoryLabelAdapter.selectById(this.categoryLabelId)
            rvCateChildClass.postDelayed({ rvCateChildClass.smoothScrollToPosition(position) }, 500)
        }
        educationLabelId?.let {
            this.educationLabelId = it
            val position = educationLabelAdapter.selectById(this.educationLabelId)
            rvCateLabel.postDelayed({ rvCateLabel.smoothScrollToPosition(position) }, 500)
        }

        // The edition is applied only when its group is visible; an sjrcType other than
        // "SUBSCRIPTION" or "REFERENCE" keeps the current check and version.
        if (rgSjrc.visibility == View.VISIBLE) {
            isApplyingFilters = true
            if (sjrcType == "SUBSCRIPTION") {
                rgSjrc.checkChildAt(0)
                searchViewModel.version = "SUBSCRIPTION"
            } else if (sjrcType == "REFERENCE") {
                rgSjrc.checkChildAt(1)
                searchViewModel.version = "REFERENCE"
            }
            isApplyingFilters = false
        }

        // One request covers all the filters applied above.
        requestBooks()
    }

    override fun initListeners() {
        // Position 0 is the "all" entry and maps to "-1"; other positions take the item id, and !!
        // throws if the item or its id is null.
        childAdapter.setOnItemClickListener { adapter, view, position ->
            childAdapter.selectItem(position)

            if (position == 0) {
                categoryId = "-1"
            } else {
                categoryId = childAdapter.getItem(position)?.id!!
            }
            requestBooks()
        }

        categoryLabelAdapter.setOnItemClickListener { adapter, view, position ->
            categoryLabelAdapter.selectItem(position)

            if (position == 0) {
                categoryLabelId = "-1"
            } else {
                categoryLabelId = categoryLabelAdapter.getItem(position)?.id!!
            }

            requestBooks()
        }

        educationLabelAdapter.setOnItemClickListener { adapter, view, position ->
            educationLabelAdapter.selectItem(position)

            if (position == 0) {
                educationLabelId = "-1"
            } else {
                educationLabelId = educationLabelAdapter.getItem(position)?.id!!
            }

            requestBooks()
        }

        // Each dialog gets this fragment as its listener and reports back through the override
        // methods at the end.
        tvBookPress.setOnClickListener {
            SearchBottomDialogPublisher(this@SearchFragment).show(
                requireFragmentManager(),
                "SearchBottomDialogPublisher"
            )
        }

        tvBookAuthor.setOnClickListener {
            SearchBottomDialogAuthor(this@SearchFragment).show(
                requireFragmentManager(),
                "SearchBottomDialogAuthor"
            )
        }

        // Load-more uses the current page, which the observer already moved forward after the last
        // success, and keeps the existing list so the observer appends.
        smartRefreshLayout.setOnLoadMoreListener {
            searchViewModel.loadBooks(
                categoryId,
                categoryLabelId,
                educationLabelId,
                authorId,
                publisherId,
                languageCode,
                page,
                pageSize
            )
        }

        // Opens the detail screen with the tapped book's id and the current edition version.
        bookAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", bookAdapter.getItem(position)?.id)
                .withString("key_version", searchViewModel.version)
                .navigation()
        }
    }

    /**
     * Each time the fragment is shown again, any filter list that is still null or empty is
     * requested again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ensureFiltersLoaded()
        }
    }

    /**
     * Requests only the lists whose LiveData value is null or empty, so lists already loaded are
     * not fetched again.
     */
    private fun ensureFiltersLoaded() {
        val categories = searchViewModel.categories.value
        if (categories.isNullOrEmpty()) {
            searchViewModel.loadCategories()
        }

        val categoryLabels = searchViewModel.categoryLabels.value
        if (categoryLabels.isNullOrEmpty()) {
            searchViewModel.loadLabels("CATEGORY")
        }

        val educationLabels = searchViewModel.educationLabels.value
        if (educationLabels.isNullOrEmpty()) {
            searchViewModel.loadLabels("EDUCATION")
        }
    }

    /**
     * Clears the grid and resets page to 1 before the request, so the observer replaces the list
     * instead of appending to old results.
     */
    private fun requestBooks() {
        showLoading()
        page = 1
        bookAdapter.submitList(null)
        searchViewModel.loadBooks(
            categoryId,
            categoryLabelId,
            educationLabelId,
            authorId,
            publisherId,
            languageCode,
            page,
            pageSize
        )
    }

    /**
     * The language button is checked under the flag, so its listener can set languageCode but
     * sends no request; the loadBooks call below is the only first request.
     */
    override fun initData() {
        showLoading()
        isApplyingFilters = true
        rgCategory4.checkChildAt(0)
        isApplyingFilters = false
        searchViewModel.loadBooks(
            categoryId,
            categoryLabelId,
            educationLabelId,
            authorId,
            publisherId,
            languageCode,
            page,
            pageSize
        )
        ensureFiltersLoaded()
        // The total starts at 0 until the first response gives the real count.
        CommentLinks.setSearchTotalText(activity as MainActivity, 0, tvTotalNum)
        searchViewModel.categories.observe(this, Observer {
            childAdapter.submitList(it)
        })

        // On success, page 1 replaces the grid and later pages are appended. Load-more stays on
        // only when a full page arrived: 30 items leaves it on, 12 turns it off. On failure, page
        // is unchanged, so the next load-more asks for the same page again.
        searchViewModel.homeRecommend.observe(this, Observer {
            hide()


            if (it.isSucc()) {
                CommentLinks.setSearchTotalText(
                    activity as MainActivity,
                    it.data?.total ?: 0,
                    tvTotalNum
                )

                if (page == 1) {
                    bookAdapter.submitList(it.data?.items)
                } else {
                    bookAdapter.addAll(it.data?.items!!)
                }
                smartRefreshLayout.finishLoadMore()
                smartRefreshLayout.setEnableLoadMore(it.data?.items!!.size == pageSize)
                page++
            } else {
                smartRefreshLayout.finishLoadMore()
            }

            // Switches between the grid and the empty view based on what the adapter holds after
            // either outcome.
            if (bookAdapter.items.isEmpty()) {
                rvFilterBook.hide()
                viewEmptyRoot.show()
            } else {
                rvFilterBook.show()
                viewEmptyRoot.hide()
            }
        })

        searchViewModel.categoryLabels.observe(this, Observer {
            categoryLabelAdapter.submitList(it)
        })

        searchViewModel.educationLabels.observe(this, Observer {
            educationLabelAdapter.submitList(it)
        })
    }

    /*************************************************************************** Override for Dialog  */
    override fun onAuthorSelected(authorId: String, authorName: String) {
        this.authorId = authorId
        tvBookAuthor.text = authorName

        requestBooks()
    }

    /**
     * Stores the chosen publisher, shows its name on the publisher button, and reloads from page
     * 1.
     */
    override fun onPublisherSelected(publisherId: String, publisherStr: String) {
        this.publisherId = publisherId
        tvBookPress.text = publisherStr

        requestBooks()
    }
}
