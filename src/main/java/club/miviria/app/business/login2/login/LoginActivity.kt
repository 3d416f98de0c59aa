/*
 * Shows an email and password sign-in screen, checks the input locally and hands a login request
 * to LoginViewModel, then reacts to the states it posts back. Field listeners clear a
 * TextInputLayout error as soon as the user types, and check the field again when it loses focus.
 * The login button hides the keyboard, validates both fields and sends an EmailLogin intent.
 * Observed states show a failure toast, toggle the loading indicator, or open the main or
 * verification-code screen; this activity finishes in both navigation cases.
 */
package club.miviria.app.business.login2.login

import app.account.SessionExpiryHandler
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.android.material.textfield.TextInputLayout
import app.ui.ToastHelper
import app.books.util.CommentLinks

@Route(path = "/app/LoginActivity")
class LoginActivity : CommonBaseActivity(R.layout.activity_login2) {
    /**
     * Activity-scoped, so the same ViewModel and its LiveData survive a configuration change.
     */
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Views are looked up on first access, so none of these may be read before the layout is
     * inflated.
     */
    private val rootView by lazy { findViewById<View>(R.id.view_root) }
    private val inputLayoutEmail by lazy { findViewById<TextInputLayout>(R.id.input_layout_email) }
    private val inputLayoutPassword by lazy { findViewById<TextInputLayout>(R.id.input_layout_password) }
    private val tvForgotPassword by lazy { findViewById<TextView>(R.id.tv_forgot_password) }
    private val edtEmail by lazy { findViewById<EditText>(R.id.edt_email) }
    private val edtPassword by lazy { findViewById<EditText>(R.id.edt_password) }
    private val tvLogin by lazy { findViewById<TextView>(R.id.tv_login) }
    private val tvPolicy by lazy { findViewById<TextView>(R.id.tv_policy) }


    override fun initData() {
        super.initData()
        SessionExpiryHandler.stopTimer()
    }

    override fun initObserve() {
        super.initObserve()
        // The observer is lifecycle-aware, and LiveData replays its latest value when the activity
        // is re-created, so the last state is handled again after a rotation.
        viewModel.stateLiveData.observe(this) { state ->
            when (state) {
                is LoginState.LoginFailState -> showToast(state.code, state.message)
                is LoginState.LoadingState -> {
                    // The ViewModel posts this state only after the tokens are saved, so the main
                    // screen opens with a stored session.
                    goToMain()
                }

                is LoginState.ShowLoadingState -> {
                    // The flag is true when a request starts and false before any result state
                    // follows.
                    showLoading(state.show)
                }

                is LoginState.LoginByCodeState -> {
                    // The ticket is an empty string when the response had none; finishing
                    // afterwards keeps back navigation from returning to this form.
                    ARouter.getInstance().build("/app/VerificationCodeActivity")
                        .withString("key_login_ticket", state.ticket)
                        .withInt("key_code_send_type", 1)
                        .navigation();
                    finish()
                }
            }
        }
    }


    override fun initView() {
        super.initView();
        // Tapping outside the fields clears their focus, which fires the focus listeners below and
        // so validates the field that was left.
        rootView.setOnClickListener {
            hideKeyboard()
        }

        // --- 邮箱验证逻辑 ---
        edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An error disappears on the first edit and comes back only on blur or on a login
                // attempt.
                if (inputLayoutEmail.isErrorEnabled) {
                    inputLayoutEmail.isErrorEnabled = false
                }
            }
        })
        edtEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = edtEmail.text.toString()
                if (text.isEmpty()) {
                    inputLayoutEmail.isErrorEnabled = false
                } else {
                    validateEmail()
                }
            }
        }
        edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 当用户开始输入时，只清除错误状态，但不重置 helper text
                if (inputLayoutPassword.isErrorEnabled) {
                    inputLayoutPassword.isErrorEnabled = false
                }
            }
        })
        edtPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = edtPassword.text.toString()
                if (text.isEmpty()) {
                    // 如果输入框为空，清除错误提示，但不重置 helper text
                    inputLayoutPassword.isErrorEnabled = false
                } else {
                    isPasswordValid()
                }
            }
        }

        // No finish here, so back returns to this login form.
        tvForgotPassword.setOnClickListener {
            ARouter.getInstance().build("/app/ForgotPasswordActivity").navigation()
        }

        // The keyboard is hidden first, which clears focus and runs the blur checks before the
        // login checks.
        tvLogin.setOnClickListener {
            hideKeyboard()
            attemptLogin()
        }
        CommentLinks.setAgreementText(this, tvPolicy)
    }

    private fun goToMain() {
        // With CLEAR_TOP, any screens above an existing main activity are removed, and finish
        // drops this one too.
        ARouter.getInstance().build("/app/MainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
        finish()
    }


    /**
     * Both values are trimmed, so "   " counts as empty, and surrounding spaces in the password
     * are not sent.
     */
    private fun attemptLogin() {
        val email = edtEmail.text.toString().trim()
        val password = edtPassword.text.toString().trim()

        if (email.isEmpty() || password.isEmpty()) {
            ToastHelper.showErrorToast(getString(R.string.please_enter_email_address_or_password))
            return
        }

        // 验证邮箱是否有效
        if (!RegexUtils.isEmail(email)) {
            // The error is shown on the field and no request is made.
            inputLayoutEmail.error = getString(R.string.please_input_invaid_email)
            return // 如果无效，阻止下一步操作
        }

        // The outcome comes back through stateLiveData and is handled in initObserve.
        viewModel.sendIntent(LoginIntent.EmailLogin(email, password))
    }

    private fun validateEmail(): Boolean {
        val email = edtEmail.text.toString().trim()
        if (!RegexUtils.isEmail(email)) {
            inputLayoutEmail.error = getString(R.string.please_input_invaid_email)
            return false
        }
        return true
    }

    // 当前不对密码做任何校验
     private fun isPasswordValid(): Boolean {
         return true
    }


    /**
     * Clearing focus also triggers each field's blur check.
     */
    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
        if (edtEmail.isFocused) {
            edtEmail.clearFocus()
        }
        if (edtPassword.isFocused) {
            edtPassword.clearFocus()
        }
    }
}
