/*
 * Sealed set of one-off effects for the message list, each with its own payload: a loading flag, a
 * toast code with optional text, a nullable NotificationsEntity, or a nullable NotificationEntity
 * after time is applied.
 */
package club.miviria.app.business.message.list

import club.miviria.app.net.entity.NotificationEntity
import club.miviria.app.net.entity.NotificationsEntity

sealed class MessageListEffect {
    data class ShowLoading(val isShow: Boolean) : MessageListEffect()
    data class ShowToast(val code: Int, val message: String?) : MessageListEffect()
    data class GetMessageList(val entity: NotificationsEntity?) : MessageListEffect()
    data class ApplyTimeSuccess(val entity: NotificationEntity?) : MessageListEffect()
}
