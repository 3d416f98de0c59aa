/*
 * Turns MessageListIntent values into RemoteApi calls and reports results through the uiState
 * LiveData. A successful list load or time application emits one effect. Marking a message read
 * emits none, and every error callback ignores the failure.
 */
package club.miviria.app.business.message.list

import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class MessageViewModel : BaseViewModel<MessageListIntent>() {

    private val repository = RemoteApi()

    val uiState = MutableLiveData<MessageListEffect>()

    /**
     * An intent of any other type matches no branch of the if chain and is ignored.
     */
    override fun handleIntent(intent: IUiIntent) {
        if (intent is MessageListIntent.Refresh) {
            loadMessages()
        } else if (intent is MessageListIntent.GetReadMessageList) {
            loadMessages(hasRead = intent.isRead)
        } else if (intent is MessageListIntent.ApplyTime) {
            loadMessageDetail(intent.messageId, intent.time)
        } else if (intent is MessageListIntent.ReadMessage) {
            markRead(intent.id)
        }

    }

    fun loadMessageDetail(messageId: Long, time: Int) {
        requestData(request = {
            repository.applyTime(messageId, time)
        }, success = { response ->
            uiState.value = MessageListEffect.ApplyTimeSuccess(response.data)
        }, error = { _, _ -> })
    }

    /**
     * This always requests page 1 with 30 items. A null hasRead sends no read filter, while true
     * or false is passed on as isRead.
     */
    fun loadMessages(hasRead: Boolean? = null) {
        requestData(request = {
            repository.listNotifications(page = 1, size = 30, isRead = hasRead)
        }, success = { response ->
            uiState.value = MessageListEffect.GetMessageList(response.data)
        }, error = { _, _ -> })
    }

    fun markRead(id: Long) {
        requestData(request = {
            repository.markMessageRead(id)
        }, success = { response -> }, error = { _, _ -> })
    }
}
