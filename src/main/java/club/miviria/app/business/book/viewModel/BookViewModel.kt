/*
 * Loads book, author, publisher and reading-time data through HttpRepo and publishes each result
 * into its own LiveData for observers. The version field picks the list endpoint for author and
 * publisher books, and REFERENCE also forces isHidden to false before publishing. Author and
 * publisher book lists share one page counter, which moves forward only after a successful load.
 * Recording a read first closes the previous record, then opens a new one, and reports the outcome
 * through checkReadLiveData, the event bus or a toast.
 */
package club.miviria.app.business.book.viewModel

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import club.miviria.app.net.await
import club.miviria.app.net.entity.AuthorEntity
import club.miviria.app.net.entity.BookDetailEntity
import club.miviria.app.net.entity.CheckBookReadEntity
import club.miviria.app.net.entity.ListBookItemEntity
import club.miviria.app.net.entity.PublisherEntity
import club.miviria.app.net.entity.ReadTimeEntity
import club.miviria.app.net.repo.HttpRepo
import com.galranix.network.BodyBuilder
import com.galranix.network.NetResponse
import com.galranix.network.ResponseCode
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.holder.ValueHolder
import app.scope.launchScoped
import app.ui.ToastHelper

class BookViewModel : ViewModel() {
    val bookDetailLiveData: MutableLiveData<NetResponse<BookDetailEntity>> = MutableLiveData()
    val authorLiveData: MutableLiveData<NetResponse<AuthorEntity>> = MutableLiveData()
    val publisherLiveData: MutableLiveData<NetResponse<PublisherEntity>> = MutableLiveData()
    /**
     * Each emission pairs the items with the page they came from, so an observer can tell a first
     * page from a later one.
     */
    val bookListLiveData: MutableLiveData<ListBookItemEntity> = MutableLiveData()
    val checkReadLiveData: MutableLiveData<CheckBookReadEntity> = MutableLiveData()
    val readTimeLiveData: MutableLiveData<NetResponse<ReadTimeEntity>> = MutableLiveData()


    /**
     * Shared by loadAuthorBooks and loadPublisherBooks and never reset in this class, so both
     * listings advance the same counter.
     */
    var page = 1
    /**
     * Read once when the ViewModel is built; updateVersion changes it for later calls only, not
     * for requests already running.
     */
    var version = UserSession.instance.getSubscriptionType()

    fun updateVersion(version: String) {
        this.version = version
    }

    fun loadBookDetail(id: String) {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getBookDetail(id, version).await().also {
                // A REFERENCE detail is always published with isHidden false, whatever the server
                // sent; if data is null, nothing is changed.
                if (version == "REFERENCE") {
                    it.data?.isHidden = false
                }
                bookDetailLiveData.value = it
            }
        }
    }

    fun submitBookDetail(bookId: String) {
        viewModelScope.launch {
            // bookId.toInt() throws NumberFormatException for a non-numeric id, so the request is
            // never sent.
            val jsonBody = BodyBuilder().put("bookId", bookId.toInt()).toBody()
            HttpRepo.mainService().postBookDetail(
                jsonBody
            ).await()
        }
    }

    fun recordReading(bookId: String) {
        viewModelScope.launch {
            // Close the previous reading record before starting a new one
            val readEndRes = HttpRepo.mainService().readRecordEnd(
                BodyBuilder().put("bookId", bookId.toInt()).toBody()
            ).await()

            // If closing the old record fails, the error message is shown and no new record is
            // started.
            if (!readEndRes.isSucc()) {
                ToastHelper.instance.showErrorToast(readEndRes.message)
                return@launch
            }

            val readStartRes = HttpRepo.mainService().readRecordStart(
                BodyBuilder().put("bookId", bookId.toInt()).toBody()
            ).await()

            // Success needs both a successful response and status true; a successful response with
            // status false or null falls through to the checks below.
            if (readStartRes.isSucc() && readStartRes.data?.status == true) {
                checkReadLiveData.value = CheckBookReadEntity(bookId, true)
                return@launch
            }

            // Only this code emits false to checkReadLiveData; any other failure shows a toast and
            // leaves the LiveData unchanged.
            if (readStartRes.code == ResponseCode.REFERENCE_NOT_AVAILABLE) {
                EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_REFERENCE_NOT_AVAILABLE, ""))
                checkReadLiveData.value = CheckBookReadEntity(bookId, false)
                return@launch
            } else {
                ToastHelper.instance.showErrorToast(readStartRes.message)
            }
        }
    }


    fun loadAuthorDetail(id: String) {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getAuthorDetail(id).await().also {
                authorLiveData.value = it
            }
        }
    }

    fun loadAuthorBooks(id: String, order: String) {
        viewModelScope.launchScoped {
            // Every version except SUBSCRIPTION, REFERENCE included, uses the reference list and
            // sends the version; order is sent only on the SUBSCRIPTION path.
            val res = if (version != "SUBSCRIPTION") {
                HttpRepo.mainService().getAuthorBookReferenceList(
                    page,
                    PAGE_SIZE,
                    id,
                    version
                )
            } else {
                HttpRepo.mainService().getAuthorBookListDetail(
                    page,
                    PAGE_SIZE,
                    order,
                    id
                )
            }.await()

            if (res.isSucc()) {
                if (version == "REFERENCE") {
                    res.data?.items?.forEach { item ->
                        item.isHidden = false
                    }
                }
                // The page sent out is the one just loaded: the first success emits page 1, then
                // page becomes 2. A failure leaves page unchanged, so the next call asks for the
                // same page again.
                bookListLiveData.value = ListBookItemEntity(page, res.data?.items)
                ++page
            }
        }
    }

    fun loadPublisherDetail(id: String) {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getPublisherDetail(id).await().also {
                publisherLiveData.value = it
            }
        }
    }

    fun loadPublisherBooks(id: String, order: String) {
        viewModelScope.launchScoped {
            // Follows the same endpoint choice and paging rules as loadAuthorBooks, using the same
            // page counter.
            val res = if (version != "SUBSCRIPTION") {
                HttpRepo.mainService().getPublishBookReferenceList(
                    page,
                    PAGE_SIZE,
                    id,
                    version
                )
            } else {
                HttpRepo.mainService().getPublishBookListDetail(
                    page,
                    PAGE_SIZE,
                    order,
                    id
                )
            }.await()

            if (res.isSucc()) {
                if (version == "REFERENCE") {
                    res.data?.items?.forEach { item ->
                        item.isHidden = false
                    }
                }
                bookListLiveData.value = ListBookItemEntity(page, res.data?.items)
                ++page
            }
        }
    }

    fun loadReadInfo(bookId: String? = null) {
        viewModelScope.launchScoped {
            HttpRepo.mainService().getReadInfo().await().also {
                // Tags the response with the caller's bookId so observers know which book it
                // belongs to; it stays null when none is passed or data is absent.
                it.data?.bookId = bookId
                readTimeLiveData.value = it
            }
        }
    }

    companion object {
        /**
         * Number of items asked for in each author or publisher book page.
         */
        const val PAGE_SIZE = 10
    }

}
