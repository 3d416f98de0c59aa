/*
 * Carries the ticket, access token and refresh token that LoginResponseType wraps alongside its
 * loginType.
 */
package club.miviria.app.net.entity

data class LoginResponse(
        // 票据
        var ticket: String,
        // 访问令牌
        var accessToken: String,
        // refresh
        var refreshToken: String
)
