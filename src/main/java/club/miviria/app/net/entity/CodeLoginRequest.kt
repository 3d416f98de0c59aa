package club.miviria.app.net.entity

// 验证码登录
data class CodeLoginRequest(val ticket: String, val verificationCode: String)
