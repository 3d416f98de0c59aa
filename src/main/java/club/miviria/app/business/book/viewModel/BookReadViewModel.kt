/*
 * Tracks a reading session for one book and reports it to the server, choosing the path from the
 * version string. With "SUBSCRIPTION", a start call obtains a sessionId and later uploads report
 * elapsed time against it. With "REFERENCE", reading records are reported by book id. setBookId
 * and setVersion must be called before startCountDown, whose 3-second ticks drive reportProgress.
 * Both report paths share failCount, and more than three failures in a row post a stop-reading
 * ValueHolder on EventBus.
 */
package club.miviria.app.business.book.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import club.miviria.app.net.await
import club.miviria.app.net.entity.request.PosEntity
import club.miviria.app.net.entity.request.ReadPosRequest
import club.miviria.app.net.repo.HttpRepo
import com.galranix.network.BodyBuilder
import com.galranix.network.ResponseCode
import app.lifecycle.events.LifecycleEventBus
import app.holder.ValueHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import readpos.ReadPosEvent
import app.scope.launchScoped
import app.books.util.CountDownHelper

/**
 * 阅读辅助 ViewModel
 */
class BookReadViewModel : ViewModel() {

    companion object {
        /**
         * Seconds reported per upload, the same length as the 3000 ms tick set in startCountDown.
         */
        const val BASE_INTERVAL = 3L // 固定间隔3秒
    }

    /**
     * Set only by a successful startReadTime; uploadReadTime does nothing while it is null or
     * empty.
     */
    private var sessionId: String? = null

    /**
     * Consecutive failures, shared by reportReading and uploadReadTime; any successful report or
     * start resets it to zero.
     */
    private var failCount = 0

    private var bookId: Int = 0
    /**
     * Only "SUBSCRIPTION" and "REFERENCE" lead to any network call; any other value makes the
     * dispatch methods do nothing.
     */
    private var version: String = ""

    private val countDownTimerLazy = lazy { CountDownHelper() }
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getCountDownTimer below; the helper is created on first access.
     */
    @get:JvmName("lazyCountDownTimer") private val countDownTimer by countDownTimerLazy

    private var errorLiveData = MutableLiveData<Int>()

    private val completedFlagLazy = lazy { AtomicBoolean(false) }
    /**
     * Makes the low-time warning in uploadReadTime fire at most once per ViewModel, through
     * compareAndSet.
     */
    @get:JvmName("lazyCompletedFlag") private val completedFlag by completedFlagLazy

    /**
     * 设置书籍 id
     * @param id 书籍 id
     */
    fun setBookId(id: Int) {
         bookId = id
    }

    fun setVersion(version: String) {
        this.version = version
    }

    fun getCompletedFlag(): AtomicBoolean {
        return completedFlag
    }

    fun getCountDownTimer(): CountDownHelper {
        return countDownTimer
    }

    fun getErrorLiveData(): MutableLiveData<Int> {
        return errorLiveData
    }

    // 结束阅读
    fun endReading() {
        // Subscription closes the timed session and reference closes the record; other versions
        // send nothing.
        if (version.equals("SUBSCRIPTION")) {
            endReadTime() // 结束阅读时间
        } else if (version.equals("REFERENCE")) {
            endReadRecord() // 结束阅读记录
        }
    }

    // 开始阅读时间监听
    fun startTimeTracking() {
        // Only subscription opens a session, since the reference path needs no start call.
        if (version.equals("SUBSCRIPTION")) {
            startReadTime()
        }
    }

    /**
     * 上报阅读进度
     */
    fun reportProgress() {
        if (version.equals("SUBSCRIPTION")) {
            uploadReadTime()
        } else if (version.equals("REFERENCE")) {
            reportReading()
        }
    }

    fun postReadPosition(bookId: Int, chapterId: String? = null, chapterLocation: Int? = null, position: Float) {
        viewModelScope.launchScoped {
            val pos = PosEntity(chapterId, chapterLocation, position)
            val readPosEvent = ReadPosEvent(bookId, pos)
            // The position is posted on LifecycleEventBus before the network request is sent, and
            // the request's result is not checked.
            LifecycleEventBus.postEvent(readPosEvent)
            val postEntity = ReadPosRequest(bookId, pos)
            HttpRepo.mainService().readPos(postEntity).await()
        }
    }

