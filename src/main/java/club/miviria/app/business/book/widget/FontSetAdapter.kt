/*
 * Binds FontSetEntity items to item_font_set rows by setting each font's name and its selected
 * state on one TextView.
 */
package club.miviria.app.business.book.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import club.miviria.app.R
import club.miviria.app.entity.FontSetEntity

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FontSetAdapter : BaseQuickAdapter<FontSetEntity, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FontSetEntity?) {
        val tvFontName = holder.getView<TextView>(R.id.tv_font_name)
        tvFontName.text = item?.fontName
        // Setting the selected state on each bind means a reused row shows the current entry's
        // state; a null item shows as unselected.
        tvFontName.isSelected = item?.isSelected == true
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_font_set, parent)
    }
}
