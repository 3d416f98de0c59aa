package club.miviria.app.business.login2.verification

sealed class VerificationEffect {
    data class SendCodeSuccess(val email: String) : VerificationEffect()

    data class GetTicketByCode(val ticket: String) : VerificationEffect()

    /**
     * Message may be null, so whoever shows the toast must handle missing text.
     */
    data class ShowToast(val code: Int, val message: String?) : VerificationEffect()

    data class ShowLoading(val isShow: Boolean) : VerificationEffect()

    object HideLoadingEffect : VerificationEffect()

}