    // 上报阅读记录
    fun reportReading() {
        viewModelScope.launchScoped {
            val response = HttpRepo.mainService().readRecordReading(BodyBuilder().put("bookId", bookId).toBody()).await()
            if (response.isSucc()) {
                failCount = 0
            } else {
                // A success here resets failCount, as the time-tracking calls do.
                failCount++
                if (failCount > 3) { // 连续失败超过3次时，通知阅读质量差
                    EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_STOP_READING, ResponseCode.ERROR_NETWORK))
                }
            }
        }
    }

    // 结束阅读记录
    fun endReadRecord() {
        // GlobalScope is not tied to viewModelScope, so clearing the ViewModel does not cancel
        // this end request.
        GlobalScope.launch {
            HttpRepo.mainService().readRecordEnd(BodyBuilder().put("bookId", bookId).toBody()).await()
        }
    }

    // 开始阅读时间
    fun startReadTime() {
        viewModelScope.launchScoped {
            val response = HttpRepo.mainService().readTimeStart(BodyBuilder().put("bookId", bookId).toBody()).await()
            if (response.isSucc()) {
                val entity = response.data
                // A null data body leaves sessionId null, so uploads stay skipped.
                sessionId = entity?.sessionId
                failCount = 0
            } else {
                // Every failed start posts a stop-reading event, and the response code picks its
                // reason; only WARNING_READING_TIME also posts 13 to errorLiveData.
                when (response.code) {
                    ResponseCode.WARNING_READING_TIME -> {
                        getErrorLiveData().postValue(13)
                        EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_STOP_READING, ResponseCode.WARNING_READING_TIME))
                    }
                    ResponseCode.ERROR_QUOTA_END -> {
                        EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_STOP_READING, ResponseCode.ERROR_QUOTA_END))
                    }
                    else -> {
                        EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_STOP_READING, ResponseCode.ERROR_NETWORK))
                    }
                }
            }
        }
    }

    // 结束阅读时间
    fun endReadTime() {
        GlobalScope.launch {
            HttpRepo.mainService().readTimeEnd(BodyBuilder().put("bookId", bookId).toBody()).await()
        }
    }

    // 上传阅读时间(上报开始阅读接口通过后再调用本接口)
    fun uploadReadTime() {
        // Ticks before startReadTime succeeds are dropped, not queued.
        if (sessionId.isNullOrEmpty()) {
            return
        }
        var time = BASE_INTERVAL

        if (failCount > 0) {
            // The upload covers the failed intervals too: with failCount 2, time is 3 * 2 = 6
            // seconds.
            time = BASE_INTERVAL * failCount
        }
        viewModelScope.launchScoped {
            val response = HttpRepo.mainService().useReadTime(BodyBuilder()
                .put("sessionId", sessionId ?: "")
                .put("time", time)
                .toBody()
            ).await()
            if (response.isSucc()) {
                val useTime = response.data
                // When quota has run out, it returns before the reset below, so failCount keeps
                // its value.
                if (useTime != null && !useTime.isUserQuotaValid()) {
                    getErrorLiveData().postValue(2)
                    EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_STOP_READING, ResponseCode.ERROR_QUOTA_END))
                    return@launchScoped
                } else if (useTime != null) {
                    // compareAndSet succeeds only on the first false-to-true change, so later
                    // low-time responses post nothing.
                    if (useTime.isRemainTimeLessThan20() && completedFlag.compareAndSet(false, true)) {
                        getErrorLiveData().postValue(13)
                        EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_LOW_READING_TIME, ResponseCode.WARNING_READING_TIME))
                    }
                }
                failCount = 0
            } else {
                // A token-expired failure neither counts toward failCount nor stops reading.
                if (response.tokenExpire) {
                    return@launchScoped
                }
                failCount++
                if (failCount > 3) { // 连续失败超过3次时，通知阅读质量差
                    EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_STOP_READING, ResponseCode.ERROR_NETWORK))
                }
            }
        }
    }

    fun setErrorLiveData(errorLiveData: MutableLiveData<Int>) {
        // postValue calls go to whichever LiveData is set when the response arrives.
        this.errorLiveData = errorLiveData
    }

    fun startCountDown() {
        // Cancelling first keeps repeated calls from running two timers at once.
        countDownTimer.cancel()
        // 9999999000 ms is about 115 days, so the timer keeps ticking every 3000 ms until
        // stopCountDown cancels it.
        countDownTimer.setMillisInFuture(9999999000).setCountDownInterval(3000) // 只是个足够长的时长
            .setOnTickListener {
                reportProgress() // 每次计时回调时上报阅读进度
            }
            .setOnFinishListener {
            }.start()
    }

    fun stopCountDown() {
        // This only stops the ticks; the end request is sent separately by endReading.
        countDownTimer.cancel()
    }

}
