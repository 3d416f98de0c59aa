/*
 * A vertical list of notifications that hands MessageAdapter to its base class and adds a
 * VerticalSpaceDecoration after the base setup. markAsRead finds rows by id, flags them read and
 * refreshes only those rows.
 */
package club.miviria.app.business.message.list.widget

import android.content.Context
import android.util.AttributeSet
import club.miviria.app.net.entity.NotificationEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView
import club.miviria.app.view.recyclerview.VerticalSpaceDecoration
import app.common.dpToPx
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MessageRecyclerView : BaseRecyclerView<NotificationEntity> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    override fun createAdapter(): BaseQuickAdapter<NotificationEntity, QuickViewHolder> {
        return MessageAdapter()
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)
        addItemDecoration(VerticalSpaceDecoration(0, 12.dpToPx(), 0, 0, 0))
    }

    /**
     * Mark message as read
     */
    fun markAsRead(t: NotificationEntity) {
        // Matching is by id, so t and the list element may be different objects; both are flagged
        // so the caller's copy agrees with the list. Every matching index is notified, and with no
        // match nothing changes.
        data.forEachIndexed { index, messageEntity ->
            if (t.id == messageEntity.id) {
                t.hasRead = true
                messageEntity.hasRead = true
                baseAdapter.notifyItemChanged(index)
            }
        }
    }
}
