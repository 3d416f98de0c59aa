/*
 * Sealed set of user requests for the email-code verification flow, each a data class carrying its
 * inputs and typed as IUiIntent for the shared UI base.
 */
package club.miviria.app.business.login2.verification

import com.miviria.baseapp.IUiIntent

sealed class VerificationIntent : IUiIntent {

    data class SendCodeIntent(val type: String, val email: String) : VerificationIntent()

    data class GetTicketByCodeIntent(val email: String, val code: String) : VerificationIntent()

    /**
     * The two login intents share identical fields, so a handler can tell them apart only by
     * class.
     */
    data class LoginByCodeIntent(val ticket: String, val code: String) : VerificationIntent()

    data class GoogleLoginByCodeIntent(val ticket: String, val code: String) : VerificationIntent()

}
