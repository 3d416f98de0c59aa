/*
 * Sealed set of intents for the message list: refresh, load by read state, apply a number of hours
 * to a message, or read a message by id.
 */
package club.miviria.app.business.message.list

import com.miviria.baseapp.IUiIntent

sealed class MessageListIntent : IUiIntent {

    object Refresh : MessageListIntent()
    data class GetReadMessageList(val isRead: Boolean) : MessageListIntent()
    data class ApplyTime(val messageId: Long, val time: Int) : MessageListIntent()

    data class ReadMessage(val id: Long) : MessageListIntent()

}
