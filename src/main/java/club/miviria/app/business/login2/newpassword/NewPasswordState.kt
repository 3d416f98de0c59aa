package club.miviria.app.business.login2.newpassword

/**
 * States CreateNewPasswordViewModel pushes through uiState.
 */
sealed class NewPasswordState {
    /**
     * 验证码登录成功
     */
    data class LoginByVerificationCode(val ticket: String) : NewPasswordState()

    /**
     * 显示Toast
     * @param code 提示码
     * @param message 提示消息
     */
    data class ShowToast(val code: Int, val message: String?) : NewPasswordState()

    /**
     * 显示Loading
     * @param isShow 是否显示Loading
     */
    data class ShowLoading(val isShow: Boolean) : NewPasswordState()

    /**
     * Emitted only after a successful reset, right after ShowLoading(false).
     */
    object Done : NewPasswordState()
}
