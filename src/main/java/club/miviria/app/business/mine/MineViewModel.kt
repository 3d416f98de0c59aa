/*
 * Backs a profile screen: each fetch launches a coroutine on viewModelScope, awaits an HttpRepo
 * call and publishes the result through the matching LiveData. fetchUserInfo chains further work:
 * it stores the user in UserSession, rebinds the push player id when needed, then loads reading
 * info. Most failed responses leave their LiveData untouched; the message count instead falls back
 * to 0. MmkvStore flags keyed by notification id record which notifications were already shown.
 */
package club.miviria.app.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.UserSession
import app.books.util.MmkvStore

import club.miviria.app.net.await
import club.miviria.app.net.entity.AppVersionEntity
import club.miviria.app.net.entity.NotificationEntity
import club.miviria.app.net.entity.ReadTimeEntity
import club.miviria.app.net.entity.UploadUrl
import club.miviria.app.net.entity.UserInfoEntity
import club.miviria.app.net.repo.HttpRepo

import com.galranix.network.BodyBuilder
import com.galranix.network.NetResponse
import com.onesignal.OneSignal

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class MineViewModel : ViewModel() {

    val userInfoLiveData = MutableLiveData<UserInfoEntity>()
    val readTimeLiveData = MutableLiveData<ReadTimeEntity>()
    val uploadUrlLiveData = MutableLiveData<NetResponse<UploadUrl>>()
    var currentTabLiveData = MutableLiveData<Int>()
    var messageCountLiveData = MutableLiveData<Int>()
    val notificationLiveData = MutableLiveData<NotificationEntity>()
    var appVersionLiveData = MutableLiveData<AppVersionEntity>()
    /**
     * 只显示一次 的
     */
    private fun NotificationEntity.showNotificationOnce() {
        // The key includes the notification id, so each notification is emitted at most once, even
        // across restarts, because the flag is persisted.
        val key = "SNACK_BAR_SHOW$id"
        val hasShown = MmkvStore.instance.get(key, false)
        if (hasShown) return
        notificationLiveData.setValue(this)
        // The flag is written only after the value is published.
        MmkvStore.instance.put(key, true)
    }

    fun checkAppVersion(versionName: String) {
        viewModelScope.launch {
            val response = HttpRepo.mainService().getAppVersion(versionName).await()
            if (response.isSucc()) {
                appVersionLiveData.setValue(response.data!!)
            }
        }
    }
    fun bindPlayerId(playId: String?) {
        viewModelScope.launch {
            // A null id is sent as an empty string rather than omitting the field.
            HttpRepo.mainService().bindPlayerId(BodyBuilder().put("playerId", playId ?: "").toBody()).await()
        }
    }
    fun fetchMessageCount() {
        viewModelScope.launch {
            val response = HttpRepo.mainService().getMessageCount().await()
            if (response.isSucc()) {
                messageCountLiveData.setValue(response.data ?: 0)
            } else {
                messageCountLiveData.setValue(0)
            }
        }
    }
    fun fetchApplicationMessage() {
        viewModelScope.launch {
            val result = HttpRepo.mainService().getMessageList(1, 30, false)
            if (result.isSuccess) {
                // The return ends the whole coroutine at the first unread APPLICATION entry, so
                // one call shows at most one notification.
                result.data?.items?.forEach{entity->
                    if (!entity.hasRead && entity.type == "APPLICATION") {    entity.showNotificationOnce() ;return@launch }
                }
            }
        }
    }

    fun fetchReadInfo() {
        viewModelScope.launch {
            val response = HttpRepo.mainService().getReadInfo().await()
            if (response.isSucc()) {
                readTimeLiveData.setValue(response.data)
            }
        }

    }

    fun fetchUserInfo() {
        viewModelScope.launch {
            val response = HttpRepo.mainService().getUserInfo().await()
            if (response.isSucc()) {
                userInfoLiveData.setValue(response.data)

                UserSession.instance.setUserInfo(response.data)

                // Rebinding happens only when OneSignal reports a device user id that differs from
                // the server's playerId. For example, server null and device "abc" triggers a
                // bind, but a null device id never does.
                if(OneSignal.getDeviceState()?.userId!=null&&response.data?.playerId!=OneSignal.getDeviceState()?.userId){
                    bindPlayerId(OneSignal.getDeviceState()?.userId)
                }
                // Reading info is loaded only after user info succeeds.
                fetchReadInfo()
            }
        }
    }

    fun isOtpRequired(): Boolean {
        val hasOTP = userInfoLiveData.value?.school?.hasOTP
        // OTP is assumed required when user info, its school or the flag is missing.
        return hasOTP ?: true
    }

    fun updateProfileImage(url: String) {
        viewModelScope.launch {
            HttpRepo.mainService()
                .updateHeader(BodyBuilder().put("profileImage", url).toBody())
                .await()
        }
    }

    fun incrementMessageCount() {
        // Launching on viewModelScope lets this run from a non-main thread.
        viewModelScope.launch {
            // A null count counts as 0, so the first increment yields 1.
            messageCountLiveData.setValue((messageCountLiveData.value ?: 0) + 1)
        }
    }

    fun refreshReadInfo() {
        // Nothing is fetched until user info has been loaded once.
        if (userInfoLiveData.value != null) {
            fetchReadInfo()
        }
    }

    fun uploadProfileImage(file: File) {
        viewModelScope.launch {
            // The upload sends a "type" part set to "profile" along with the file part.
            val typeTag = MultipartBody.Part.createFormData("type", "profile")
            val tag = MultipartBody.Part.createFormData("file", file.name, BodyBuilder.file2Body(file))

            HttpRepo.uploadAndDownloadService().uploadImg(typeTag, tag)
                .await().also {
                    // The whole response is posted whether or not it succeeded, so observers must
                    // check its status themselves.
                    uploadUrlLiveData.setValue(it)
                }

        }
    }
}
