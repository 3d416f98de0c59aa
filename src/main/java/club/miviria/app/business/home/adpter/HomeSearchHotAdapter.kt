package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.ViewGroup
import app.books.util.RegexUtils
import club.miviria.app.R
import club.miviria.app.net.entity.HotWordItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomeSearchHotAdapter : BaseQuickAdapter<HotWordItemEntity , QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position:  Int, item: HotWordItemEntity?) {
        // The keyword goes through RegexUtils.truncate with a limit of 30 before display; the
        // search recommendation list uses the same limit.
        holder.setText(R.id.tv_hot_keywords, RegexUtils.truncate(item?.keyword, 30))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_search_hot, parent)
    }
}
