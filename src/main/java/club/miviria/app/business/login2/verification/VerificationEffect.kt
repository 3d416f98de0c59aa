/*
 * Sealed set of one-shot outcomes a verification flow reports: code sent, ticket obtained, a toast
 * with a code and optional message, and loading on or off.
 */
package club.miviria.app.business.login2.verification

sealed class VerificationEffect {
    data class SendCodeSuccessEffect(val email: String) : VerificationEffect()

    data class GetTicketByCodeEffect(val ticket: String) : VerificationEffect()

    /**
     * The message is nullable, so anything showing this toast must cope with only the code being
     * present.
     */
    data class ShowToastEffect(val code: Int, val message: String?) : VerificationEffect()

    data class ShowLoadingEffect(val isShow: Boolean) : VerificationEffect()

    object HideLoadingEffect : VerificationEffect()

}
