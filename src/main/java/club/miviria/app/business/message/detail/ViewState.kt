/*
 * Lists the states the detail screen reacts to: a loading flag, an error code with message, or a
 * nullable entity from either remote call.
 */
package club.miviria.app.business.message.detail

import club.miviria.app.net.entity.MessageStatusEntity
import club.miviria.app.net.entity.NotificationEntity

sealed class ViewState {
    data class ShowLoading(val isShow: Boolean) : ViewState()
    data class ShowToast(val code: Int, val message: String?) : ViewState()
    data class ApplyTimeSuccess(val entity: NotificationEntity?) : ViewState()
    data class GetMessageStatus(val entity: MessageStatusEntity?) : ViewState()
}
