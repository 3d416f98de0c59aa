/*
 * Shows each stored search history entry as one line of text, its keyName, in the
 * item_home_search_history layout. The adapter itself attaches no listeners.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.ViewGroup
import app.db.entity.SearchHistory
import club.miviria.app.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomeSearchHistoryAdapter : BaseQuickAdapter<SearchHistory, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position:  Int, history: SearchHistory?) {
        holder.setText(R.id.tv_history_keywords, history?.keyName)
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_search_history, parent)
    }
}
