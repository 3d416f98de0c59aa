/*
 * Compound view that shows one notification's title, time and message, and lets the user pick 5,
 * 10, 15 or 20 hours or type a custom count. Click handlers share one selection scheme:
 * resetTimeSelection clears every option, then the handler marks its own and updates selectedHour.
 * On apply, the chosen hours go to the registered listener; custom text is validated first. Views
 * are bound in initViews from both constructors, so setData and clicks need construction to have
 * finished.
 */
package club.miviria.app.business.message.list.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import club.miviria.app.R
import club.miviria.app.net.entity.NotificationEntity

import app.books.util.DateUtils
import app.ui.ToastHelper
import listener.OnApplyTimeListener

class ApplyTimeView : FrameLayout {

    private lateinit var tvTitle: TextView

    private lateinit var tvTime: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvTime5: TextView

    private lateinit var tvTime10: TextView

    private lateinit var tvTime15: TextView

    private lateinit var tvTime20: TextView

    private lateinit var llOther: LinearLayout

    private lateinit var edtOtherHour: EditText

    private lateinit var tvApply: TextView

    private var onApplyTimeListener: OnApplyTimeListener? = null

    /**
     * Hours handed to the listener on apply; initViews sets it to 5. Choosing the custom row keeps
     * the last preset value until apply overwrites it from the text field.
     */
    private var selectedHour = 0

    constructor(context: Context) : this(context, null)
    /**
     * Both constructors reach initViews, so every lateinit view is bound before setData or any
     * click can run.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)

    }

    /**
     * Each preset handler clears all options first, so exactly one stays selected, then stores its
     * hours and disables the custom field.
     */
    private fun onTime5Click(view: View) {
        resetTimeSelection()
        tvTime5.isSelected = true
        selectedHour = 5
        edtOtherHour.isEnabled = false

    }

    private fun onTime10Click(view: View) {
        resetTimeSelection()
        tvTime10.isSelected = true
        selectedHour = 10
        edtOtherHour.isEnabled = false

    }

    private fun onTime15Click(view: View) {
        resetTimeSelection()
        tvTime15.isSelected = true
        selectedHour = 15
        edtOtherHour.isEnabled = false

    }

    private fun onTime20Click(view: View) {
        resetTimeSelection()
        tvTime20.isSelected = true
        selectedHour = 20
        edtOtherHour.isEnabled = false

    }

    /**
     * Enables the custom field but leaves selectedHour unchanged; the typed text is read only in
     * onApplyClick.
     */
    private fun onOtherClick(view: View) {
        resetTimeSelection()
        llOther.isSelected = true
        edtOtherHour.isEnabled = true

    }

    private fun onApplyClick(context: Context, view: View) {
        // A custom number of hours is only read when "other" is selected
        if (llOther.isSelected) {
            val time = edtOtherHour.text.toString().trim()
            // Rejects empty text, non-digits and digit strings too large for Int: "99999999999"
            // passes isDigitsOnly but toIntOrNull gives null, so a toast shows and the listener is
            // not called.
            if (time.isEmpty() || !TextUtils.isDigitsOnly(time) || time.toIntOrNull() == null) {
                ToastHelper.showErrorToast(context.getString(R.string.invalid_hours))
                return
            } else {
                val timer = time.toInt()
                selectedHour = timer
            }
        }
        // The listener gets the preset hour or the parsed custom value, so "0" typed as custom
        // passes through as 0; with no listener set the click has no effect.
        onApplyTimeListener?.onApplyTime(selectedHour)
    }

    /**
     * Clears the selected state on all five options, the custom row included, before a handler
     * marks its own.
     */
    private fun resetTimeSelection() {
        tvTime5.isSelected = false
        tvTime10.isSelected = false
        tvTime15.isSelected = false
        tvTime20.isSelected = false
        llOther.isSelected = false
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // With a non-null root, inflate attaches the layout to this view and returns it, so the
        // lookups below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_message_apply, this)

        tvTitle = view.findViewById(R.id.tv_title)
        tvTime = view.findViewById(R.id.tv_time)
        tvMessage = view.findViewById(R.id.tv_message)


        tvTime5 = view.findViewById(R.id.tv_time_5)

        tvTime10 = view.findViewById(R.id.tv_time_10)

        tvTime15 = view.findViewById(R.id.tv_time_15)

        tvTime20 = view.findViewById(R.id.tv_time_20)

        llOther = view.findViewById(R.id.ll_other)

        tvApply = view.findViewById(R.id.tv_apply)

        edtOtherHour = view.findViewById(R.id.edt_other_hour)

        // Default choice is 5 hours; the custom field's enabled state is left as the layout
        // defines it.
        tvTime5.isSelected = true
        selectedHour = 5
        tvTime5.setOnClickListener { onTime5Click(it) }
        tvTime10.setOnClickListener { onTime10Click(it) }
        tvTime15.setOnClickListener { onTime15Click(it) }
        tvTime20.setOnClickListener { onTime20Click(it) }
        llOther.setOnClickListener { onOtherClick(it) }
        tvApply.setOnClickListener { onApplyClick(context, it) }
    }

    /**
     * createdAt is formatted through DateUtils.formatDateTime; the fields are overwritten on each
     * call.
     */
    fun setData(entity: NotificationEntity) {
        tvTitle.text = entity.title
        tvTime.text = DateUtils.formatDateTime(entity.createdAt)
        tvMessage.text = entity.message
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnApplyTimeListener(listener: OnApplyTimeListener) {
        onApplyTimeListener = listener
    }
}
