/*
 * Email with a verification code and its code type, nested inside CommentRequest.
 */
package club.miviria.app.net.entity.request

data class Credential(
    val email: String,
    val verificationCode: String,
    val verificationCodeType: String

)
