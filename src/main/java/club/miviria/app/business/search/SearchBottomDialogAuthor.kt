/*
 * Shows a bottom sheet where the user picks authors from a paged, searchable two-column list and
 * passes the choice to the listener given to the constructor. Pages come from the activity-scoped
 * SearchViewModel: loadAuthors is called with page, pageSize and searchKey, and the observer on
 * viewModel.authors appends the new entries, turns load-more on or off and advances page. IME
 * search, clearing the field and the delete icon all go through search(), which resets page and
 * empties the adapter before reloading. Confirm reports the selected ids and a display name, then
 * dismisses.
 */
package club.miviria.app.business.search

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import club.miviria.app.business.search.adapter.SelectAuthorAdapter
import club.miviria.app.business.search.viewModel.SearchViewModel
import club.miviria.app.net.entity.AuthorsEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchBottomDialogAuthor(val listener: OnAuthorSelectedListener) :
    BottomSheetDialogFragment() {

    interface OnAuthorSelectedListener {
        fun onAuthorSelected(authorIds: String, authorName: String)
    }

    /**
     * Scoped to the activity, so the authors LiveData outlives this dialog; that is why onDestroy
     * sets it to null.
     */
    private val viewModel: SearchViewModel by activityViewModels()

    /**
     * Next page to request: it starts at 1, the observer adds one after each non-empty response,
     * and search() sets it back to 1.
     */
    private var page: Int = 1
    private val pageSize: Int = 20

    private var recyclerView: RecyclerView? = null
    private var resetButton: TextView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var searchEditText: EditText? = null
    private var searchDeleteIcon: ImageView? = null

    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null

    private val searchType = "author"
    /**
     * Trimmed text of the last search, reused by load-more so later pages keep the same filter.
     */
    private var searchKey = ""

    private val adapter by lazy {
        SelectAuthorAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v: View = inflater.inflate(
            R.layout.bottom_sheet_author,
            container, false
        )

        recyclerView = v.findViewById<RecyclerView>(R.id.rv_author)
        cancelButton = v.findViewById<TextView>(R.id.tv_cancel)
        resetButton = v.findViewById<TextView>(R.id.tv_reset_select)
        recyclerView = v.findViewById<RecyclerView>(R.id.rv_author)
        searchEditText = v.findViewById<EditText>(R.id.et_author_search)
        searchDeleteIcon = v.findViewById<ImageView>(R.id.iv_search_delete)
        confirmButton = v.findViewById<TextView>(R.id.tv_confirm_select)
        refreshLayout = v.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)

        return v
    }

    override fun onDestroy() {
        // A later instance observing authors would otherwise get the last list right away, since
        // LiveData hands its current value to a new observer.
        viewModel.authors.value = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener removes itself on its first call, so the sheet is expanded once, after
        // layout, with peekHeight 0.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this)
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
                val dialog = getDialog() as BottomSheetDialog?
                val bottomSheet =
                    dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // The !! throws if the dialog has no design_bottom_sheet view.
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
            }
        })

        cancelButton?.setOnClickListener {
            // Taps are ignored for 350 ms after the first one; the same guard is used on the
            // delete icon, reset and confirm buttons.
            it.isClickable = false

            dismiss()

            it.postDelayed({
                it.isClickable = true
            }, 350)
        }

        recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView?.adapter = adapter
        // The first page always loads with an empty key, whatever searchKey holds.
        viewModel.loadAuthors(page, pageSize, "")

        refreshLayout?.setOnLoadMoreListener {
            viewModel.loadAuthors(page, pageSize, searchKey)
        }

        viewModel.authors.observe(this@SearchBottomDialogAuthor) { authors ->
            if (authors.isNullOrEmpty()) {
                // A null or empty response only stops the load-more spinner; page is not advanced.
                refreshLayout?.finishLoadMore()
            } else {
                // Entries already contained in adapter.items are left out, so a repeated response
                // does not add them to the list a second time.
                val authorsExceptSelected = mutableListOf<AuthorsEntity>()
                for (iAuthor in authors) {
                    if (!adapter.items
                            .contains(iAuthor)
                    ) {
                        authorsExceptSelected.add(iAuthor)
                    }
                }
                adapter.addAll(authorsExceptSelected)
                refreshLayout?.finishLoadMore()

                // When the response starts with the "all" entry, that page holds one extra item.
                // With pageSize 20, 21 items give 20 == 20 and load-more stays on, while 20 items
                // give 19 and it turns off.
                if (authors[0].name.name == getString(R.string.all)) {
                    refreshLayout?.setEnableLoadMore(authors.size - 1 == pageSize)
                } else {
                    refreshLayout?.setEnableLoadMore(authors.size == pageSize)
                }

                // Advanced only after a non-empty response, so an empty page leaves the next
                // request unchanged.
                page += 1
            }
        }

        // Position 0 goes through selectItem and disables reset; every other position goes through
        // toggleItem and enables reset.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                adapter.selectItem(position)
                resetButton?.isEnabled = false
            } else {
                adapter.toggleItem(position)
                resetButton?.isEnabled = true
            }
        }

        searchEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 处理搜索按钮点击事件
                search()
                // Returning true consumes the search action, and false leaves other actions to the
                // default handling.
                true
            } else {
                    false
            }
        }

        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 搜索框内容不为空时显示清除图标，否则隐藏
                val searchText = s.toString().trim()
                if (searchText.isNotEmpty()) {
                    searchDeleteIcon?.visibility = View.VISIBLE
                } else {
                    searchDeleteIcon?.visibility = View.INVISIBLE
                }

                // An empty or whitespace-only field runs search() with an empty key, which reloads
                // the unfiltered list.
                if (searchText.isEmpty()) {
                    search()
                }
            }
        })

        searchDeleteIcon?.setOnClickListener {
            it.isClickable = false

            // Setting empty text fires afterTextChanged, which then calls search().
            searchEditText?.setText("")

            it.postDelayed({
                it.isClickable = true
            }, 350)
        }

        resetButton?.setOnClickListener {
            it.isClickable = false

            // Does the same as a tap on position 0: selectFirst plus a disabled reset button.
            adapter.selectFirst()
            resetButton?.isEnabled = false

            it.postDelayed({
                it.isClickable = true
            }, 350)
        }

        confirmButton?.setOnClickListener {
            it.isClickable = false

            val authorId = adapter.getSelectedIds()
            // A null list from getSelectedItems gives the all_authors string, an empty list gives
            // "", and otherwise the first selected item's name is used.
            listener.onAuthorSelected(authorId, adapter.getSelectedItems()?.let {
                if (it.isNotEmpty()) {
                    it[0].name.name
                } else {
                    ""
                }
            } ?: getString(R.string.all_authors))
            dismiss()

            it.postDelayed({
                it.isClickable = true
            }, 350)
        }
    }

    /**
     * Setting page to 1 and calling submitList(null) before loading clears the old items.
     * Otherwise the observer's contains check would compare the new results against the previous
     * list.
     */
    private fun search() {
        searchKey = searchEditText?.text.toString().trim()
        page = 1
        adapter.submitList(null)
        viewModel.loadAuthors(page, pageSize, searchKey)
    }
}
