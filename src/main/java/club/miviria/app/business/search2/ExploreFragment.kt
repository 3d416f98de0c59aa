/*
 * Drives ExploreViewModel with intents and renders what its uiState emits. initView binds the
 * views and sets the starting version. initData starts observing and queues the first loads.
 * initEvent turns clicks and filter choices into intents. The version field is shared by the
 * version switch, applyFilter and the detail navigation. initData and initEvent use the bindings,
 * so initView has to run first.
 */
package club.miviria.app.business.search2

import android.view.View
import androidx.fragment.app.viewModels
import app.account.UserSession
import app.books.util.ViewBinder
import app.common.hide
import app.common.setVisible
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseFragment
import club.miviria.app.databinding.FragmentExploreBinding
import club.miviria.app.databinding.LayoutFilterBinding
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.CategoryLabelEntity
import com.alibaba.android.arouter.launcher.ARouter
import listener.OnSelectListener

/**
 * The Explore tab: the catalogue with its total, the filter panel and paging.
 */
class ExploreFragment : CommonBaseFragment(R.layout.fragment_explore) {

    private val viewModel by viewModels<ExploreViewModel>()
    /**
     * lateinit: both are set in initView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentExploreBinding
    private lateinit var filterBinding: LayoutFilterBinding

    /**
     * The version sent with the searches; it also goes to the detail screen.
     */
    private var version = UserSession.getSubscriptionType()

