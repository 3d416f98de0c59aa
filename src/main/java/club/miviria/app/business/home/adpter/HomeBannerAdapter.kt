/*
 * Renders BookItemEntity items as item_home_book_banner cells, each showing a cover image and a
 * staff-only marker.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galranix.widget.RoundImageView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomeBannerAdapter: BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookItemEntity?
    ) {
        // A null item passes a null cover URL on to loadBookCover.
        holder.getView<RoundImageView>(R.id.iv_book).loadBookCover(item?.coverUrl)
        // The marker is visible only when isHidden is exactly true; false, null or a null item set
        // it to GONE, which also frees its layout space.
        holder.getView<View>(R.id.tv_staff_read_only).visibility = if(item?.isHidden == true) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_book_banner, parent)
    }
}
