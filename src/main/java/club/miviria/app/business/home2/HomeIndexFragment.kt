package club.miviria.app.business.home2

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.book.listener.BookItemListener
import app.lifecycle.events.LifecycleEventBus
import app.ui.ToastHelper
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseFragment
import club.miviria.app.business.bookshelf.HomeRefreshEvent
import club.miviria.app.databinding.FragmentHomeIndexBinding
import club.miviria.app.net.entity.BookItemEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import event.BookshelfChangeEvent

/**
 * The home page of one product version ("SUBSCRIPTION" or "REFERENCE"): its sections as a
 * multi-type list, refreshed by swiping down.
 */
class HomeIndexFragment() : CommonBaseFragment(R.layout.fragment_home_index) {

    /** The version goes in the arguments, which a fragment made again after a restore gets back. */
    constructor(version: String) : this() {
        arguments = bundleOf("key_version" to version)
    }

    val version: String get() = arguments?.getString("key_version") ?: "SUBSCRIPTION"

    private val viewModel by viewModels<HomeIndexViewModel>()
    // Bound to the current view each time, as the view is made again when the fragment comes back.
    private val binding get() = FragmentHomeIndexBinding.bind(requireView())

    override fun initView() {
        binding.swipeRefreshHome.setOnRefreshListener { viewModel.sendIntent(HomeUiIntent.Reset) }
        binding.recyclerView.setOnHomeMultiItemClickListener(bookItemListener)
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is HomeEffect.ShowLoading -> toggleLoading(it.isShow)
                is HomeEffect.ShowToast -> when (it.code) {
                    -100 -> ToastHelper.showSuccessToast(getString(R.string.added_to_bookshelf))
                    -101 -> ToastHelper.showSuccessToast(getString(R.string.removed_from_bookshelf))
                    else -> showToast(it.code, it.message)
                }
                is HomeEffect.GetHomeList -> {
                    binding.swipeRefreshHome.isRefreshing = false
                    binding.recyclerView.setData(it.list)
                }
            }
        }
        // Shelf changes made here or on other screens update the hearts of the books shown.
        LifecycleEventBus.observeEvents<BookshelfChangeEvent>(viewLifecycleOwner) {
            binding.recyclerView.updateOnShelfState(it.bookIds, it.added)
        }
        // "Go home" on the empty bookshelf brings this page up refreshed.
        LifecycleEventBus.observeEvents<HomeRefreshEvent>(viewLifecycleOwner) { viewModel.sendIntent(HomeUiIntent.Reset) }
    }

    override fun initData() {
        viewModel.sendIntent(HomeUiIntent.SetSjrcType(version))
        // Tablets get the classic layout.
        viewModel.sendIntent(HomeUiIntent.SetScreenType(if (resources.configuration.smallestScreenWidthDp >= 600) 1 else 0))
        viewModel.sendIntent(HomeUiIntent.Reset)
    }

    private val bookItemListener = object : BookItemListener {
        // The heart: adds the book to the shelf, or takes it off when it is there.
        override fun onPrimaryClick(bookEntity: BookItemEntity?, view: View) {
            val book = bookEntity ?: return
            viewModel.sendIntent(if (book.isOnShelf) HomeUiIntent.DeleteBookshelf(book.id) else HomeUiIntent.AddBookshelf(book.id))
        }

        // "More" of a section: its list screen, with the section's books for the screens that show them as given.
        override fun onSubmit(title: String, pageUrl: String, list: List<BookItemEntity>?, description: String?, imageUrl: String?, view: View) {
            ARouter.getInstance().build(pageUrl)
                .withString("key_book_title", title)
                .withString("key_book_description", description)
                .withString("key_book_image_url", imageUrl)
                .withString("key_book_list", GsonUtils.toJson(list))
                .withString("key_version", version)
                .navigation()
        }

        override fun onSecondaryClick(bookEntity: BookItemEntity?, view: View) {
            ARouter.getInstance().build("/app/ReadActivity")
                .withString("key_book_id", bookEntity?.id)
                .withString("key_version", version)
                .navigation()
        }

        override fun onDetailClick(bookEntity: BookItemEntity?, view: View) {
            ARouter.getInstance().build("/app/BookDetailActivity")
                .withString("key_book_id", bookEntity?.id)
                .withString("key_version", version)
                .navigation()
        }
    }
}
