/*
 * Binds BookItemEntity rows to a cover image and a marker view. The marker shows only when
 * isHidden is true and is otherwise set to GONE, including for a null item.
 */
package club.miviria.app.business.search.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SearchItemAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_search_book, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        // A null item passes a null cover URL through to loadBookCover.
        holder.getView<ImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        // GONE rather than INVISIBLE, so the marker takes no space when it is absent.
        holder.getView<View>(R.id.tv_staff_read_only).visibility =
            if (item?.isHidden == true) View.VISIBLE else View.GONE
    }
}
