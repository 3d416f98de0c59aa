/*
 * Runs a dialog for resetting a password in two stages: first the email and a six-digit code are
 * traded for a reset ticket, then a new password is entered twice, plus the old password when the
 * email stage is skipped. Views are looked up lazily from contentView, and text watchers re-check
 * which buttons are enabled after each edit. Results from the LiveData fields of LoginViewModel
 * switch the visible stage, start the resend countdown, show toasts or close the dialog. The
 * sixty-second countdown keeps resend disabled through countingDown and is cancelled on dismiss.
 */
package club.miviria.app.business.mine

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import club.miviria.app.business.login.viewModel.LoginViewModel
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import app.common.KeyboardUtil
import app.common.StringValidator
import app.common.hide
import app.common.setDebounceClickListener
import app.common.show
import app.books.util.addTextChangedCallback

class SetNewPasswordDialog : BaseDialogFragment() {

    companion object {
        const val HAS_OPT_KEY = "has_opt"
        const val EMAIL_KEY = "email"

        /**
         * The two arguments are read back lazily by optionalStep and email, so they must be set
         * before those fields are first read.
         */
        fun newInstance(hasOpt: Boolean, email: String): SetNewPasswordDialog {
            val bundle = Bundle()
            bundle.putBoolean(HAS_OPT_KEY, hasOpt)
            bundle.putString(EMAIL_KEY, email)
            val dialog = SetNewPasswordDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Ticks once a second for 60 seconds and is started only after a successful sendCodeResult;
     * onTick relabels the resend button and onFinish restores it.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(60000L, 1000L) {
        override fun onFinish() {
            resetResendButton()
        }

        override fun onTick(millisUntilFinished: Long) {
            showCountdown(millisUntilFinished)
        }
    }

    private val viewModel: LoginViewModel by viewModels<LoginViewModel>()

    /**
     * Cancelling here stops later ticks or the finish callback from touching this dialog's views
     * after it is closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer.cancel()
    }

    /**
     * Each lookup runs once on first access and Kotlin's lazy caches the result, so a first read
     * while contentView is null would keep the field null for the dialog's lifetime.
     */
    private val closeButton: View? by lazy { contentView?.findViewById(R.id.bt_close) }
    private val emailLayout: View? by lazy { contentView?.findViewById(R.id.ll_email) }
    private val passwordLayout: View? by lazy { contentView?.findViewById(R.id.ll_password) }
    private val emailInput: EditText? by lazy { contentView?.findViewById(R.id.et_email) }
    private val codeInput: EditText? by lazy { contentView?.findViewById(R.id.et_code) }
    private val newPasswordInput: EditText? by lazy { contentView?.findViewById(R.id.et_new_password) }
    private val confirmPasswordInput: EditText? by lazy { contentView?.findViewById(R.id.et_re_input) }
    private val oldPasswordInput: EditText? by lazy { contentView?.findViewById(R.id.et_old_password) }
    private val resendButton: TextView? by lazy { contentView?.findViewById(R.id.bt_resend) }
    private val cancelButton: TextView? by lazy { contentView?.findViewById(R.id.bt_cancel) }
    private val nextButton: TextView? by lazy { contentView?.findViewById(R.id.bt_next) }
    private val cancelResetButton: TextView? by lazy { contentView?.findViewById(R.id.bt_cancel_reset) }
    private val confirmResetButton: TextView? by lazy { contentView?.findViewById(R.id.bt_confirm_reset) }
    private val showPasswordButton: View? by lazy { contentView?.findViewById(R.id.bt_show_password) }
    private val showOldPasswordButton: View? by lazy { contentView?.findViewById(R.id.bt_show_old_password) }
    private val showNewPasswordButton: View? by lazy { contentView?.findViewById(R.id.bt_show_password_new) }
    private val oldPasswordTitle: TextView? by lazy { contentView?.findViewById(R.id.tv_old_password_title) }
    private val oldPasswordLayout: LinearLayout? by lazy { contentView?.findViewById(R.id.ll_old_password) }

    /**
     * Filled only by a successful resetTicketResult and then sent by the confirm button.
     */
    private var ticket: String = ""
    private val optionalStep: Boolean by lazy {
        // Without arguments the default is true, which shows the email stage and hides the
        // old-password fields.
        arguments?.getBoolean(HAS_OPT_KEY) ?: true
    }
    private val email: String by lazy {
        arguments?.getString("email") ?: ""
    }
    private var passwordVisible = false
    private var newPasswordVisible = false
    private var oldPasswordVisible = false
    private var countingDown = false
    private val countdownMillis = 60000L
    private var listener: ResetListener? = null

    override fun getLayoutResId(): Int = R.layout.dialog_set_new_password

    /**
     * Adds 24 dp of padding on the left and right only, with none on the top or bottom.
     */
    override fun getContentPadding(): Rect {
        val padding = SizeUtils.dp2px(24f)
        return Rect(padding, 0, padding, 0)
    }

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * With optionalStep false the password stage is shown at once and the old-password title and
     * field become visible; with it true both stay hidden.
     */
    override fun bindViews(view: View?) {
        closeButton?.setDebounceClickListener(350L) { dismiss() }
        cancelButton?.setDebounceClickListener(350L) { dismiss() }
        cancelResetButton?.setDebounceClickListener(350L) { dismiss() }
        if (!optionalStep) {
            emailLayout?.hide()
            passwordLayout?.show()
        }
        oldPasswordTitle?.visibility = if (optionalStep) View.GONE else View.VISIBLE
        oldPasswordLayout?.visibility = if (optionalStep) View.GONE else View.VISIBLE
    }

    override fun initData() {
        // Each eye button flips its own flag, mirrors it in the selected state and swaps between
        // masked and plain text; this button controls confirmPasswordInput.
        showPasswordButton?.setDebounceClickListener(350L) {
            passwordVisible = !passwordVisible
            it.isSelected = passwordVisible
            confirmPasswordInput?.transformationMethod = if (passwordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }
        showNewPasswordButton?.setDebounceClickListener(350L) {
            newPasswordVisible = !newPasswordVisible
            it.isSelected = newPasswordVisible
            newPasswordInput?.transformationMethod = if (newPasswordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }
        showOldPasswordButton?.setDebounceClickListener(350L) {
            oldPasswordVisible = !oldPasswordVisible
            it.isSelected = oldPasswordVisible
            oldPasswordInput?.transformationMethod = if (oldPasswordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }
        // A valid preset address is filled in and locked
        if (email.length > 0 && RegexUtils.isEmail(email)) {
            emailInput?.setText(email)
            emailInput?.isEnabled = false
        }
    }

    override fun initListeners() {
        // Resend is enabled only for a well-formed address, and setResendEnabled still blocks it
        // during a countdown.
        emailInput?.addTextChangedCallback {
            setResendEnabled(RegexUtils.isEmail(it))
            updateNextButton()
        }
        codeInput?.addTextChangedCallback { updateNextButton() }
        newPasswordInput?.addTextChangedCallback { updateConfirmResetButton() }
        confirmPasswordInput?.addTextChangedCallback { updateConfirmResetButton() }
        oldPasswordInput?.addTextChangedCallback { updateConfirmResetButton() }
        resendButton?.setDebounceClickListener(350L) {
            // Sends the trimmed email text; the toString of a null input yields "null", which is
            // sent as is.
            viewModel.sendVerificationCode(emailInput?.text.toString().trim())
        }
        // Success starts the countdown, and any failure shows the server message in a short toast.
        viewModel.sendCodeResult.observe(viewLifecycleOwner) {
            if (it.isSucc()) {
                countDownTimer.start()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
        viewModel.resetTicketResult.observe(viewLifecycleOwner) {
            if (it.isSucc()) {
                emailLayout?.hide()
                passwordLayout?.show()
                // The ticket stays empty until this step succeeds. When optionalStep is false this
                // step is skipped, so changePassword receives an empty ticket.
                ticket = it.data?.ticket ?: ""
            } else {
                ToastUtils.showShort(it.message)
            }
        }
        nextButton?.setDebounceClickListener(350L) {
            // Asks for a reset ticket with the trimmed email and code, and the answer arrives
            // through resetTicketResult.
            viewModel.requestResetTicket(emailInput?.text.toString().trim(), codeInput?.text.toString().trim())
        }
        // The confirm field is not sent; it is used only by updateConfirmResetButton to decide
        // whether this button is enabled.
        confirmResetButton?.setDebounceClickListener(350L) {
            viewModel.changePassword(
                ticket,
                oldPasswordInput?.text.toString().trim(),
                newPasswordInput?.text.toString().trim()
            )
        }
        // On success the listener is told before the dialog closes; on failure the keyboard is
        // hidden and the message is shown.
        viewModel.resetPasswordResult.observe(viewLifecycleOwner) {
            if (it.isSucc()) {
                listener?.onReset()
                dismiss()
            } else {
                KeyboardUtil.hideKeyboard(contentView)
                ToastUtils.showShort(it.message)
            }
        }
    }

    fun setOnResetListener(onDelBookshelfDialog: ResetListener) {
        listener = onDelBookshelfDialog
    }

    private fun updateNextButton() {
        nextButton?.apply {
            isEnabled = RegexUtils.isEmail(emailInput?.text.toString().trim())
                    && codeInput?.text.toString().trim().length == 6
        }
    }

    /**
     * Enabled when the trimmed confirm and new entries are equal, both contain a letter, and
     * either optionalStep is true or the untrimmed old entry is not empty. For example, "abc123"
     * typed twice with optionalStep false and an empty old field stays disabled.
     */
    private fun updateConfirmResetButton() {
        val newPass = confirmPasswordInput?.text.toString().trim()
        val oldPass = newPasswordInput?.text.toString().trim()
        val isMatch = StringValidator.hasLetter(newPass) && StringValidator.hasLetter(oldPass)
        val isEqual = newPass == oldPass && newPass.length >= 0
        val result = optionalStep || oldPasswordInput?.text?.toString()?.isNotEmpty() == true
        confirmResetButton?.isEnabled = isEqual && isMatch && result
    }

    /**
     * A running countdown overrides the requested state, so a valid email typed mid-countdown
     * keeps resend disabled.
     */
    fun setResendEnabled(enabled: Boolean) {
        if (countingDown) {
            resendButton?.isEnabled = false
        } else {
            resendButton?.isEnabled = enabled
        }
    }

    /**
     * Whole seconds come from integer division, so 59,999 ms left shows "59". Each tick also sets
     * countingDown again.
     */
    private fun showCountdown(millisUntilFinished: Long) {
        countingDown = true
        resendButton?.isEnabled = false
        resendButton?.setText(String.format(getString(R.string.re_send_count_down), (millisUntilFinished / 1000).toString()))
    }

    /**
     * Re-enables resend without checking the current email, so it is clickable even if the field
     * now holds an invalid address.
     */
    private fun resetResendButton() {
        countingDown = false
        resendButton?.isEnabled = true
        resendButton?.setText(getString(R.string.resend_code))
    }

    /**
     * Called only after resetPasswordResult succeeds, just before the dialog dismisses itself.
     */
    interface ResetListener {
        fun onReset()
    }
}
