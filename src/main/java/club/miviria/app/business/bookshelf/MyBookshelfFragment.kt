/*
 * Shows the user's bookshelf as a grid that is loaded through BookshelfViewModel, and lets the
 * user open, select and delete books. initViews sets up the refresh indicator, the status view,
 * the grid, the empty view and the version radio group, then starts the first load. initData
 * observes the load, add and delete results, and initListeners wires item clicks, edit mode,
 * select-all, deletion and pull-to-refresh. The fields pageIndex, selectMode and allSelected are
 * shared between these parts, and updateSelectionState and updateButtonsState keep the buttons in
 * line with them. A delete runs from a confirm dialog: it shows loading and calls the view model,
 * and the matching observer hides loading and then either changes the list locally or reloads it.
 */
package club.miviria.app.business.bookshelf

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.UserSession
import app.common.hide
import app.common.inflateLayout
import app.common.setDebounceClickListener
import app.common.show
import app.lifecycle.events.LifecycleEventBus
import club.miviria.app.R
import club.miviria.app.base.BaseFragment
import club.miviria.app.business.bookshelf.adapter.BookshelfAdapter
import club.miviria.app.business.bookshelf.dialog.DelBookshelfDialog
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.StatusViewLayout
import club.miviria.app.view.looppagerecyclerview.SpacesItemDecoration
import com.blankj.utilcode.util.ColorUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import kotlinx.coroutines.Dispatchers

/**
 * 我的书架
 *
 * 功能：
 * - 显示用户书架中的书籍
 * - 支持多选、全选、删除书籍
 * - 支持下拉刷新
 * - 空状态显示
 */
class MyBookshelfFragment : BaseFragment() {

    // ViewModel，用于管理页面数据和状态
    private val viewModel: BookshelfViewModel by viewModels()

    // 空状态视图，包含返回首页按钮
    private val viewEmpty by lazy { inflateLayout(R.layout.view_bookshelf_empty) }

    // 书架列表适配器
    private val bookshelfAdapter by lazy { BookshelfAdapter() }

    // 下拉刷新布局
    private val swipeRefresh: SwipeRefreshLayout by lazy { requireView().findViewById(R.id.swip) }

    // 状态视图布局
    private val svlBookshelf: StatusViewLayout by lazy { requireView().findViewById(R.id.svl_bookshelf) }

    // 内容 RecyclerView
    private val rvBookshelf: RecyclerView by lazy { requireView().findViewById(R.id.rv_bookshelf) }

    // 内容容器
    private val clContent: ConstraintLayout by lazy { requireView().findViewById(R.id.cl_content) }

    // 多选编辑模式布局（顶部标题、全选按钮）
    private val tvTitleOperation: TextView by lazy { requireView().findViewById(R.id.tv_title_operation) }
    /**
     * Select-all toggle; updateSelectionState switches its text between the select-all and
     * select-none strings.
     */
    private val tvSelectAll: TextView by lazy { requireView().findViewById(R.id.tv_select_all) }
    // 删除按钮
    private val tvDelBook: TextView by lazy { requireView().findViewById(R.id.tv_del_book) }
    // RadioGroup
    private val rgSjrc: RadioGroup by lazy { requireView().findViewById(R.id.rg_sjrc) }

