/*
 * Runs the login and password flows for the login screen. Each public method builds a request body
 * and launches a coroutine in viewModelScope. The coroutine awaits a call on
 * HttpRepo.mainService() and assigns the response to a LiveData that the UI observes. loginResult
 * is shared state: the Google and password logins write to it, and submitVerificationCode reads
 * its ticket. That means a login response carrying a ticket must arrive before the verification
 * code is submitted.
 */
package club.miviria.app.business.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import club.miviria.app.net.await
import club.miviria.app.net.entity.CodeLoginRequest
import club.miviria.app.net.entity.GooglePreLoginRequest
import club.miviria.app.net.entity.LoginResponse
import club.miviria.app.net.entity.LoginResponseType
import club.miviria.app.net.entity.request.CommentRequest
import club.miviria.app.net.entity.request.Credential
import club.miviria.app.net.repo.HttpRepo
import com.galranix.network.BodyBuilder
import com.galranix.network.NetResponse
import kotlinx.coroutines.launch
import app.books.util.PasswordEncoder

/**
 * 登录页的业务接口
 *
 */
class LoginViewModel : ViewModel() {



    /**
     * These values tag each loginResult entry with the path that produced it, so observers can
     * tell Google responses from password responses.
     */
    companion object {
        private const val GMAIL_LOGIN = 1
        private const val EMAIL_LOGIN = 0
    }

    /**
     * This holds the most recent Google or password login response, wrapped with its type tag, and
     * it also supplies the ticket for code login.
     */
    val loginResult = MutableLiveData<LoginResponseType>()
    val codeLoginResult = MutableLiveData<NetResponse<LoginResponse>>()

    val sendCodeResult = MutableLiveData<NetResponse<LoginResponse>>()

    val resetTicketResult = MutableLiveData<NetResponse<LoginResponse>>()
    val resetPasswordResult = MutableLiveData<NetResponse<LoginResponse>>()


    /**
     * 获取重置密码的 ticket
     */
    fun requestResetTicket(email: String, code: String) {
        // The credential uses the same "forget_passcode" type string that sendVerificationCode
        // sends, so the code emailed by that call is what gets checked here.
        val request = CommentRequest(
            Credential(email, code, "forget_passcode"),
            "email",
            "forget_password",
        )
        // The coroutine is cancelled when the ViewModel is cleared, so no result is assigned
        // afterwards.
        viewModelScope.launch {
            val response = HttpRepo.mainService()
                .resetPasswordTicket(request)
                .await()
            resetTicketResult.value = response
        }
    }

    /**
     * google 提前登录
     */
    fun preLoginGoogle(idToken: String) {
        viewModelScope.launch {
            val response = HttpRepo.mainService().googlePreLogin(GooglePreLoginRequest(idToken)).await()
            loginResult.value = LoginResponseType(GMAIL_LOGIN, response)
        }
    }

    /**
     * google 登录
     */
    fun loginByCode(ticket: String, verificationCode: String) {
        viewModelScope.launch {
            val response = HttpRepo.mainService().googleLogin(CodeLoginRequest(ticket, verificationCode)).await()
            // This also writes GMAIL_LOGIN, so observers cannot tell this response from a
            // preLoginGoogle response by the tag alone.
            loginResult.value = LoginResponseType(GMAIL_LOGIN, response)
        }
    }

    /**
     * 验证码登录
     */
    fun submitVerificationCode(verificationCode: String) {
        viewModelScope.launch {
            // The ticket comes from the latest loginResult; if there is no response or no ticket,
            // orEmpty sends an empty string.
            val response = HttpRepo.mainService().login(
                BodyBuilder()
                    .put("ticket", loginResult.value?.response?.data?.ticket.orEmpty())
                    .put("verificationCode", verificationCode)
                    .toBody(),
            ).await()
            // The result goes to codeLoginResult rather than loginResult, so it never overwrites
            // the ticket source.
            codeLoginResult.value = response
        }
    }

    /**
     * 密码登录
     */
    fun loginWithPassword(email: String, password: String) {
        viewModelScope.launch {
            // Only the encoded password is sent, never the raw one.
            val response = HttpRepo.mainService().loginPassword(
                BodyBuilder()
                    .put("email", email)
                    .put("password", PasswordEncoder.encode(password))
                    .toBody(),
            ).await()
            loginResult.value = LoginResponseType(EMAIL_LOGIN, response)
        }
    }

    /**
     * 修改密码
     */
    fun changePassword(ticket: String, oldPassword: String, password: String) {
        viewModelScope.launch {
            // An empty ticket selects the change path, which sends the encoded old and new
            // passwords. A non-empty ticket, such as one from requestResetTicket, selects the
            // reset path, which needs no old password.
            if (ticket.isEmpty()) {
                val response = HttpRepo.mainService().resetPassword2(
                    BodyBuilder().apply {
                        put("originalPassword", PasswordEncoder.encode(oldPassword))
                        put("password", PasswordEncoder.encode(password)).toBody()
                    }.toBody(),
                ).await()
                resetPasswordResult.value = response
            } else {
                val response = HttpRepo.mainService().resetPassword(
                    BodyBuilder().apply {
                        put("ticket", ticket)
                        put("newPassword", PasswordEncoder.encode(password)).toBody()
                    }.toBody(),
                ).await()
                resetPasswordResult.value = response
            }
        }
    }

    /**
     * 发送忘记密码的验证码
     */
    fun sendVerificationCode(email: String) {
        viewModelScope.launch {
            val response = HttpRepo.mainService().sendVerCode(
                BodyBuilder()
                    .put("type", "forget_passcode")
                    .put("identify", email)
                    .toBody(),
            ).await()
            // Only the send result is posted here; the code itself is checked later by
            // requestResetTicket.
            sendCodeResult.value = response
        }
    }
}
