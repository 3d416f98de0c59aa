/*
 * Loads paged notifications and sends apply-time and mark-read requests through HttpRepo's main
 * service, each in a viewModelScope coroutine, publishing results to LiveData fields. The shared
 * pageIndex is reset to 1 by loadFirstPage and advanced by loadNextPage only after a successful
 * request. applyMessageTime calls markMessageRead once its own response arrives.
 */
package club.miviria.app.business.notification.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import club.miviria.app.net.await
import club.miviria.app.net.entity.NotificationEntity
import club.miviria.app.net.repo.HttpRepo
import com.galranix.network.BodyBuilder
import com.galranix.network.NetResponse
import kotlinx.coroutines.launch

class MessageViewModel : ViewModel() {

    /**
     * refreshedList receives the first page's items and loadMoreList each later page's, either
     * possibly null when the response has no data.
     */
    val refreshedList = MutableLiveData<List<NotificationEntity>>()
    val loadMoreList = MutableLiveData<List<NotificationEntity>>()
    val applyTimeResult = MutableLiveData<NetResponse<NotificationEntity>>()
    val readMessageIds = MutableLiveData<Long>()

    private var pageIndex = 0
    val pageSize = 30


    // time is given in hours and sent to the server in seconds
    fun applyMessageTime(msgId: String?, time: Double) {
        viewModelScope.launch {
            // For example, time 1.5 gives 5400 seconds, truncated by toInt; a null msgId is sent
            // as 0.
            val r = HttpRepo.mainService().applyTime(
                BodyBuilder()
                    .put("time", (time * 60 * 60).toInt())
                    .put("messageId", msgId?.toInt() ?: 0)
                    .toBody()
            ).await()
            with(applyTimeResult) { value = r }
            // Runs after applyTimeResult is set, whatever the response outcome, with a null msgId
            // becoming 0.
            markMessageRead(msgId?.toLong() ?: 0)
        }
    }

    fun loadMessageDetail(id: Int) {
        viewModelScope.launch {
            val r = HttpRepo.mainService().getMessageEntity(id.toString()).await()

        }
    }

    fun loadFirstPage() {
        pageIndex = 1
        val map = hashMapOf(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        viewModelScope.launch {
            val r = HttpRepo.mainService().getMessageList(map).await()
            if (r.isSucc()) {
                with(refreshedList) {
                    value = r.data?.items
                }
            }
        }
    }

    fun loadNextPage() {
        // Before any first load pageIndex is 0, so this asks for page 1.
        val map = hashMapOf(
            "pageIndex" to (pageIndex + 1).toString(),
            "pageSize" to pageSize.toString()
        )
        viewModelScope.launch {
            val r = HttpRepo.mainService().getMessageList(map).await()
            if (r.isSucc()) {
                // Advancing only on success means a failed call requests the same page next time.
                pageIndex++
                with(loadMoreList) {
                    value = r.data?.items
                }
            }
        }
    }

    fun markMessageRead(id: Long) {
        viewModelScope.launch {
            val r = HttpRepo.mainService().readMessage(
                BodyBuilder()
                    .put("id", id)
                    .toBody()
            ).await()
            // Only a successful response publishes the id.
            if (r?.isSucc() == true) {
                with(readMessageIds) {
                    value = id
                }
            }
        }
    }

}
