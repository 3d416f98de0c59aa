/*
 * Shows a request's time and a colored status line for an apply-time notification. Either
 * constructor inflates the layout into this frame and caches both text views, so bindData works
 * only after construction; it writes the time, then restyles the status view by the type string.
 */
package club.miviria.app.business.message.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import club.miviria.app.R

class MessageApplyTimeSuccessView : FrameLayout {
    constructor(context: Context) : this(context, null)

    /**
     * The one-argument constructor delegates here, so both creation paths run initView exactly
     * once.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private lateinit var timeView: TextView

    private lateinit var statusView : TextView

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating with this as root attaches the layout as a child and returns this frame, so
        // the lookups below search the new children.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_message_apply_success, this)
        timeView = view.findViewById(R.id.tv_time)
        statusView = view.findViewById(R.id.tv_status)
    }

    fun bindData(type: String?, time: String) {
        timeView.text = time
        // Only these three exact, case-sensitive values change the status view; null or any other
        // type leaves its color, background and text as the previous bind or the layout set them.
        when(type){
            "APPROVED"->{
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_text_00bdaa))
                statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5fcfc))
                statusView.setText(R.string.your_request_for_hours_has_been_approved)
            }
            "REJECTED"->{
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_d83f31))
                statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fdf7f7))
                statusView.setText(R.string.your_request_for_hours_has_been_rejected_)
            }
            "PENDING"->{
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_ffb800))
                statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fffdf5))
                statusView.setText(R.string.you_have_applied_for_reading_hours_please_)
            }
        }
    }

}
