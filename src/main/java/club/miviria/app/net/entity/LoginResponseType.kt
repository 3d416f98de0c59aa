package club.miviria.app.net.entity

import com.galranix.network.NetResponse

/**
 * <p>
 *    登陆类型的
 * </p>
 */
data class LoginResponseType(
    // 0 邮箱登陆 1 google
    val loginType: Int,
    // 响应
    val response: NetResponse<LoginResponse>?
)
