/*
 * Lets the user choose a read time, either one of four fixed amounts or a typed number, and
 * submits it for the message whose id came in the launching intent. The five option rows and the
 * input field all write one shared selectedIndex. updateCheckStates then copies that index onto
 * the checkboxes, the input's background and focus, and the soft keyboard. The confirm button
 * sends the time through MessageViewModel. The applyTimeResult observer set up in initData either
 * shows a success dialog that closes the screen when dismissed, or toasts the response message.
 */
package club.miviria.app.business.notification

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.common.KeyboardUtil
import app.common.StatusBarHelper
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.base.BaseDialogFragment
import club.miviria.app.business.notification.dialog.ApplyTimeSuccessDialog
import club.miviria.app.business.notification.viewModel.MessageViewModel
import com.blankj.utilcode.util.ToastUtils

class ApplyReadTimeActivity : BaseActivity() {

    /**
     * Read once, on first use. It is null when the intent has no "id" extra, and it is passed
     * unchanged to applyMessageTime.
     */
    private val intentId by lazy { intent.getStringExtra("id") }
    private val messageViewModel by viewModels<MessageViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_read_time
    }

    private val checkLayout1 by lazy { findViewById<LinearLayout>(R.id.ll_check_1) }
    private val checkLayout2 by lazy { findViewById<LinearLayout>(R.id.ll_check_2) }
    private val checkLayout3 by lazy { findViewById<LinearLayout>(R.id.ll_check_3) }
    private val checkLayout4 by lazy { findViewById<LinearLayout>(R.id.ll_check_4) }
    private val checkLayout5 by lazy { findViewById<LinearLayout>(R.id.ll_check_5) }
    private val inputEditText by lazy { findViewById<EditText>(R.id.et_input) }
    private val finishButton by lazy { findViewById<TextView>(R.id.bt_finish) }
    private val sureButton by lazy { findViewById<TextView>(R.id.bt_sure) }

    private val checkBox1 by lazy { findViewById<CheckBox>(R.id.checkbox_1) }
    private val checkBox2 by lazy { findViewById<CheckBox>(R.id.checkbox_2) }
    private val checkBox3 by lazy { findViewById<CheckBox>(R.id.checkbox_3) }
    private val checkBox4 by lazy { findViewById<CheckBox>(R.id.checkbox_4) }
    private val checkBox5 by lazy { findViewById<CheckBox>(R.id.checkbox_5) }

    /**
     * Checks exactly the one checkbox that matches selectedIndex 0–4. Index 4 is the typed-value
     * option, so it highlights and focuses the input and shows the keyboard. Any other index
     * clears focus, restores the plain background and hides the keyboard.
     */
    private fun updateCheckStates() {
        // 直接赋值选中索引对应的CheckBox
        checkBox1.isChecked = selectedIndex == 0
        checkBox2.isChecked = selectedIndex == 1
        checkBox3.isChecked = selectedIndex == 2
        checkBox4.isChecked = selectedIndex == 3
        checkBox5.isChecked = selectedIndex == 4
        
        // 更新输入框背景和焦点
        if (selectedIndex == 4) {
            inputEditText.setBackgroundResource(R.drawable.shape_time_input_fouce)
            // This fires the input's focus listener, but selectedIndex is already 4, so the
            // listener does not call updateCheckStates again.
            inputEditText.requestFocus()
            KeyboardUtil.KeyboardUtilHolder.showSoftInput(inputEditText)
        } else {
            inputEditText.clearFocus()
            inputEditText.setBackgroundResource(R.drawable.shape_time_input)
            KeyboardUtil.KeyboardUtilHolder.hideSoftInput(inputEditText)
        }
    }

    /**
     * 0–3 select the fixed rows and 4 selects the typed value. updateCheckStates is not run at
     * start, so the checkboxes first show whatever state the layout gives them.
     */
    private var selectedIndex = 0

    override fun initListener() {
        // Each row turns off its own clicks for 350 ms to drop rapid repeat taps. Tapping the row
        // that is already selected changes nothing.
        checkLayout1.setOnClickListener {
            it.isClickable = false
            if (selectedIndex != 0) {
                selectedIndex = 0
                updateCheckStates()
            }
            it.postDelayed({ it.isClickable = true }, 350L)
        }
        checkLayout2.setOnClickListener {
            it.isClickable = false
            if (selectedIndex != 1) {
                selectedIndex = 1
                updateCheckStates()
            }
            it.postDelayed({ it.isClickable = true }, 350L)
        }
        checkLayout3.setOnClickListener {
            it.isClickable = false
            if (selectedIndex != 2) {
                selectedIndex = 2
                updateCheckStates()
            }
            it.postDelayed({ it.isClickable = true }, 350L)
        }
        checkLayout4.setOnClickListener {
            it.isClickable = false
            if (selectedIndex != 3) {
                selectedIndex = 3
                updateCheckStates()
            }
            it.postDelayed({ it.isClickable = true }, 350L)
        }
        checkLayout5.setOnClickListener {
            it.isClickable = false
            if (selectedIndex != 4) {
                selectedIndex = 4
                updateCheckStates()
            }
            it.postDelayed({ it.isClickable = true }, 350L)
        }
        // Tapping straight into the input selects the fifth option. Losing focus is ignored here.
        inputEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (selectedIndex != 4) {
                    selectedIndex = 4
                    updateCheckStates()
                }
            }
        }

        // The 350 ms re-enable is posted even though finish() has already been called.
        finishButton.setOnClickListener {
            it.isClickable = false
            finish()
            it.postDelayed({ it.isClickable = true }, 350L)
        }
        sureButton.setOnClickListener {
            it.isClickable = false
            if (selectedIndex != 4) {
                showLoading()
                // Fixed options are multiples of 5. For example, index 0 gives 5 * (0 + 1.0) =
                // 5.0, and index 3 gives 20.0.
                val time = 5 * (selectedIndex + 1.0)
                messageViewModel.applyMessageTime(intentId,time)
            } else {
                // The text is trimmed and must parse as a Double, so "7.5" sends 7.5. If it does
                // not parse, nothing is sent, no loading is shown and there is no message.
                if (inputEditText.text.toString().trim().toDoubleOrNull() != null) {
                    showLoading()
                    val time = inputEditText.text.toString().trim().toDouble()
                    messageViewModel.applyMessageTime(intentId,time)
                }
            }
            it.postDelayed({ it.isClickable = true }, 350L)
        }
    }

    override fun initView() {
        setPageTitle(getString(R.string.title_apply_read_time))
        StatusBarHelper.applyStatusBarStyle(this)
    }

    override fun initData() {
        // hide() runs on every result before the branch. On success, response.data is asserted
        // non-null and handed to the dialog. When the dialog is dismissed, the activity finishes.
        messageViewModel.applyTimeResult.observe(this){  response ->
            hide()
            if(response.isSucc()){
                val dialog = ApplyTimeSuccessDialog.newInstance(response.data!!)
                dialog.show(supportFragmentManager,"1123124234")
                dialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                    override fun dismiss() {
                        finish()
                    }
                })
            }
            else{
                // On failure the screen stays open, so the user can pick again and resend.
                ToastUtils.showShort(response.message)
            }
        }
    }
}
