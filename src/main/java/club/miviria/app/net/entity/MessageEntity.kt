package club.miviria.app.net.entity

/**
 * <p>
 *    封装的消息
 * </p>
 */
data class MessageEntity(
        var code: Int = -9999,
        var data: Message? = null,
        var message: String = ""
)
