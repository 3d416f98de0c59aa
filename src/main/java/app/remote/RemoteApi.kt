/*
 * Turns app-level calls into requests on the shared MainHttpService and hands each service call to
 * the inherited executeRequest, so every method returns an ApiResult. Some methods forward their
 * arguments unchanged. Others first build a request entity: they encode a password or code with
 * PasswordEncoder, parse a string id to Int, or convert hours to seconds. Each method makes one
 * service call and keeps no state besides the service reference, so the methods can be called in
 * any order.
 */
package app.remote

import app.books.util.PasswordEncoder
import app.result.ApiResult
import club.miviria.app.net.MainHttpService
import club.miviria.app.net.entity.AddShelfEntity
import club.miviria.app.net.entity.ApplyTimeEntity
import club.miviria.app.net.entity.AuthorItemEntity
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.CategoryLabelEntity
import club.miviria.app.net.entity.CodeLoginRequest
import club.miviria.app.net.entity.EmailLoginRequest
import club.miviria.app.net.entity.GooglePreLoginRequest
import club.miviria.app.net.entity.HomeNewestEntity
import club.miviria.app.net.entity.HomePageEntity
import club.miviria.app.net.entity.HomeRecommendEntity
import club.miviria.app.net.entity.LoginResponse
import club.miviria.app.net.entity.MessageStatusEntity
import club.miviria.app.net.entity.NotificationEntity
import club.miviria.app.net.entity.NotificationsEntity
import club.miviria.app.net.entity.ReadMessageEntity
import club.miviria.app.net.entity.ResetPasswordRequest
import club.miviria.app.net.entity.SendEmailCodeRequest
import club.miviria.app.net.entity.SendEmailCodeResponse
import club.miviria.app.net.entity.request.CommentRequest
import club.miviria.app.net.entity.request.Credential
import club.miviria.app.net.entity.request.DelBookshelfRequest
import club.miviria.app.net.repo.HttpRepo

class RemoteApi : BaseRepository() {

    /**
     * Assigned once at construction from HttpRepo.mainService; every method below sends its
     * request through this same instance.
     */
    private val service: MainHttpService

    init {

        service = HttpRepo.mainService
    }


    suspend fun resetPassword(
        ticketId: String,
        newPassword: String
    ): ApiResult<SendEmailCodeResponse> {
        // Only the new password is encoded; ticketId goes into the request exactly as given.
        val encoded = PasswordEncoder.encode(newPassword)
        val requestEntity = ResetPasswordRequest(ticketId, encoded)
        return executeRequest {
            service.resetPasswordByTicket(requestEntity)
        }
    }

    suspend fun requestPasswordReset(
        identifier: String,
        verificationCode: String
    ): ApiResult<LoginResponse> {
        // Only identifier and verificationCode vary; the other three strings are fixed. Unlike
        // resetPassword and loginByEmail, the code is sent here without PasswordEncoder.
        val request = CommentRequest(
            Credential(
                identifier,
                verificationCode,
                "forget_passcode",
            ),
            "email",
            "forget_password"
        )
        return executeRequest {
            service.resetPasswordToGetTicket(request)
        }
    }

    suspend fun sendEmailCode(
        type: String,
        identify: String
    ): ApiResult<SendEmailCodeResponse> {
        // Here the request entity is built inside the executeRequest block, while several other
        // methods build it before the block.
        return executeRequest {
            val requestEntity = SendEmailCodeRequest(type, identify)
            service.sendVerificationCode(requestEntity)
        }
    }

    suspend fun addBookshelf(bookshelfId: String, shelfId: String): ApiResult<BookItemEntity> {
        // toInt runs before executeRequest, so a non-numeric bookshelfId such as "abc" throws
        // NumberFormatException from this method itself, while "42" becomes 42. shelfId stays a
        // String.
        val request = AddShelfEntity(bookshelfId.toInt(), shelfId)
        return executeRequest {
            service.addBookshelf2(request)
        }
    }


    suspend fun applyTime(date: Long, timeHours: Int): ApiResult<NotificationEntity> {
        // Hours become seconds in Int arithmetic: 2 hours gives 2 * 60 * 60 = 7200. Values above
        // 596523 hours exceed Int range and wrap before reaching the request.
        val request = ApplyTimeEntity(date, timeHours * 60 * 60)
        return executeRequest {
            service.applyTime(request)
        }
    }

    suspend fun removeBookshelf(bookshelfId: String, shelfId: String): ApiResult<Any> {
        // The single bookshelfId is parsed with toInt and wrapped in a one-element list. As in
        // addBookshelf, a non-numeric id throws before any request is made.
        val request = DelBookshelfRequest(shelfId, mutableListOf(bookshelfId.toInt()))
        return executeRequest {
            service.delBookshelf2(request)
        }
    }

