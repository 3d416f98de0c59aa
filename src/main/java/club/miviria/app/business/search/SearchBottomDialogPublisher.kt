/*
 * A bottom sheet lets the user pick publishers from a searchable, paged two-column grid and hands
 * the choice back through the listener. Requests go to the activity-scoped SearchViewModel, and
 * its publishers LiveData is observed here. Each result is appended to the adapter and moves the
 * page counter on. The search box, the load-more listener and the observer all share the page
 * counter and currentQuery. A search resets both and empties the adapter before asking for page 1
 * again.
 */
package club.miviria.app.business.search

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.R
import club.miviria.app.business.search.adapter.SelectPublisherAdapter
import club.miviria.app.business.search.viewModel.SearchViewModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchBottomDialogPublisher(val listener: PublisherSelectListener) : BottomSheetDialogFragment() {

    interface PublisherSelectListener {
        fun onPublisherSelected(publisherId: String, publisherName: String)
    }

    val publisherAdapter by lazy { SelectPublisherAdapter() }
    val searchViewModel by activityViewModels<SearchViewModel>()
    private var cancelView: TextView? = null
    private var rvPublisher: RecyclerView? = null
    private var resetButton: TextView? = null
    private var searchInput: EditText? = null
    private var clearButton: ImageView? = null
    private var confirmButton: TextView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Next page to request. The observer advances it after each non-empty delivery, and search()
     * puts it back to 1.
     */
    var page = 1
    val pageSize = 20
    val keyType = "publisher"
    /**
     * Last query passed to search(). Load-more reuses it, so later pages stay filtered by the same
     * text.
     */
    private var currentQuery = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_publisher, container, false)
        cancelView = view.findViewById(R.id.tv_cancel)
        rvPublisher = view.findViewById(R.id.rv_publisher)
        resetButton = view.findViewById(R.id.tv_reset_select)
        searchInput = view.findViewById(R.id.et_publisher_search)
        clearButton = view.findViewById(R.id.iv_search_delete)
        confirmButton = view.findViewById(R.id.tv_confirm_select)
        refreshLayout = view.findViewById(R.id.smart_refresh_layout)
        return view
    }

    override fun onDestroy() {
        // The view model belongs to the activity and outlives this sheet. Clearing the value here
        // keeps a later observer from being handed this sheet's last page straight away.
        searchViewModel.publishers.value = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once, after the first layout pass, when the dialog's bottom-sheet container can be
        // found. It then removes itself and forces the sheet fully open.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除布局变化监听
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                //获取到底部视图并获取其BottomSheetBehavior
                val behavior =
                    BottomSheetBehavior.from((dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)
                // 展开BottomSheet并将折叠高度设为0
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
            }
        })

        // Dismisses the sheet, then makes the button clickable again after 350 ms.
        cancelView?.setOnClickListener {
            // 防止连续点击
            it.isClickable = false
            dismiss()
            it.postDelayed({
                it.isClickable = true
            }, 350)
        }
        rvPublisher?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = publisherAdapter
        }
        // Loads page 1 with no filter.
        searchViewModel.loadPublishers(page, pageSize, "")
        refreshLayout?.setOnLoadMoreListener { onLoadMore() }
        searchViewModel.publishers.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                // 过滤掉适配器中已有的数据
                val newData = data.filterNot { publisherAdapter.items.contains(it) }
                // Only page 1 starts with the view model's "All" entry; it is relabelled, in all three
                // locales. Later pages start with a real publisher and keep its name.
                val all = newData.getOrNull(0)?.takeIf { page == 1 }
                all?.name?.zh_HK = getString(R.string.all_press)
                all?.name?.en_uk = getString(R.string.all_press)
                all?.name?.zh_cn = getString(R.string.all_press)
                publisherAdapter.addAll(newData)
                refreshLayout?.finishLoadMore()
                // A first entry named with R.string.all takes one slot beyond pageSize. With
                // pageSize 20, 21 items enable load-more, while 15 items disable it.
                if (data[0].name.name.equals(getString(R.string.all))) {
                    refreshLayout?.setEnableLoadMore(data.size - 1 == pageSize)
                } else {
                    refreshLayout?.setEnableLoadMore(data.size == pageSize)
                }
                // Only non-empty results advance the page. An empty result just stops the loading
                // indicator.
                page++
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
        publisherAdapter.setOnItemClickListener { adapter, itemView, position -> onPublisherItemClick(adapter, itemView, position) }
        searchInput?.setOnEditorActionListener { textView, actionId, event -> onSearchAction(textView, actionId, event) }
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString().trim()
                val visible = content.isNotEmpty()
                clearButton?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                // setText("") from the clear button also ends up here. That reload is the clear
                // button's whole effect on the list.
                if (content.isEmpty()) {
                    search() // 清空后自动回到全部
                }
            }

        })
        clearButton?.setOnClickListener {
            it.isClickable = false
            searchInput?.setText("")
            it.postDelayed({ it.isClickable = true }, 350)
        }
        resetButton?.setOnClickListener {
            it.isClickable = false
            // Selects the first entry, the "All" one on page 1, and disables reset until another
            // item is clicked.
            publisherAdapter.selectFirst()
            resetButton?.isEnabled = false
            it.postDelayed({ it.isClickable = true }, 350)
        }
        confirmButton?.setOnClickListener {
            it.isClickable = false
            val selectedIds = publisherAdapter.getSelectedIds()
            val selectedItems = publisherAdapter.getSelectedItems()
            // No selection maps to the "all publisher" label. Otherwise only the first selected
            // item's name is sent, even when several are selected, and an empty list sends "".
            val selectedNames = if (selectedItems == null) { getString(R.string.all_publisher) } else { if (selectedItems.isNotEmpty()) { selectedItems[0].name.name } else { "" } }
            listener.onPublisherSelected(selectedIds, selectedNames) // 返回
            dismiss() // 再退出
            it.postDelayed({ it.isClickable = true }, 350)
        }
    }

    private fun onLoadMore() {
        searchViewModel.loadPublishers(page, pageSize, currentQuery)
    }

    /**
     * Position 0 selects only the first entry and disables reset. Any other position toggles that
     * item and enables reset, even if the toggle deselects it.
     */
    private fun onPublisherItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) {
            publisherAdapter.selectItem(0)
            resetButton?.isEnabled = false
        } else {
            publisherAdapter.toggleItem(position)
            resetButton?.isEnabled = true
        }
    }

    private fun onSearchAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Consumes only the search action. Any other action returns false and gets the editor's
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search()
            return true
        }
        return false
    }

    /**
     * Emptying the adapter first is required. Otherwise the observer's filter would drop results
     * already on screen, and the new page 1 would not get its "All" relabelling on a fresh list.
     */
    private fun search() {
        val query = searchInput?.text.toString().trim()
        currentQuery = query
        page = 1
        publisherAdapter.submitList(null)
        searchViewModel.loadPublishers(page, pageSize, query)
    }
}
