package club.miviria.app.net.entity

/**
 * <p>
 *    登陆类型的参数
 * </p>
 */
object LoginTypeConstant {
    // 邮箱登陆
    const val EMAIL = 0
    // google 登陆
    const val GOOGLE = 1

}
