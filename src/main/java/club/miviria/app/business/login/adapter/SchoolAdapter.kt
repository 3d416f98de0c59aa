/*
 * Binds each school entry to the item_select_school row, showing its nested name.name value in
 * tv_school_name.
 */
package club.miviria.app.business.login.adapter

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.SchoolEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SchoolAdapter : BaseQuickAdapter<SchoolEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_school, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SchoolEntity?) {

        // A null item or name passes null to setText rather than skipping the bind.
        holder.setText(R.id.tv_school_name, item?.name?.name)
    }
}
