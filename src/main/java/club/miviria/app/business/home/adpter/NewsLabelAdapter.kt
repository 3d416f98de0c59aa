/*
 * Shows each Label of a book as one chip inflated from item_news_label, as used by the home
 * header's label list.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.Label
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * 首页书的Tag
 */
class NewsLabelAdapter : BaseQuickAdapter<Label, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_news_label, parent)
    }

    /**
     * Sets only the chip text, taken from the label's nested name; a null label or a null name
     * passes null as the text.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Label?) {
        holder.setText(
            R.id.tv_content,
            item?.name?.name
        )
    }
}
