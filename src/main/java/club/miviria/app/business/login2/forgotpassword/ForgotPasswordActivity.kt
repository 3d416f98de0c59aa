/*
 * Collects an email for password recovery and enables the confirm button only while the trimmed
 * text passes RegexUtils.isEmail. A click sends a SendCode intent to ForgotPasswordViewModel. The
 * screen then reacts to the view model's uiState: a loading state toggles the loading indicator, a
 * toast state shows the code and message, and a successful send opens the verification screen with
 * the email and closes this one.
 */
package club.miviria.app.business.login2.forgotpassword

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.google.android.material.textfield.TextInputLayout

@Route(path = "/app/ForgotPasswordActivity")
class ForgotPasswordActivity : CommonBaseActivity(
    R.layout.activity_forgot_password2,
) {

    private val viewModel: ForgotPasswordViewModel by viewModels()
    private val inputLayoutEmail: TextInputLayout by lazy {
        findViewById(R.id.input_layout_email)
    }
    private val edtEmail: EditText by lazy {
        findViewById(R.id.edt_email)
    }
    private val tvConfirm: TextView by lazy {
        findViewById(R.id.tv_confirm)
    }

    override fun initObserve() {
        super.initObserve()

        viewModel.uiState.observe(this) {
            when (it) {
                is ForgotPasswordState.ShowLoading -> {
                    showLoading(it.isShow)
                }
                is ForgotPasswordState.SendCodeSuccess -> {
                    navigateToVerification(it.email)
                }
                is ForgotPasswordState.ShowToast -> showToast(
                    it.code,
                    it.message,
                )
            }
        }
    }

    override fun initView() {
        super.initView()

        edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A validation error left by an earlier failed submit is cleared as soon as the
                // user edits the field.
                if (inputLayoutEmail.isErrorEnabled)
                    inputLayoutEmail.isErrorEnabled = false

                // Input made only of spaces trims to empty, so the button stays disabled.
                val email = edtEmail.text.toString().trim()
                if (email.isEmpty()) {
                    tvConfirm.isEnabled = false
                } else {
                    tvConfirm.isEnabled = RegexUtils.isEmail(email)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        tvConfirm.setOnClickListener {
            submitEmail()
        }

        edtEmail.requestFocus()
    }

    private fun navigateToVerification(email: String) {
        // The email and a send type of 3 go to the verification screen as extras under these keys.
        ARouter.getInstance().build("/app/VerificationCodeActivity")
            .withString("key_login_email", email)
            .withInt("key_code_send_type", 3)
            .navigation()
        // Finishing here means going back from the verification screen skips this form.
        finish()
    }

    private fun submitEmail() {
        val email = edtEmail.text.toString().trim()
        // The click path checks the email again: empty input is ignored silently, and a malformed
        // address shows an error on the layout without sending anything.
        if (email.isEmpty()) return

        if (!RegexUtils.isEmail(email)) {
            inputLayoutEmail.error = this.getString(R.string.please_input_invaid_email)
            return
        }

        viewModel.sendIntent(
            ForgotPasswordIntent.SendCode(email),
        )
    }
}
