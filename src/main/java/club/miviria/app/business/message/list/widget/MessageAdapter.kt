/*
 * Binds NotificationEntity items into item_message rows for a BaseQuickAdapter list. The full bind
 * sets title, formatted time and read styling; the payload overload refreshes only the read
 * styling and leaves title and time as last bound. Read state drives the unread marker's
 * visibility and the selected state of the icon and time.
 */
package club.miviria.app.business.message.list.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import club.miviria.app.R
import club.miviria.app.net.entity.NotificationEntity

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import app.common.setVisibleOrInvisible
import app.books.util.DateUtils

open class MessageAdapter : BaseQuickAdapter<NotificationEntity, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: NotificationEntity?
    ) {
        val ivIcon = holder.getView<ImageView>(R.id.img_notification)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val viewRead = holder.getView<View>(R.id.view_read)

        tvTitle.text = item?.title

        // A null item or null createdAt is formatted from an empty string instead of null.
        tvTime.text = DateUtils.formatDateTime(item?.createdAt ?: "")

        // A null item hides the marker and clears the selected states, the same as a read item.
        viewRead.setVisibleOrInvisible(item != null && !item.hasRead)
        ivIcon.isSelected = item?.hasRead ?: false
        tvTime.isSelected = item?.hasRead ?: false
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: NotificationEntity?,
        payloads: List<Any>
    ) {
        val ivIcon = holder.getView<ImageView>(R.id.img_notification)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val viewRead = holder.getView<View>(R.id.view_read)
        // Repeats the full bind's read styling so both paths give the same look for a given
        // hasRead.
        viewRead.setVisibleOrInvisible(item != null && !item.hasRead)

        ivIcon.isSelected = item?.hasRead ?: false

        tvTime.isSelected = item?.hasRead ?: false
    }
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Every view type inflates the same item_message layout.
        return QuickViewHolder(R.layout.item_message, parent)
    }
}