    suspend fun loginByEmail(
        email: String,
        verificationCode: String
    ): ApiResult<LoginResponse> {
        // The email verification code goes through PasswordEncoder first, while loginByCode and
        // loginByGoogleTicket send their codes raw.
        val encoded = PasswordEncoder.encode(verificationCode)
        return executeRequest {
            val requestEntity = EmailLoginRequest(email, encoded)
            service.emailLogin(requestEntity)
        }
    }

    suspend fun listAuthors(page: Int, size: Int): ApiResult<AuthorItemEntity> {
        return executeRequest {
            service.getAuthors(page, size)
        }
    }

    suspend fun listHomeCategories(): ApiResult<List<CategoryLabelEntity>> {
        return executeRequest {
            service.getHomeCategory()
        }
    }

    /**
     * limit is forwarded as the third service argument and is 10 when the caller omits it.
     */
    suspend fun listNewestHome(
        page: Int,
        size: Int,
        limit: Int = 10
    ): ApiResult<HomeNewestEntity> {
        return executeRequest {
            service.getHomeNewest2(page, size, limit)
        }
    }

    suspend fun listHomePages(): ApiResult<List<HomePageEntity>> {
        return executeRequest {

            service.getHomePage2()
        }
    }

    suspend fun listRecommendations(): ApiResult<HomeRecommendEntity> {
        return executeRequest {
            service.getHomeRecommend2()
        }
    }

    suspend fun listRecommendationsDefault(): ApiResult<HomeRecommendEntity> {
        return executeRequest {
            service.getHomeRecommendReference2()
        }
    }

    suspend fun listTopHome(page: Int, size: Int): ApiResult<HomeRecommendEntity> {
        return executeRequest {
            service.getHomeTop2(page, size)
        }
    }

    suspend fun listLabels(labelType: String): ApiResult<List<CategoryLabelEntity>> {
        return executeRequest {
            service.getLabels(labelType)
        }
    }

    suspend fun getMessageStatus(messageId: Long): ApiResult<MessageStatusEntity> {
        return executeRequest {
            service.getMessageEntity(messageId)
        }
    }

    /**
     * isRead defaults to null and is passed straight through, so callers choose between true,
     * false and no value.
     */
    suspend fun listNotifications(
        page: Int,
        size: Int,
        isRead: Boolean? = null
    ): ApiResult<NotificationsEntity> {
        return executeRequest {
            service.getMessageList(page, size, isRead)
        }
    }

    suspend fun listPublishers(page: Int, size: Int): ApiResult<AuthorItemEntity> {
        return executeRequest {
            service.getPublishers(page, size)
        }
    }

    suspend fun listReferenceTop(page: Int, size: Int): ApiResult<HomeRecommendEntity> {
        return executeRequest {
            service.getReferenceHomeTop2(page, size)
        }
    }

    /**
     * version is required. Every filter after it defaults to null and is forwarded in the same
     * order as the service parameters, so adding or reordering a filter must match getSearchBooks.
     */
    suspend fun searchBooks(
        page: Int,
        size: Int,
        version: String,
        categoryId: String? = null,
        categoryLabelId: String? = null,
        educationLabelId: String? = null,
        authorId: String? = null,
        publisherId: String? = null,
        language: String? = null
    ): ApiResult<HomeRecommendEntity> {
        return executeRequest {
            service.getSearchBooks(
                page,
                size,
                version,
                categoryId,
                categoryLabelId,
                educationLabelId,
                authorId,
                publisherId,
                language,
            )
        }
    }

    /**
     * Builds the same CodeLoginRequest shape as loginByCode, but sends it to googleLogin2 instead.
     */
    suspend fun loginByGoogleTicket(
        ticket: String,
        verificationCode: String
    ): ApiResult<LoginResponse> {
        return executeRequest {
            val requestEntity = CodeLoginRequest(ticket, verificationCode)
            service.googleLogin2(requestEntity)
        }
    }

    /**
     * The Google ID token is wrapped as the only field of the request.
     */
    suspend fun preLoginGoogle(idToken: String): ApiResult<LoginResponse> {
        return executeRequest {
            val requestEntity = GooglePreLoginRequest(idToken)
            service.googlePreLogin2(requestEntity)
        }
    }

    /**
     * ticket and code are sent unencoded in a CodeLoginRequest.
     */
    suspend fun loginByCode(
        ticket: String,
        code: String
    ): ApiResult<LoginResponse> {
        return executeRequest {
            val requestEntity = CodeLoginRequest(ticket, code)
            service.loginByCode(requestEntity)
        }
    }

    suspend fun markMessageRead(messageId: Long): ApiResult<Any> {
        // The entity is built before the executeRequest block and carries only the message id.
        val requestEntity = ReadMessageEntity(messageId)
        return executeRequest {
            service.readMessage(requestEntity)
        }
    }
}
