package club.miviria.app.net.entity

import com.galranix.network.ResponseCode

/**
 * <p>
 *    封装的消息
 * </p>
 */
data class MessageEntity(
        var code: Int = ResponseCode.ERROR_UNKNOWN,
        var data: Message? = null,
        var message: String = ""
)