    override fun initView() {
        binding = FragmentExploreBinding.bind(requireView())
        // The panel's layout is taken as viewFilter's first child, so that child must exist when
        // this runs.
        filterBinding = LayoutFilterBinding.bind(binding.viewFilter.getChildAt(0))
        binding.viewFilter.hide()
        binding.imgClose.hide()
        // Only reference subscribers see the version switch. They start on SUBSCRIPTION, and the
        // view model is told so before initData's first search. Others keep their session's
        // version, and no SetSjrcType is sent.
        binding.rgSjrc.setVisible(UserSession.isSubscriptionReference())
        if (UserSession.isSubscriptionReference()) {
            version = "SUBSCRIPTION"
            binding.rbSjrcNormal.isChecked = true
            viewModel.sendIntent(SearchIntent.SetSjrcType(version))
        }
        // Pull-to-refresh is off; the list pages only by load-more.
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun initData() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is SearchUiEvent.ShowLoading -> toggleLoading(it.isShow)
                is SearchUiEvent.ShowToast -> showToast(it.code, it.message)
                is SearchUiEvent.GetList -> {
                    val entity = it.homeRecommendEntity
                    binding.tvBookCount.text = getString(R.string.explore_book_count, entity.total)
                    // A refresh replaces the list; a later page appends to it.
                    if (it.isRefresh) {
                        binding.latestRecyclerView.setData(entity.items)
                    } else {
                        binding.latestRecyclerView.addItems(entity.items)
                    }
                    // Ends the load-more spinner. Load-more stays enabled only while the response
                    // says more data exists.
                    binding.smartRefreshLayout.finishLoadMore()
                    binding.smartRefreshLayout.setEnableLoadMore(it.hasMoreData)
                }
                is SearchUiEvent.ShowCategoryChildList -> {
                    binding.viewFilter.setSingleSelect(it.isRadioMode)
                    binding.viewFilter.setList(it.list)
                }
                is SearchUiEvent.UpdateFilterImageStatus -> binding.imgFilter.isSelected = it.filtered
                is SearchUiEvent.UpdateFilterButtonStatus -> filterBinding.tvFilter.isEnabled = it.isEnable
            }
        }
        viewModel.sendIntent(SearchIntent.SetLanguageCategoryList(mutableListOf(
            CategoryLabelEntity("en", localName = getString(R.string.explore_language_en)),
            CategoryLabelEntity("zh", localName = getString(R.string.explore_language_zh)),
        )))
        // The filter lists load quietly in the background, so applyFilter can select among them.
        viewModel.sendIntent(SearchIntent.ClearHistory)
        viewModel.sendIntent(SearchIntent.LoadMore)
        // true asks for the first page.
        viewModel.sendIntent(SearchIntent.GetSearchBooks(true))
    }

    override fun initEvent() {
        binding.imgFilter.setOnClickListener { showFilter(true) }
        binding.imgClose.setOnClickListener { showFilter(false) }
        binding.rbSjrcNormal.setOnClickListener { switchVersion("SUBSCRIPTION") }
        binding.rbSjrcPlus.setOnClickListener { switchVersion("REFERENCE") }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.sendIntent(SearchIntent.GetSearchBooks(false))
        }
        // The detail screen gets the book id and the version selected at click time.
        binding.latestRecyclerView.setOnItemClickListener(ViewBinder<BookItemEntity> { book, _ ->
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", book?.id)
                .withString("key_version", version)
                .navigation()
        })
        // Each tab loads its list on first use; the intent names are the view model's mapping.
        filterBinding.rgCategory.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_book -> viewModel.sendIntent(SearchIntent.Retry)
                R.id.rb_value -> viewModel.sendIntent(SearchIntent.Back)
                R.id.rb_curriculum -> viewModel.sendIntent(SearchIntent.Init)
                R.id.rb_author -> viewModel.sendIntent(SearchIntent.Search)
                R.id.rb_publisher -> viewModel.sendIntent(SearchIntent.ClearSearch)
                R.id.rb_language -> viewModel.sendIntent(SearchIntent.Reload)
            }
        }
        binding.viewFilter.setOnSelectListener(object : OnSelectListener {
            override fun onSelect() {
                viewModel.sendIntent(SearchIntent.LoadMore)
            }
        })
        filterBinding.tvFilter.setOnClickListener {
            viewModel.sendIntent(SearchIntent.Refresh)
            viewModel.sendIntent(SearchIntent.GetSearchBooks(true))
            // Apply asks for page one after Refresh and closes the panel at once, without waiting
            // for results.
            showFilter(false)
        }
        // Reset clears every selection and shows the whole catalogue again.
        filterBinding.tvReset.setOnClickListener {
            // Unlike apply, reset leaves the panel open.
            viewModel.sendIntent(SearchIntent.Dismiss)
            binding.viewFilter.resetList()
            viewModel.sendIntent(SearchIntent.LoadMore)
            viewModel.sendIntent(SearchIntent.Refresh)
            viewModel.sendIntent(SearchIntent.GetSearchBooks(true))
        }
    }

    private fun showFilter(show: Boolean) {
        binding.viewFilter.setVisible(show)
        binding.imgClose.setVisible(show)
        binding.imgFilter.setVisible(!show)
        // The first time the panel opens, no tab is checked. Checking the book tab fires
        // rgCategory's listener, which sends Retry.
        if (show && filterBinding.rgCategory.checkedRadioButtonId == View.NO_ID) {
            filterBinding.rbBook.isChecked = true
        }
    }

    private fun switchVersion(newVersion: String) {
        version = newVersion
        viewModel.sendIntent(SearchIntent.SetSjrcType(newVersion))
        viewModel.sendIntent(SearchIntent.GetSearchBooks(true))
    }

    /**
     * Called by the main screen for book detail's category and label rows: selects these ids
     * (among the filter lists loaded) and lists the catalogue filtered by them.
     */
    fun applyFilter(categoryId: String?, categoryLabelId: String?, educationLabelId: String?, version: String?) {
        // The given version is used only while the switch is visible; otherwise it is ignored.
        // check() changes the radio state without running the buttons' click listeners, so
        // SetSjrcType is sent here. "REFERENCE" selects rb_sjrc_plus, and any other value selects
        // rb_sjrc_normal.
        if (version != null && binding.rgSjrc.visibility == View.VISIBLE) {
            this.version = version
            binding.rgSjrc.check(if (version == "REFERENCE") R.id.rb_sjrc_plus else R.id.rb_sjrc_normal)
            viewModel.sendIntent(SearchIntent.SetSjrcType(version))
        }
        // Null ids are passed on as given, and the list restarts at page one.
        viewModel.sendIntent(SearchIntent.SetFilter(categoryId, categoryLabelId, educationLabelId))
        viewModel.sendIntent(SearchIntent.GetSearchBooks(true))
    }
}
