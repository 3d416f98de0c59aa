/*
 * Lists recommended search words one per row in the item_home_search_recommend layout, with each
 * keyword shortened by RegexUtils.truncate before display.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.ViewGroup
import app.books.util.RegexUtils
import club.miviria.app.R
import club.miviria.app.net.entity.HomeSearchWord
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomeSearchRecommendAdapter : BaseQuickAdapter<HomeSearchWord, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position:  Int, word: HomeSearchWord?) {
        // The keyword goes through RegexUtils.truncate with the same limit of 30 as the hot word
        // list.
        holder.setText(R.id.tv_recommend_keywords, RegexUtils.truncate(word?.keyword, 30))
    }

    /**
     * viewType is ignored; every row inflates the same layout through QuickViewHolder's layout-id
     * constructor.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_search_recommend,parent)
    }
}
