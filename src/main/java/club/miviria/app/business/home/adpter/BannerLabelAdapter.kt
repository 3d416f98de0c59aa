/*
 * Binds Label items into item_banner_label rows, writing each label's nested name into tv_content.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.Label
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class BannerLabelAdapter : BaseQuickAdapter<Label, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Label?) {
        // Safe calls let a null item or null name reach setText as null instead of throwing.
        holder.setText(R.id.tv_content, item?.name?.name)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_banner_label, parent)
    }
}
