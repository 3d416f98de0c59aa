/*
 * Dialog that shows a NotificationEntity's two time values as hours to two decimals, plus its
 * formatted creation date. Its single OK button uses BaseDialog's shared click listener, so the
 * callback runs first and then the dialog closes.
 */
package app.ui.dialog

import android.content.Context
import android.widget.TextView
import app.books.util.DateUtils
import club.miviria.app.R
import club.miviria.app.net.entity.NotificationEntity

class ApplyTimeDialog(context: Context) : BaseDialog(context) {
    lateinit var tvOk: TextView
    lateinit var tvApplyHours: TextView
    lateinit var tvRemainingHours: TextView
    lateinit var tvApplyDate: TextView
    /**
     * Runs from BaseDialog's constructor, before this class's own initializers; the lateinit
     * fields have no initializer, so these assignments are kept.
     */
    override fun initViews() {
        super.initViews()
        tvOk = findViewById(R.id.tv_ok)
        tvApplyHours = findViewById(R.id.tv_apply_hours)
        tvRemainingHours = findViewById(R.id.tv_remaining_hours)
        tvApplyDate = findViewById(R.id.tv_apply_date)
        tvOk.setOnClickListener(clickListener)
    }

    fun bindEntity(entity: NotificationEntity?) {
        val resource = context
        // time is converted to float and divided by 3600, so 5400 shows as "1.50"; a null entity
        // or null time shows "0.00".
        tvApplyHours.text =
            resource.getString(
                R.string.apply_hours, String.format(
                    "%.2f",
                    (entity?.time?.toFloat() ?: 0f) / 3600
                )
            )
        tvApplyDate.text = DateUtils.instance.formatTimestamp(entity?.createdAt)
        // ctime uses the same string resource; dividing by 3600f forces float division, so 1800
        // gives "0.50" rather than truncating to 0.
        tvRemainingHours.text =
            resource.getString(
                R.string.apply_hours,
                String.format("%.2f", (entity?.ctime ?: 0) / 3600f)
            )

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_apply_time
    }
}
