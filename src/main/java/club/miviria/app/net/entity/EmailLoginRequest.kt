package club.miviria.app.net.entity

// 邮箱登录
data class EmailLoginRequest(
    val email: String,
    val password: String
)
