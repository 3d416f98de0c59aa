/*
 * Three string constants, each fitting the String type field of SendEmailCodeRequest.
 */
package club.miviria.app.net.entity

object SendVerificationCodeType {
    const val TYPE_LOGIN = "login"
    const val TYPE_FORGET_PASSCODE = "forget_passcode"
    const val TYPE_VERIFY_EMAIL = "verify_email"
}
