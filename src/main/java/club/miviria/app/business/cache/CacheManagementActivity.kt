/*
 * Shows the locally cached books in a list and lets the user delete one entry or a multi-selected
 * set, keeping the count and selection labels in step. Data flows from the view model's state
 * LiveData into the list when the screen loads. A deletion removes the file, drops the row and
 * broadcasts the book id, and after a batch deletion the list is reloaded. Multi-select mode is
 * switched from a long press, the select label or cancel. The list reports selection changes
 * through a callback that drives the check box, the counter and the remove button.
 */
package club.miviria.app.business.cache

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.book.BookCacheEntity
import app.books.util.ViewBinder
import app.callbacks.StatusCallback
import app.ui.ToastHelper
import app.ui.dialog.ClickCallback
import app.ui.dialog.CommonTipDialog
import com.blankj.utilcode.util.FileUtils
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.cache.widget.BookCacheRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.hide
import app.common.show
import app.livebus.LiveDataBus

@Route(path = "/app/CacheManagementActivity")
class CacheManagementActivity : CommonBaseActivity(R.layout.activity_cache_management) {
    private val viewModel: CacheManagementViewModel by viewModels()
    private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }
    private val bookCacheRecyclerView by lazy { findViewById<BookCacheRecyclerView>(R.id.book_recycler_view) }
    private val tvCancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tvRemove by lazy { findViewById<TextView>(R.id.tv_remove) }
    private val llBottom by lazy { findViewById<LinearLayout>(R.id.ll_bottom) }
    private val cbSelect by lazy { findViewById<CheckBox>(R.id.cb_select) }
    private val tvSelect by lazy { findViewById<TextView>(R.id.tv_select) }
    private val tvSelectCount by lazy { findViewById<TextView>(R.id.tv_select_count) }
    private val commonTipDialog by lazy { CommonTipDialog(this) }
    private val tvNoMore by lazy { findViewById<TextView>(R.id.tv_no_more ) }
    private val nestedScrollView by lazy { findViewById<NestedScrollView>(R.id.nested_scroll_view) }

    override fun initData() {
        super<CommonBaseActivity>.initData()
        // Asks for the cached-book list; the result arrives later through the state observer set
        // up in initObserve.
        viewModel.sendIntent(CacheIntent.EmptyIntent)
        val selectedTemplate = getString(R.string.xx_selected)
        // The counter starts at "0" selected, since nothing can be picked until multi-select mode
        // is on.
        val countText = String.format(selectedTemplate, "0")
        tvSelectCount.text = countText
    }

    override fun initObserve() {
        super<CommonBaseActivity>.initObserve()
        viewModel.state.observe(this, Observer {
            when(it) {
                is CacheState.LocalBookList -> {
                    // Replaces the list contents. An empty list hides the select action and the
                    // end-of-list note; otherwise the label is reset to its non-selecting text.
                    bookCacheRecyclerView.setData(it.list)
                    tvCount.text = it.list.size.toString()
                    if(it.list.isEmpty()) {
                        tvSelect.hide()
                        tvNoMore.hide()
                    } else {
                        tvSelect.show()
                        tvSelect.setText(R.string.select)
                    }
                }
                is CacheState.ShowLoading -> {

                }
                is CacheState.ShowToast -> {
                }
            }
        })
    }

    override fun initView() {
        super<CommonBaseActivity>.initView()
        setTitleName(R.string.cache_management)
        bookCacheRecyclerView.setEmptyView(R.layout.layout_empty_view_cache_book)
        // A long press on any row enters multi-select mode.
        bookCacheRecyclerView.setOnItemLongClickListener(ViewBinder { it, _->
            updateMultiSelect(true)
        })
        // The delete icon on a row asks for confirmation for that single entry only.
        bookCacheRecyclerView.setOnItemChildClickListener(R.id.img_delete,ViewBinder { it,_ ->
            showRemoveDialog(it)
        })
        bookCacheRecyclerView.setOnListSelectedListener(object : StatusCallback {
            override fun onStateChanged(state: Boolean,count: Int) {
                // The check box mirrors the list's all-selected state, and the counter fills the
                // template with the reported count, e.g. 3 selected rows give the template with
                // "3".
                cbSelect.isChecked = state
                val selectedTemplate = getString(R.string.xx_selected)
                val countText = String.format(selectedTemplate, count.toString())
                tvSelectCount.text = countText
            }

            override fun onEnabled(enabled: Boolean) {
                // Remove is enabled or disabled exactly as the list reports.
                tvRemove.isEnabled = enabled
            }
        })
        tvCancel.setOnClickListener {
            // The selection is cleared before multi-select is left, so no stale picks remain when
            // the mode is entered again.
            bookCacheRecyclerView.selectAll(false)
            bookCacheRecyclerView.setMultiSelectMode(false)
            llBottom.hide()
            tvSelect.setText(R.string.select)
            tvSelect.isSelected = false
        }
        tvRemove.setOnClickListener {
            showRemoveDialog(list = bookCacheRecyclerView.selectedFile)
        }
        cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed) {
                bookCacheRecyclerView.selectAll(isChecked)
            }
        }
        tvSelect.setOnClickListener {
            // Flips the label's selected flag and applies the new value as the multi-select mode.
            tvSelect.isSelected = !tvSelect.isSelected
            updateMultiSelect(tvSelect.isSelected)
        }
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                tvNoMore.show()
            }
        })
    }

    private fun removeItem(item: BookCacheEntity) {
        // A null path falls back to "" for both the file deletion and the row removal.
        FileUtils.delete(item.localPath ?: "")
        bookCacheRecyclerView.removeFile(item.localPath ?: "")
        // One event per deleted entry, carrying its bookId; set at once, as posted values would merge.
        LiveDataBus.getChannel<Long?>("cache_book_delete").value = item.bookId
        // After each removal the counter and the select label are refreshed from the rows the list
        // still holds.
        val list = bookCacheRecyclerView.data
        tvCount.text = list.size.toString()
        if(list.isEmpty()) {
            tvSelect.hide()
        } else {
            tvSelect.show()
            tvSelect.setText(R.string.select)
        }
    }

    private fun removeItems(list: List<BookCacheEntity>) {
        // Each entry goes through the single-item path, so every deletion fires its own bus event.
        list.forEach {
            removeItem(it)
        }
        cbSelect.isChecked = false
        // The rows are cleared, and the empty intent then reloads them from the cache through the
        // view model, so the adapter's remaining rows are not kept.
        bookCacheRecyclerView.setData(null)
        llBottom.hide()
        viewModel.sendIntent(CacheIntent.EmptyIntent)
    }

    private fun updateMultiSelect(multiSelect: Boolean) {
        // Sets the label's selected flag, the list mode, the bottom bar and the label text
        // together, so they stay consistent.
        tvSelect.isSelected = multiSelect
        if(multiSelect) {
            bookCacheRecyclerView.setMultiSelectMode(true)
            llBottom.show()
            tvSelect.setText(R.string.exit)
        } else {
            bookCacheRecyclerView.setMultiSelectMode(false)
            llBottom.hide()
            tvSelect.setText(R.string.select)
        }
    }

    /**
     * Either an item, a list or both may be given. The click callback is replaced on each call, so
     * confirming acts on the arguments of the latest call.
     */
    private fun showRemoveDialog(item: BookCacheEntity? = null, list: List<BookCacheEntity>? = null){
        commonTipDialog.setTitleAndContentRes(R.string.remove_cache, R.string.confirm_to_remove_cache)
        commonTipDialog.setButtonTexts(getString(R.string.dialog_remove),getString(R.string.cancel) )
        commonTipDialog.setButtonColors(ContextCompat.getColor(this,R.color.color_415f58),ContextCompat.getColor(this,R.color.color_d83f31))
        commonTipDialog.setClickCallback(object : ClickCallback{
            override fun onClick(view: View) {
                when(view.id) {
                    // Only the confirm button acts. After the removal, multi-select is switched
                    // off and a toast confirms it.
                    R.id.tv_ok -> {
                        item?.run { removeItem(item) }
                        if(!list.isNullOrEmpty()) removeItems(list)
                        bookCacheRecyclerView.setMultiSelectMode(false)
                        tvSelect.isSelected = false
                        ToastHelper.instance.showToast(getString(R.string.cache_removed))
                    }
                }
            }
        })
        commonTipDialog.showDialog()
    }
}