    /**
     * Set only when a single delete is confirmed and read by the removedBookId observer, so the
     * row removed is the one that was confirmed and not whichever row sits there later.
     */
    private var pageIndex = -1 // 记录待删除书籍在列表中的位置，-1 表示没有待删除的书籍
    private var selectMode = false // 记录是否是编辑状态
    /**
     * Recomputed from the real selected count in updateSelectionState, so it also follows
     * selections the user makes one by one.
     */
    private var allSelected = false // 全选状态：true=当前已全选，点击后取消全选；false=当前未全选，点击后全选

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_bookshelf
    }

    override fun initViews() {
        // ========== 1. 初始化下拉刷新 ==========
        swipeRefresh.setColorSchemeColors(ColorUtils.getColor(R.color.color_theme))

        // ========== 2. 初始化状态视图布局（StatusViewLayout）==========
        // 设置默认状态为加载中
        svlBookshelf.showLoading()

        // ========== 3. 初始化内容 RecyclerView ==========
        // 设置 LayoutManager
        val layoutManager = if (isPortrait()) {          // 竖屏：2列
            // The column count depends on orientation: portrait gives 2 per row, so 5 books take 3
            // rows; landscape gives 4 per row, so the same 5 books take 2 rows.
            QuickGridLayoutManager(rvBookshelf.context, 2)
        } else {                                       // 横屏：4列
            QuickGridLayoutManager(rvBookshelf.context, 4)
        }
        rvBookshelf.layoutManager = layoutManager

        // 设置适配器
        rvBookshelf.adapter = bookshelfAdapter
        // 设置间距
        rvBookshelf.addItemDecoration(SpacesItemDecoration())

        // ========== 4. 初始化空状态视图（EmptyView）==========
        // 设置空状态视图
        bookshelfAdapter.stateView = viewEmpty
        // 启用空状态视图
        bookshelfAdapter.isStateViewEnable = true

        // ========== 5. 初始化返回首页按钮 ==========
        // 设置点击事件（带防抖处理）
        val btnGoHome = viewEmpty.findViewById<View>(R.id.bt_go_home)
        // Clicks within 350 ms are debounced; going home is requested by posting HomeRefreshEvent
        // rather than by navigating from here.
        btnGoHome.setDebounceClickListener(350) {
            // 跳转到首页
            LifecycleEventBus.postEvent(HomeRefreshEvent())
        }

        // ========== 6. 初始化版本选择按钮 ==========
        if (UserSession.isSubscriptionReference()) {
            // Only subscription-reference users get the version switch, and they start on
            // "SUBSCRIPTION". For other users the group is hidden and the view model's version is
            // left as it is.
            viewModel.version = "SUBSCRIPTION"
            rgSjrc.show()
        } else {
            rgSjrc.hide()
        }

        // Each change of check sets the version and reloads: the normal button maps to
        // "SUBSCRIPTION" and the plus button to "REFERENCE". The same version is passed to the
        // detail page when a book is opened.
        rgSjrc.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sjrc_normal -> {
                    viewModel.version = "SUBSCRIPTION"
                    viewModel.loadBookshelf()
                }

                R.id.rb_sjrc_plus -> {
                    viewModel.version = "REFERENCE"
                    viewModel.loadBookshelf()
                }
            }
        }

        // ========== 7. 数据加载 ==========
        viewModel.loadBookshelf()
    }

    override fun initData() {
        viewModel.recommendResult.observe(viewLifecycleOwner) { result ->
            // The refresh indicator and the status view are stopped for every result. After a
            // failure the list keeps its current items.
            svlBookshelf.setLoadStatus(1)
            if (result.isSucc()) {
                bookshelfAdapter.submitList(result.data?.items)
                // Runs after each successful load, so the operation bar hides once the list
                // becomes empty.
                updateButtonsState()
            }
            swipeRefresh.isRefreshing = false
        }

        // A successful add reloads the whole shelf instead of inserting the book locally.
        viewModel.addSingleLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSucc()) {
                // 成功后刷新书架数据
                viewModel.loadBookshelf()
            }
        }

        // hide() ends the loading shown at confirm. A result of Int.MIN_VALUE is treated as no
        // removal, and the row is removed locally, with no reload, only while pageIndex still
        // holds a confirmed position.
        viewModel.removedBookId.observe(viewLifecycleOwner) { bookId ->
            hide()
            if (bookId != Int.MIN_VALUE && pageIndex >= 0) {
                bookshelfAdapter.removeAt(pageIndex)
                pageIndex = -1
            }
        }

        // An empty id list leaves the shelf as it is. Otherwise the list is reloaded, and that
        // reload also refreshes the buttons.
        viewModel.delBookIds.observe(viewLifecycleOwner) { bookIds ->
            hide()
            if (bookIds.isNotEmpty()) {
                // 重新加载书架数据
                viewModel.loadBookshelf()
            }
        }

        // Reloads the shelf when a LoadingBookshelf event arrives while the fragment is at least
        // CREATED, running on the main dispatcher.
        LifecycleEventBus.observeEvents<BookshelfUiEvent.LoadingBookshelf>(
            this, Lifecycle.State.CREATED, dispatcher = Dispatchers.Main
        ) {
            when (it) {
                is BookshelfUiEvent.LoadingBookshelf -> viewModel.loadBookshelf()
            }
        }
    }

    override fun initListeners() {
        // 删除单本书籍
        bookshelfAdapter.addOnItemChildClickListener(R.id.iv_del_lib) { _, _, position ->
            showDeleteBookDialog(position)
        }
        // 编辑模式
        tvTitleOperation.setDebounceClickListener(350) {
            // Turning edit mode on or off tells the adapter first, then refreshes the buttons,
            // which switches the title text between select and exit.
            selectMode = !selectMode
            bookshelfAdapter.setSelectMode(selectMode)

            updateButtonsState()
        }
        // Called by the adapter when a single book's selection changes, so the delete button and
        // the select-all text stay in step.
        bookshelfAdapter.setOnSelectListen(object : BookshelfAdapter.BookshelfSelectListener {
            override fun onSelectionChanged() {
                updateSelectionState()
            }
        })

        // 普通模式点击跳转
        bookshelfAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                .build("/app/BookDetailActivity")
                .withString("key_book_id", bookshelfAdapter.getItem(position)?.id)
                .withString("key_version", viewModel.version)
                .navigation()
        }
        // 全选/取消全选
        tvSelectAll.setDebounceClickListener(350) {
            // Example: with 3 books and 2 selected, allSelected is false, so a click marks all 3.
            // The count then equals the size, and updateSelectionState sets the select-none text.
            allSelected = !allSelected
            bookshelfAdapter.items.forEach { book -> book.isSelect = allSelected }
            // Every item's flag may have changed, so the whole list is redrawn.
            bookshelfAdapter.notifyDataSetChanged()
            updateSelectionState()
        }
        // 删除书籍
        tvDelBook.setDebounceClickListener(350) {
            // Only books flagged as selected are collected; if none are, the click does nothing
            // and no dialog is shown.
            val selectedBooks = bookshelfAdapter.items.filter { book -> book.isSelect }
            if (selectedBooks.isNotEmpty()) {
                showDeleteBooksDialog(selectedBooks)
            }
        }

        // 下拉刷新
        swipeRefresh.setOnRefreshListener {
            viewModel.loadBookshelf()
        }

        // 全局事件总线监听
        LifecycleEventBus.observeEvents<BookshelfUiEvent.LoadingBookshelf>(
            this, Lifecycle.State.CREATED, dispatcher = Dispatchers.Main
        ) {
            when (it) {
                is BookshelfUiEvent.LoadingBookshelf -> viewModel.loadBookshelf()
            }
        }
    }


    /**
     * 更新选中状态（UI 同步）
     */
    private fun updateSelectionState() {
        // An empty list gives a count of 0, and because 0 is not less than 0 it takes the else
        // branch, showing select-none with allSelected set to true.
        val selectedCount = bookshelfAdapter.items.count { it.isSelect }

        // 更新删除按钮状态
        tvDelBook.isEnabled = selectedCount != 0

        // 更新全选状态
        if (selectedCount < bookshelfAdapter.items.size) {
            tvSelectAll.text = getString(R.string.select_all_books)
            allSelected = false
        } else {
            tvSelectAll.text = getString(R.string.select_no_books)
            allSelected = true
        }
    }


    /**
     * 显示删除单本书籍确认对话框
     */
    private fun showDeleteBookDialog(position: Int) {
        // The dialog message is built from the book name at that position; a missing item or name
        // is passed to the format string as null.
        val message = String.format(
            getString(R.string.conform_del_book),
            bookshelfAdapter.getItem(position)?.name?.name
        )
        val builder = SpannableStringBuilder(message)

        val dialog = DelBookshelfDialog.newInstance(builder)
        dialog.show(childFragmentManager, "del")

        dialog.setOnDelBookshelfListener(object :
            DelBookshelfDialog.OnDelBookshelfListener {
            override fun onConfirmDelete() {
                showLoading()
                // The position is captured when the dialog is built, so the later local removeAt
                // targets that index.
                pageIndex = position
                // The id string must be numeric because toInt() throws otherwise; a missing item
                // sends id 0.
                viewModel.removeBook(
                    bookshelfAdapter.getItem(position)?.id?.toInt() ?: 0
                )
            }
        })
    }

    /**
     * 显示删除多本书籍确认对话框
     */
    private fun showDeleteBooksDialog(books: List<BookItemEntity>) {
        // 构建删除消息
        val builder = buildDeleteMessage(books)

        val dialog = DelBookshelfDialog.newInstance(builder)
        dialog.show(childFragmentManager, "del")

        dialog.setOnDelBookshelfListener(object :
            DelBookshelfDialog.OnDelBookshelfListener {
            override fun onConfirmDelete() {
                showLoading()

                // Edit mode is left as soon as the delete is confirmed; the buttons are redrawn
                // when the reload after deletion succeeds.
                selectMode = false
                bookshelfAdapter.setSelectMode(false)

                // Each selected book's id must be a numeric string for toInt().
                val bookIds = books.map {
                    it.id.toInt()
                }

                viewModel.delBooks(bookIds)
            }
        })
    }

    /**
     * 构建删除消息（带高亮）
     */
    fun buildDeleteMessage(list: List<BookItemEntity>): SpannableStringBuilder {
        // The message names the first book and gives the total count. It needs a non-empty list,
        // which the delete button makes sure of before calling.
        val message = String.format(
            getString(R.string.sure_del_books),
            list[0].name?.name,
            list.size
        )
        val builder = SpannableStringBuilder(message)
        // The last place the count's digits appear is highlighted. For example, with 12 books the
        // text "12" two characters long is colored, so digits that appear earlier in the message
        // are skipped.
        val start = builder.lastIndexOf(list.size.toString())
        val length = list.size.toString().length

        // 设置文字颜色
        builder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_theme)),
            start,
            start + length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // SPAN_EXCLUSIVE_INCLUSIVE lets text added right after the count take the same color.
        return builder
    }

    /**
     * Has three outcomes: with an empty shelf all three controls are hidden; in normal mode only
     * the title shows, with the select text; in edit mode all three show and the title offers
     * exit.
     */
    private fun updateButtonsState() {
        val books = bookshelfAdapter.items

        if (books.isNullOrEmpty()) {
            tvSelectAll.hide() // 隐藏全选按钮
            tvDelBook.hide() // 隐藏删除按钮
            tvTitleOperation.hide() // 隐藏顶部标题栏
        } else {
            tvTitleOperation.show() // 显示顶部标题栏
            if (selectMode) {
                tvSelectAll.show() // 显示全选按钮
                tvDelBook.show() // 显示删除按钮
                tvTitleOperation.text = getString(R.string.exit_select)
            } else {
                tvSelectAll.hide() // 隐藏全选按钮
                tvDelBook.hide() // 隐藏删除按钮
                tvTitleOperation.text = getString(R.string.select_books)
            }
        }
    }
}
