/*
 * Adds, deletes and loads bookshelf entries through HttpRepo's main service, each in its own
 * viewModelScope coroutine. Results go to this ViewModel's own LiveData and to shared LiveDataBus
 * channels, and successful deletions also post a BookshelfChangeEvent. Every request carries the
 * same version value, and the calls do not depend on one another's order.
 */
package club.miviria.app.business.bookshelf

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import club.miviria.app.net.await
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.HomeRecommendEntity
import club.miviria.app.net.entity.request.DelBookshelfRequest
import club.miviria.app.net.repo.HttpRepo
import com.blankj.utilcode.util.GsonUtils
import com.galranix.network.BodyBuilder
import com.galranix.network.NetResponse
import event.BookshelfChangeEvent
import app.lifecycle.events.LifecycleEventBus
import kotlinx.coroutines.launch
import app.livebus.LiveDataBus
import app.livebus.setValueSafely

class BookshelfViewModel : ViewModel() {

    val addResult = MutableLiveData<NetResponse<BookItemEntity>>()
    val removedBookId = MutableLiveData<Int>()
    val delBookIds = MutableLiveData<List<Int>>()
    /**
     * Read from UserSession once, when the ViewModel is built. Because it is a var, later requests
     * send whatever value it has been reassigned to.
     */
    var version: String = UserSession.instance.getSubscriptionType()
    /**
     * The channel is looked up by key on first access, so other holders of the same key get the
     * same posted results.
     */
    val addSingleLiveData:MutableLiveData<NetResponse<BookItemEntity>>  by lazy { LiveDataBus.getChannel("add_book_shelf_single")  }
    val delListLiveData :MutableLiveData<List<Int>>  by lazy { LiveDataBus.getChannel("del_book_shelf_list")  }
    fun addBook(bookId: Int) {
        viewModelScope.launch {
            var result = HttpRepo.mainService().addBookshelf(
                BodyBuilder().put("bookId", bookId).put("version", version).toBody()
            ).await()
            // The response is posted whether or not it succeeded, so observers must check it
            // themselves.
            addResult.setValueSafely(result)
            addSingleLiveData.setValueSafely(result)
        }
    }

    fun delBooks(bookIds: List<Int>) {
        viewModelScope.launch {
            var result = HttpRepo.mainService().delBookshelf(
                DelBookshelfRequest(
                    version = version,
                    bookIds = bookIds,
                )
            ).await()
            // Deletion is announced only on success. A failed call posts an empty list, which
            // only ends the loading shown on confirm.
            if (result.isSucc()) {
                delBookIds.setValueSafely(bookIds)
                delListLiveData.setValueSafely(bookIds)
                // BookshelfChangeEvent takes string ids, so [12, 7] becomes ["12", "7"].
                val bookList = mutableListOf<String>()
                bookIds.forEach {
                    bookList.add("$it")
                }
                // Diagnostic message; it is built but not emitted anywhere
                val logMessage = "delBookShelfBooks list size ${GsonUtils.toJson(bookList)}"
                LifecycleEventBus.postEvent(BookshelfChangeEvent(bookList, false))
            } else {
                delBookIds.setValueSafely(emptyList())
            }
        }
    }

    fun removeBook(bookId: Int) {
        viewModelScope.launch {
            var result = HttpRepo.mainService().delBookshelf(
                DelBookshelfRequest(
                    version = version,
                    bookIds = mutableListOf(bookId),
                )
            ).await()
            // A failed call posts Int.MIN_VALUE: nothing was removed.
            if (result.isSucc()) {
                removedBookId.setValueSafely(bookId)
                // A single id goes out as a one-element list, so channel subscribers handle single
                // and bulk deletes alike.
                delListLiveData.setValueSafely(arrayListOf<Int>(bookId))
                LifecycleEventBus.postEvent(BookshelfChangeEvent(listOf("$bookId"), false))
            } else {
                removedBookId.setValueSafely(Int.MIN_VALUE)
            }
        }
    }

    val recommendResult = MutableLiveData<NetResponse<HomeRecommendEntity>>()
    fun loadBookshelf() {
        viewModelScope.launch {
            // Only the first page of at most 100 entries is requested; later entries are never
            // loaded.
            val data = HashMap<String, String>().apply {
                this["pageIndex"] = "1"
                this["pageSize"] = "100"
                this["version"] = version
            }
            val service = HttpRepo.mainService().getBookshelf(
                data
            ).await()
            // setValue notifies active observers right away. They therefore see the entities
            // before the isHidden reset below changes those same objects.
            recommendResult.value = service

            // When version is "REFERENCE", every returned book and item is made visible.
            if (version == "REFERENCE") {
                recommendResult.value?.data?.books?.forEach {
                    it.isHidden = false
                }
                recommendResult.value?.data?.items?.forEach {
                    it.isHidden = false
                }
            }
        }
    }
}
