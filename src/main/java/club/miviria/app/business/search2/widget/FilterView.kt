/*
 * Combines a search box with a FilterChildRecyclerView so the user can narrow a label list by
 * keyword. setList keeps its own copy of the full list in allItems. Each edit of the search text
 * then either restores allItems or shows a new list filtered from it. Because filtered lists hold
 * the same entity objects, selections made while filtering stay on the entities when the full list
 * returns. Mode, column and listener setters pass straight through to the grid.
 */
package club.miviria.app.business.search2.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import club.miviria.app.R
import club.miviria.app.net.entity.CategoryLabelEntity
import app.common.setVisibleOrInvisible
import listener.OnSelectListener

class FilterView : FrameLayout {

    private lateinit var filterChildRecyclerView: FilterChildRecyclerView
    private lateinit var edtSearch: EditText
    private lateinit var imgDelete: ImageView

    private var allItems: MutableList<CategoryLabelEntity> = mutableListOf()


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }


    fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_filter, this)
        filterChildRecyclerView = view.findViewById(R.id.filter_child_recycler_view)

        filterChildRecyclerView.setEmptyView(R.layout.layout_empty_search_no_result)

        imgDelete = view.findViewById(R.id.img_delete)
        // Emptying the text lets the TextWatcher restore the full list and hide this button.
        imgDelete.setOnClickListener {
            edtSearch.setText("")
        }

        edtSearch = view.findViewById(R.id.edt_search)
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                // The keyword is trimmed, so text made only of spaces counts as empty and shows
                // everything.
                imgDelete.setVisibleOrInvisible(keyword.isNotEmpty())

                if (keyword.isEmpty()) {
                    // 为空时显示全部
                    filterChildRecyclerView.setData(allItems)
                } else {
                    // 根据关键词过滤
                    val filteredList: MutableList<CategoryLabelEntity> = filterByKeyword(keyword)
                    filterChildRecyclerView.setData(filteredList)
                }
            }

        })
    }

    /**
     * 根据关键词过滤列表
     */
    fun filterByKeyword(keyword: String): MutableList<CategoryLabelEntity> {
        val filteredList = mutableListOf<CategoryLabelEntity>()
        for (item in allItems) {
            // Matching uses name.name only and is case-sensitive, and a null name never matches.
            // For example, "ab" keeps "cab" but not "AB".
            if (item.name?.name?.contains(keyword) == true) {
                filteredList.add(item)
            }
        }

        return filteredList
    }

    fun setThreeColumns() {
        filterChildRecyclerView.useThreeColumns()
    }

    fun setSingleSelect(singleSelect: Boolean) {
        filterChildRecyclerView.setSingleSelect(singleSelect)
    }

    fun resetList() {
        filterChildRecyclerView.setData(allItems)
        edtSearch.setText("")
    }

    fun setList(list: MutableList<CategoryLabelEntity>) {
        // Clearing the text first makes the watcher show the old allItems, and the new items
        // replace them right after. The grid gets the caller's list itself, while allItems holds a
        // separate copy of its elements.
        edtSearch.setText("")
        allItems.clear()
        allItems.addAll(list)
        filterChildRecyclerView.setData(list)
    }

    fun setOnSelectListener(selectListener: OnSelectListener) {
        filterChildRecyclerView.setOnSelectListener(selectListener)
    }
}
