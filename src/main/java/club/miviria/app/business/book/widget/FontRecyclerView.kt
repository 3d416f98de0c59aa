/*
 * Lays out FontSetEntity items in a two-column spaced grid through FontSetAdapter. It also keeps
 * at most the entries matching one font id marked as selected, refreshing rows so the adapter
 * rebinds their selected state.
 */
package club.miviria.app.business.book.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

import club.miviria.app.entity.FontSetEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.GridSpaceDecoration

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import app.common.dpToPx

class FontRecyclerView : BaseRecyclerView<FontSetEntity> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun createAdapter(): BaseQuickAdapter<FontSetEntity, QuickViewHolder> {
        return FontSetAdapter()
    }
    
    /**
     * super is not called: this view sets its own grid manager, attaches baseAdapter and adds grid
     * spacing of 16, 16 and 24 dp for two columns.
     */
    override fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = GridLayoutManager(context, 2)
        adapter = baseAdapter
        addItemDecoration(
            GridSpaceDecoration(
                2,
                16.dpToPx(),
                16.dpToPx(),
                24.dpToPx()
            )
        )
    }
    
    /**
     * Only rows that were selected are cleared and refreshed, so an empty list or no selection
     * changes nothing.
     */
    fun clearSelection() {
        data.forEachIndexed { index, fontSetEntity ->
            if (fontSetEntity.isSelected) {
                fontSetEntity.isSelected = false
                baseAdapter.notifyItemChanged(index)
            }
        }
    }
    
    /**
     * Each entry's flag is reset, so a fontId that matches nothing leaves no entry selected. Every
     * row is refreshed, even unchanged ones.
     */
    fun setSelectFontId(fontId: Int) {
        baseAdapter.items.forEachIndexed { index, fontSetEntity ->
            fontSetEntity.isSelected = fontSetEntity.fontId == fontId
            baseAdapter.notifyItemChanged(index)
        }
    }
}
