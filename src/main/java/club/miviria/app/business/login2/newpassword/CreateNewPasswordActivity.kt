/*
 * Screen where the user types and confirms a new password. Each edit of the first field rechecks
 * three rules on the trimmed text: at least 8 characters, a digit and a letter. Each result sets a
 * rule label's enabled state, and the create button is enabled only when all three pass. Focus
 * changes also mark failed rules and show an error. Submitting checks that both fields match, then
 * sends loginTicket and the password to the view model. Its uiState drives loading, toasts and a
 * success dialog whose OK button returns to login with the same ticket.
 */
package club.miviria.app.business.login2.newpassword

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.textfield.TextInputLayout
import app.ui.dialog.ClickCallback
import app.ui.dialog.CommonTipDialog
import kotlin.jvm.JvmField
import app.books.util.RegexUtils

@Route(path = "/app/CreateNewPasswordActivity")
class CreateNewPasswordActivity : CommonBaseActivity(R.layout.activity_create_new_password) {

    /**
     * viewModels() ties the view model to this activity, so it survives configuration changes.
     */
    val viewModel: CreateNewPasswordViewModel by viewModels()

    //ViewById
    val rootView by lazy { findViewById<View>(R.id.view_root) }
    private val inputLayoutPassword by lazy { findViewById<TextInputLayout>(R.id.input_layout_password) }
    val edtPassword by lazy { findViewById<EditText>(R.id.edt_password) }
    val edtConfirmPassword by lazy { findViewById<EditText>(R.id.edt_confirm_password) }
    private val inputLayoutConfirmPassword by lazy { findViewById<TextInputLayout>(R.id.input_layout_confirm_password) }
    private val tvRule1 by lazy { findViewById<TextView>(R.id.tv_rule1) }
    private val tvRule2 by lazy { findViewById<TextView>(R.id.tv_rule2) }
    private val tvRule3 by lazy { findViewById<TextView>(R.id.tv_rule3) }
    private val tvCreate by lazy { findViewById<TextView>(R.id.tv_create) }

    /**
     * Built on first use in showSuccessDialog; touching outside does not close it, so OK and
     * navigateToLogin are the intended way out.
     */
    val successDialog by lazy {
        CommonTipDialog(this).apply {
            setTitleAndContentRes(R.string.new_password_created, R.string.please_login_with_new_password)
            setClickCallback(object: ClickCallback {
                override fun onClick(view: View) {
                    when(view.id) {
                        R.id.tv_ok -> {
                            navigateToLogin()
                        }
                    }
                }
            })
            setCanceledOnTouchOutside(false)
        }
    }

    @Autowired(name = "key_login_ticket")
    @JvmField
    var loginTicket: String = ""

    /**
     * Forwards the ticket under the same key, then finishes so this screen is not left in the back
     * stack.
     */
    private fun navigateToLogin() {
        ARouter.getInstance().build("/app/LoginActivity")
            .withString("key_login_ticket", loginTicket)
            .navigation()
        finish()
    }

    /**
     * apply returns its Boolean receiver, so the check result is returned after the label is
     * updated. For example, " abc12345 " trims to 8 characters and passes.
     */
    private fun updateLengthRule(): Boolean {
        val password = edtPassword.text.toString().trim()
        return (password.length >= 8).apply {
            tvRule1.isEnabled = this
        }
    }

    private fun updateCharTypeRule(): Boolean {
        val password = edtPassword.text.toString().trim()
        return RegexUtils.hasDigit(password).apply {
            tvRule2.isEnabled = this
        }
    }

    private fun updateComplexityRule(): Boolean {
        val password = edtPassword.text.toString().trim()
        return RegexUtils.hasLetter(password).apply {
            tvRule3.isEnabled = this
        }
    }

    override fun initView() {
        super.initView()
        rootView.setOnClickListener { hideKeyboardAndClearFocus() }
        edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears an error set earlier by the focus listener.
                if (inputLayoutPassword.isErrorEnabled) {
                    inputLayoutPassword.isErrorEnabled = false
                }
                // Failure highlights are cleared while typing; only the focus listener sets them.
                tvRule1.isSelected = false
                tvRule2.isSelected = false
                tvRule3.isSelected = false
                // Each call runs, so every label updates. For example, "abcdefgh" passes length
                // and letter but fails digit, leaving the button disabled.
                val ruleOne = updateLengthRule()
                val ruleTwo = updateCharTypeRule()
                val ruleThree = updateComplexityRule()

                tvCreate.isEnabled = ruleOne and ruleTwo and ruleThree
            }
        })

        // The focus flag is ignored, so this runs both when focus is gained and when it is lost.
        edtPassword.setOnFocusChangeListener { _, _ ->
            val password = edtPassword.text.toString().trim()
            // Empty input shows no highlights and leaves any existing error as it is.
            if (password.isEmpty()) {
                tvRule1.isSelected = false
                tvRule2.isSelected = false
                tvRule3.isSelected = false
                return@setOnFocusChangeListener
            }
            val ruleOne = updateLengthRule().apply {
                tvRule1.isSelected = !this
            }

            val ruleTwo = updateCharTypeRule().apply {
                tvRule2.isSelected = !this
            }

            val ruleThree = updateComplexityRule().apply {
                tvRule3.isSelected = !this
            }

            // Infix `or` evaluates every operand; one failed rule is enough to show the error.
            if (!ruleOne or !ruleTwo or !ruleThree) {
                inputLayoutPassword.error = getString(R.string.please_enter_a_valid_password)
            } else {
                inputLayoutPassword.isErrorEnabled = false
            }
        }

        edtConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A mismatch error from submitNewPassword disappears on the next edit.
                inputLayoutConfirmPassword.isErrorEnabled = false
            }
        })

        tvCreate.setOnClickListener {
            submitNewPassword()
        }
    }

    private fun hideKeyboardAndClearFocus() {
        KeyboardUtils.hideSoftInput(this)
        if (edtPassword.isFocused) edtPassword.clearFocus()
        if (edtConfirmPassword.isFocused) edtConfirmPassword.clearFocus()
    }

    /**
     * Only equality is checked here; the rules are enforced by tvCreate being enabled only when
     * all pass. Both values are trimmed, so "abc12345 " matches "abc12345".
     */
    private fun submitNewPassword() {
        val password = edtPassword.text.toString().trim()
        val confirmPassword = edtConfirmPassword.text.toString().trim()
        if (password != confirmPassword) {
            inputLayoutConfirmPassword.error = getString(R.string.password_does_not_match)
            return
        }
        viewModel.sendIntent(NewPasswordIntent.ResetNewPassword(loginTicket, password))
    }

    override fun initObserve() {
        super.initObserve()
        // Updates are delivered only while this activity is at least started; any other state is
        // ignored.
        viewModel.uiState.observe(this) { newPasswordState ->
            when(newPasswordState) {
                is NewPasswordState.ShowLoading -> {
                    showLoading(newPasswordState.isShow)
                }
                is NewPasswordState.ShowToast -> {
                    showToast(newPasswordState.code, newPasswordState.message)
                }
                is NewPasswordState.Done -> showSuccessDialog()
                else -> {}
            }
        }
    }

    private fun showSuccessDialog(){
        successDialog.showDialog()
    }
}
