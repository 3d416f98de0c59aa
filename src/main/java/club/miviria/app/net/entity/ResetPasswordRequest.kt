package club.miviria.app.net.entity

/**
 * 重置密码
 */
data class ResetPasswordRequest(
    val ticket: String,
    val newPassword: String
)
