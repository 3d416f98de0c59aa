/*
 * Runs the screen where the user types an emailed verification code, with the ticket, email and
 * send type injected as ARouter route parameters. The code is checked locally for length, then
 * sent to the ViewModel as an intent chosen by the send type. The observed ViewModel effects drive
 * loading, toasts, navigation away and restarts of the resend countdown. The countdown starts once
 * data is initialised, restarts after each successful resend and is cancelled when the activity is
 * destroyed.
 */
package club.miviria.app.business.login2.verification

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject
import app.ui.ToastHelper
import app.books.util.CountDownHelper
import app.books.util.JwtDecoder

/**
 * 验证码输入
 */
@Route(path = "/app/VerificationCodeActivity")
class VerificationCodeActivity : CommonBaseActivity(R.layout.activity_verification_code) {

    // ========== ViewModel ==========
    private val viewModel: VerificationCodeViewModel by viewModels()

    // ========== UI组件 ==========
    private val edtCode: EditText by lazy { findViewById(R.id.edt_code) }
    private val tvEmailTip: TextView by lazy { findViewById(R.id.tv_email_tip) }
    private val tvVerify: TextView by lazy { findViewById(R.id.tv_verify) }
    private val tvResend: TextView by lazy { findViewById(R.id.tv_resend) }

    // ========== 路由参数 ==========
    /** 登录票据 */
    @JvmField
    @Autowired(name = "key_login_ticket")
    var loginTicket: String = ""

    /** 邮箱账号 */
    @JvmField
    @Autowired(name = "key_login_email")
    var loginEmail: String = ""

    /** 验证码发送类型 */
    @JvmField
    @Autowired(name = "key_code_send_type")
    var codeSendType: Int = 1

    // ========== 定时器 ==========
    /** 重新发送倒计时 */
    private val timer: CountDownHelper by lazy { CountDownHelper() }

    /** 重新发送间隔（毫秒） */
    private val resendIntervalMillis: Long = 60000L

    // ========== 生命周期 ==========

    override fun initView() {
        super.initView()

        // 重新发送文字添加下划线
        tvResend.paint.flags = tvResend.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        // 验证码输入监听
        edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the field directly instead of the callback argument, and trims it so
                // surrounding spaces never count toward the length.
                val code = edtCode.text.toString().trim()
                if (code.isEmpty()) {
                    tvVerify.isEnabled = false
                } else {
                    // Enables the button only from six trimmed characters: "12345" keeps it
                    // disabled, while "123456" or anything longer enables it.
                    tvVerify.isEnabled = code.length >= 6
                }
            }
        })

        // 验证按钮点击
        tvVerify.setOnClickListener { submitCode() }

        // 重新发送按钮点击
        tvResend.setOnClickListener {
            // Types 1 and 2 share the "login" code type and 3 uses "forget_passcode". Every other
            // value, including the default, falls through to "verify_email".
            val codeType = when (codeSendType) {
                1,
                2 -> "login"

                3 -> "forget_passcode"

                else -> "verify_email"
            }
            // Uses loginEmail, which may have been filled from the ticket payload during initData.
            viewModel.sendIntent(VerificationIntent.SendCodeIntent(codeType, loginEmail))
        }

        // 获取焦点
        edtCode.requestFocus()
    }

    override fun initData() {
        super.initData()

        // 显示邮箱
        tvEmailTip.text = loginEmail

        // 从登录票据解析邮箱（如果有）
        applyEmailFromJson(loginTicket)

        // 启动重新发送倒计时
        startResendTimer()
    }

    override fun initObserve() {
        super.initObserve()

        // A HideLoadingEffect is handled as a completed login and leaves for the main screen
        // rather than changing the loading state.
        viewModel.uiState.observe(this) { effect ->
            when (effect) {
                // ===== UI效果 =====
                is VerificationEffect.ShowLoadingEffect -> showLoading(effect.isShow)
                is VerificationEffect.ShowToastEffect -> showToast(effect.code, effect.message)

                // ===== 导航效果 =====
                is VerificationEffect.HideLoadingEffect -> navigateToMain()
                is VerificationEffect.GetTicketByCodeEffect -> navigateToNewPassword(effect.ticket)

                // ===== 发送验证码效果 =====
                is VerificationEffect.SendCodeSuccessEffect -> {
                    ToastHelper.showSuccessToast(getString(R.string.verification_code_sent))
                    // A successful resend disables the button again and restarts the full
                    // 60-second wait.
                    startResendTimer()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no tick or finish callback touches this screen's views after
        // destruction.
        timer.cancel()
    }

    // ========== 方法 ==========

    /**
     * 提交验证码
     */
    private fun submitCode() {
        val code = edtCode.text.toString().trim()
        if (code.isEmpty()) return

        // Any send type other than 1, 2 or 3 sends nothing, so pressing the button has no effect.
        when (codeSendType) {
            1 -> {
                // 验证码登录
                viewModel.sendIntent(VerificationIntent.LoginByCodeIntent(loginTicket, code))
            }

            2 -> {
                // Google验证码登录
                viewModel.sendIntent(VerificationIntent.GoogleLoginByCodeIntent(loginTicket, code))
            }

            3 -> {
                // 验证码找回密码
                viewModel.sendIntent(VerificationIntent.GetTicketByCodeIntent(loginEmail, code))
            }
        }
    }

    /**
     * 导航到新密码设置页
     * @param ticket 票据
     */
    private fun navigateToNewPassword(ticket: String) {
        ARouter.getInstance()
            .build("/app/CreateNewPasswordActivity")
            .withString("key_login_ticket", ticket)
            .navigation()
        // Closing this screen keeps Back from returning to an already used code.
        finish()
    }

    /**
     * 导航到主页
     */
    private fun navigateToMain() {
        ARouter.getInstance()
            .build("/app/MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
        finish()
    }

    /**
     * 从登录票据解析并应用邮箱
     * @param jwt 登录票据
     */
    private fun applyEmailFromJson(jwt: String?) {
        if (jwt.isNullOrEmpty()) return
        val payload = JwtDecoder.decodePayload(jwt)
        val json = JSONObject(payload)
        if (json.has("email")) {
            // An email passed in the route wins; the payload value is used only when the route
            // gave none.
            if (loginEmail.isEmpty()) {
                loginEmail = json.getString("email")
            }
            tvEmailTip.text = loginEmail
        }
    }

    /**
     * 启动重新发送倒计时
     */
    private fun startResendTimer() {
        tvResend.isEnabled = false
        // Cancelling first keeps a restart from running two countdowns that would both write to
        // the button text.
        timer.cancel()

        timer.setDuration(resendIntervalMillis)
            .setInterval(1000L)
            .onTick { millisUntilFinished -> updateResendText(millisUntilFinished) }
            .onFinish { onResendTimeout() }
            .start()
    }

    /**
     * 更新重新发送文本
     * @param millisUntilFinished 剩余毫秒数
     */
    private fun updateResendText(millisUntilFinished: Long) {
        // Integer division truncates to whole seconds, so 59,500 ms remaining shows 59.
        tvResend.text = getString(R.string.resend_time).format(millisUntilFinished / 1000)
    }

    /**
     * 重新发送超时
     */
    private fun onResendTimeout() {
        // Only the end of the countdown makes resending possible again.
        tvResend.isEnabled = true
        tvResend.setText(R.string.resend_now)
    }
}
