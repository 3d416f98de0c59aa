/*
 * Turns message detail intents into remote calls and publishes each outcome as a ViewState on one
 * LiveData that the screen observes. handleIntent sends each intent to its method, which passes a
 * request lambda plus success and failure callbacks to the base class's requestData.
 */
package club.miviria.app.business.message.detail

import androidx.lifecycle.MutableLiveData
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import app.remote.RemoteApi

class MessageDetailViewModel : BaseViewModel<MessageDetailIntent>() {

    private val repository: RemoteApi = RemoteApi()

    val uiState = MutableLiveData<ViewState>()


    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is MessageDetailIntent.ApplyTime -> applyTime(intent.messageId, intent.time)
            is MessageDetailIntent.ReadMessage -> readMessage(intent.id)
            is MessageDetailIntent.GetMessageDetail -> getMessageDetail(intent.id)
        }
    }

    fun applyTime(messageId: Long, time: Int) {
        // Loading is switched on before the call and switched off in both callbacks before the
        // result or toast is posted.
        uiState.value = ViewState.ShowLoading(true)

        requestData({
            repository.applyTime(messageId, time)
        }, {
            uiState.value = ViewState.ShowLoading(false)
            uiState.value = ViewState.ApplyTimeSuccess(it.data)
        }, { code, message ->
            uiState.value = ViewState.ShowLoading(false)
            uiState.value = ViewState.ShowToast(code, message)
        })

    }

    /**
     * A failed lookup posts GetMessageStatus with null instead of a toast, so observers must
     * handle a missing entity.
     */
    fun getMessageDetail(id: Long) {
        requestData({
            repository.getMessageStatus(id)
        }, {
            uiState.value = ViewState.GetMessageStatus(it.data)
        }, { _, _ ->
            uiState.value = ViewState.GetMessageStatus(null)
        })
    }

    /**
     * Both callbacks are empty, so neither success nor failure changes uiState.
     */
    fun readMessage(id: Long) {
        requestData({
            repository.markMessageRead(id)
        }, {}, { _, _ -> })
    }
}
