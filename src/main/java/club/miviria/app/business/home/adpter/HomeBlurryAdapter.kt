/*
 * Lists BookItemEntity results as item_home_search_blurry rows that show only the book name in
 * tv_blurry_name.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomeBlurryAdapter: BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        // Reads the nested name through safe calls, so a null item or null name yields null text
        // rather than a crash.
        holder.setText(R.id.tv_blurry_name,item?.name?.name)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
       return QuickViewHolder(R.layout.item_home_search_blurry,parent)
    }
}
