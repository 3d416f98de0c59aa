/*
 * Fills a notification detail view with title, creation time and message text, plus an apply
 * section with hour figures, date and reason when the notification carries meta. initView inflates
 * the layout and caches every text view once; setData then writes them in one pass and hides the
 * modified-hours row for rejected applications.
 */
package club.miviria.app.business.message.list.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.net.entity.NotificationEntity
import app.common.hide
import app.common.show
import app.books.util.DateUtils

class MessageDetailView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private lateinit var titleView: TextView
    private lateinit var timeView: TextView
    private lateinit var messageView: TextView
    private lateinit var applyLayout: LinearLayout
    private lateinit var applyHoursView: TextView
    private lateinit var modifiedHoursView: TextView
    private lateinit var remainingHoursView: TextView
    private lateinit var applyDateView: TextView
    private lateinit var reasonView: TextView
    private lateinit var modifiedHoursTipView: TextView
    private lateinit var reasonTipView : TextView

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_message_detail, this)
        titleView = view.findViewById(R.id.tv_title)
        timeView = view.findViewById(R.id.tv_time)
        messageView = view.findViewById(R.id.tv_message)
        applyLayout = view.findViewById(R.id.ll_apply)
        applyHoursView = view.findViewById(R.id.tv_apply_hours)
        modifiedHoursView = view.findViewById(R.id.tv_modified_reading_hours)
        modifiedHoursTipView = view.findViewById(R.id.tv_modified_reading_hours_tip)
        remainingHoursView = view.findViewById(R.id.tv_remaining_hours)
        applyDateView = view.findViewById(R.id.tv_apply_date)
        reasonTipView = view.findViewById(R.id.tv_reason_tip)
        reasonView = view.findViewById(R.id.tv_reason)
    }


    /**
     * Each call overwrites title, time and message; the apply-section fields are written only when
     * meta is present.
     */
    fun setData(entity: NotificationEntity) {
        titleView.text = entity.title
        timeView.text = DateUtils.formatDateTime(entity.createdAt)
        // The text by type: an approved message links the approver's email and bolds the hours.
        messageView.text = entity.getContentStr(context)
        // LinkMovementMethod lets clickable spans in the message text react to taps; without it,
        // linked text shows but does nothing.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        val meta = entity.meta
        // Without meta the method stops here, so applyLayout and its rows are neither shown nor
        // updated.
        if (meta == null) {
            return
        }
        applyLayout.show()
        // Each hour value is divided by 3600 and formatted to two decimals in the default locale;
        // for example, 5400 gives "1.50", or "1,50" where the comma is the separator.
        applyHoursView.text = context.getString(
            R.string.apply_hours,
            String.format("%.2f", (meta.time.toInt() / 3600f))
        )
        // Only rejected applications hide the modified-hours value and its label; every other type
        // shows them again, so a rebound view does not keep an earlier hidden state.
        if (entity.type == "APPLICATION_REJECTED") {
            modifiedHoursView.hide()
            modifiedHoursTipView.hide()
        } else {
            modifiedHoursView.show()
            modifiedHoursTipView.show()
            modifiedHoursView.text = context.getString(
                R.string.apply_hours,
                String.format("%.2f", (meta.approvalTime / 3600f))
            )
        }
        remainingHoursView.text = context
            .getString(R.string.apply_hours, String.format("%.2f", (meta.leftTime / 3600f)))
        applyDateView.text = DateUtils.formatEpochSeconds(meta.applicateAt)
        // Null or empty remarks skip this block, so the reason label and text keep whatever
        // visibility they already had.
        if (meta.remarks?.isNotEmpty() == true) {
            reasonTipView.show()
            reasonView.show()
            reasonView.text = meta.remarks
        }
    }
}
