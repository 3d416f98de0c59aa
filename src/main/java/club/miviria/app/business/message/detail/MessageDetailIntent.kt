/*
 * Declares the three requests a message detail screen can send to its view model, each keyed by a
 * message id.
 */
package club.miviria.app.business.message.detail

import com.miviria.baseapp.IUiIntent

sealed class MessageDetailIntent : IUiIntent {
    data class ApplyTime(val messageId: Long, val time: Int) : MessageDetailIntent()
    data class ReadMessage(val id: Long) : MessageDetailIntent()
    data class GetMessageDetail(val id: Long) : MessageDetailIntent()
}
