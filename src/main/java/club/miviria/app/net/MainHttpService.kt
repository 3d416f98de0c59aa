/*
 * Declares the Retrofit contract for the app's backend, covering home feeds, book lists and
 * search, bookshelf, reading time, messages, accounts and book notes. Many endpoints appear twice:
 * a blocking-style variant returns a Retrofit Call wrapping NetResponse, which the caller must
 * enqueue or execute, and a suspend variant returns ApiResult directly to a coroutine. Each method
 * carries an x-auth-schema header, CLIENT for v1/client and v2/client routes and PUBLIC for
 * v1/public routes. Paths without a leading slash are resolved against the base URL's path, while
 * the few that start with "/" resolve from the host root.
 */
package club.miviria.app.net

import club.miviria.app.entity.CreateBookNoteEntity
import club.miviria.app.net.entity.AddShelfEntity
import club.miviria.app.net.entity.AppVersionEntity
import club.miviria.app.net.entity.ApplyTimeEntity
import club.miviria.app.net.entity.AuthorEntity
import club.miviria.app.net.entity.AuthorItemEntity
import club.miviria.app.net.entity.BookDetailEntity
import club.miviria.app.net.entity.BookFile
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.CateEntity
import club.miviria.app.net.entity.CategoryLabelEntity
import club.miviria.app.net.entity.CodeLoginRequest
import club.miviria.app.net.entity.EmailLoginRequest
import club.miviria.app.net.entity.GetAuthors
import club.miviria.app.net.entity.GetPublisher
import club.miviria.app.net.entity.GooglePreLoginRequest
import club.miviria.app.net.entity.HomeHotWord
import club.miviria.app.net.entity.HomeNewestEntity
import club.miviria.app.net.entity.HomePageEntity
import club.miviria.app.net.entity.HomeRecommendEntity
import club.miviria.app.net.entity.HomeSearchBooksEntity
import club.miviria.app.net.entity.HomeSearchWord
import club.miviria.app.net.entity.LabelEntity
import club.miviria.app.net.entity.LoginResponse
import club.miviria.app.net.entity.MessageAppEntity
import club.miviria.app.net.entity.MessageStatusEntity
import club.miviria.app.net.entity.NotificationEntity
import club.miviria.app.net.entity.NotificationsEntity
import club.miviria.app.net.entity.PublisherEntity
import club.miviria.app.net.entity.ReadMessageEntity
import club.miviria.app.net.entity.ReadTimeEntity
import club.miviria.app.net.entity.ReferenceResponseEntity
import club.miviria.app.net.entity.ResetPasswordRequest
import club.miviria.app.net.entity.SchoolEntity
import club.miviria.app.net.entity.SendEmailCodeRequest
import club.miviria.app.net.entity.SendEmailCodeResponse
import club.miviria.app.net.entity.UseTimeEntity
import club.miviria.app.net.entity.UserInfoEntity
import club.miviria.app.net.entity.request.CommentRequest
import club.miviria.app.net.entity.request.DelBookshelfRequest
import club.miviria.app.net.entity.request.ReadPosRequest

import com.galranix.network.NetResponse
import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import app.result.ApiResult

/**
 * Retrofit builds the implementation at runtime from these annotations. Kotlin overloads here
 * differ only in parameter types or in being suspend, so each pair maps to the same HTTP route but
 * may decode a different entity type.
 */
interface MainHttpService {
    //获取推荐
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/recommend?limit=10")
    fun getHomeRecommend(): Call<NetResponse<HomeRecommendEntity>>

    /**
     * Suspend twin of getHomeRecommend. It hits the same route with the same fixed limit=10 baked
     * into the path, so callers cannot change the page size.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/recommend?limit=10")
    suspend fun getHomeRecommend2(): ApiResult<HomeRecommendEntity>

    //参考书推荐
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/recommend/reference?limit=10")
    fun getHomeRecommendReference(): Call<NetResponse<HomeRecommendEntity>>

    /**
     * Unlike the Call variant above, limit is a real query parameter. A Kotlin caller that omits
     * it gets the default filled in before Retrofit sees the call, so getHomeRecommendReference2()
     * sends ?limit=10 and getHomeRecommendReference2(5) sends ?limit=5.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/recommend/reference")
    suspend fun getHomeRecommendReference2(@Query("limit") limit :Int =10): ApiResult<HomeRecommendEntity>

    //获取热门
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/hot")
    fun getHomeTop(@Query("pageIndex") pageIndex: Int = 1, @Query("pageSize") pageSize: Int = 10): Call<NetResponse<HomeRecommendEntity>>
    /**
     * Defaults are applied by the Kotlin call site. getHomeTop2() requests
     * ?pageIndex=1&pageSize=10, and getHomeTop2(3) requests page 3 with size 10.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/hot")
    suspend fun getHomeTop2(@Query("pageIndex") pageIndex: Int = 1, @Query("pageSize") pageSize: Int = 10): ApiResult<HomeRecommendEntity>

    //参考书热门
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/hot/reference")
    fun getReferenceHomeTop(@Query("pageIndex") pageIndex: Int = 1, @Query("pageSize") pageSize: Int = 10): Call<NetResponse<HomeRecommendEntity>>

    /**
     * Same paging defaults as getHomeTop2, but on the reference-book hot list. Both decode into
     * HomeRecommendEntity, so one list adapter can render either result.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/hot/reference")
    suspend fun getReferenceHomeTop2(@Query("pageIndex") pageIndex: Int = 1, @Query("pageSize") pageSize: Int = 10): ApiResult<HomeRecommendEntity>


    //发布书籍列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/books/list")
    fun getPublishBookListDetail(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("order") order: String,
        @Query("publisherId") publisherId: String,
    ): Call<NetResponse<HomeRecommendEntity>>

    //发布书籍参考列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/books/web")
    fun getPublishBookReferenceList(
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
        @Query("publisherId") publisherId: String,
        @Query("version") version: String,
    ): Call<NetResponse<HomeRecommendEntity>>

    //作者书籍列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/books/list")
    fun getAuthorBookListDetail(@Query("pageIndex") pageIndex: Int,
                              @Query("pageSize") pageSize: Int,
                              @Query("order") order: String,
                              @Query("authorId") publisherId: String,
    ): Call<NetResponse<HomeRecommendEntity>>

    //作者书籍参考列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/books/web")
    fun getAuthorBookReferenceList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                                   @Query("authorId") publisherId: String,
                                   @Query("version") version: String,
    ): Call<NetResponse<HomeRecommendEntity>>


    //添加书籍到美的角落
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/client/bookshelf")
    fun addBookshelf(@Body body: RequestBody): Call<NetResponse<BookItemEntity>>

    /**
     * Same POST route as addBookshelf, but it takes a typed AddShelfEntity. The configured
     * converter serializes it, so callers don't build a RequestBody by hand.
     */
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/client/bookshelf")
    suspend fun addBookshelf2(@Body body: AddShelfEntity): ApiResult<BookItemEntity>

    //从美的角落删除
    @Headers("x-auth-schema:CLIENT")
    @HTTP(method = "DELETE", path = "v1/client/bookshelf", hasBody = true)
    fun delBookshelf(@Body body: DelBookshelfRequest): Call<NetResponse<Any>>
    @Headers("x-auth-schema:CLIENT")
    @HTTP(method = "DELETE", path = "v1/client/bookshelf", hasBody = true)
    suspend fun delBookshelf2(@Body body: DelBookshelfRequest): ApiResult<Any>

    //获取作者列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/authors")
    suspend fun getAuthors(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): ApiResult<AuthorItemEntity>
    /**
     * Overload of the suspend getAuthors. Paging and any other filters go in through the map, and
     * the response decodes as GetAuthors rather than AuthorItemEntity. Every key and value must be
     * non-null, as Kotlin's Map<String, String> already enforces.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/authors")
    fun getAuthors(@QueryMap params: Map<String, String>): Call<NetResponse<GetAuthors>>

    //获取发布机构
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/publishers")
    suspend fun getPublishers(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): ApiResult<AuthorItemEntity>
    /**
     * Map-based counterpart of the suspend getPublishers. It decodes into GetPublisher, while the
     * suspend version decodes into AuthorItemEntity.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/publishers")
    fun getPublishers(@QueryMap params: Map<String, String>): Call<NetResponse<GetPublisher>>

    //获取webReference书籍列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/books/web")
    suspend fun getSearchBooks(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                               @Query("version") version: String,
                               @Query("categoryId",encoded = true) categoryId: String? = null,
                               @Query("categoryLabelId",encoded = true) categoryLabelId: String? = null,
                               @Query("educationLabelId",encoded = true) educationLabelId: String? = null,
                               @Query("authorId",encoded = true) authorId: String? = null,
                               @Query("publisherId",encoded = true) publisherId: String? = null,
                               @Query("language",encoded = true) language: String? = null,
    ): ApiResult<HomeRecommendEntity>

    //书籍搜索结果列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/books/search")
    fun getHomeSearchBooks(@QueryMap params: Map<String, String>): Call<NetResponse<HomeSearchBooksEntity>>


    /**
     * Each map entry becomes one query parameter. A HashMap is required here, while most other
     * map-based methods accept any Map.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/book-lists")
    fun getHomeMorePage(@QueryMap params: HashMap<String, String>): Call<NetResponse<HomePageEntity>>

    /**
     * Map-driven variant of the newest list. The caller controls every query parameter, including
     * whether limit is sent at all.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/newest")
    fun getHomeNewest(@QueryMap params: HashMap<String, String>): Call<NetResponse<HomeNewestEntity>>

    /**
     * The Kotlin parameter size is sent under the query name limit. For example, getHomeNewest2(1,
     * 20, 10) produces ?pageIndex=1&pageSize=20&limit=10.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/newest")
    suspend fun getHomeNewest2(@Query("pageIndex") pageIndex: Int,
                               @Query("pageSize") pageSize: Int,
                               @Query("limit") size: Int): ApiResult<HomeNewestEntity>

    /**
     * Kotlin overload with no arguments. It always sends limit=10 from the path and no paging
     * parameters.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/homepage/newest?limit=10")
    fun getHomeNewest(): Call<NetResponse<HomeNewestEntity>>
    //获取书架书籍列表
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/bookshelf/books")
    fun getBookshelf(@QueryMap params: Map<String, String>): Call<NetResponse<HomeRecommendEntity>>

    //书籍搜索
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/books/search")
    fun getHomeSearch(@QueryMap params: Map<String, String>): Call<NetResponse<HomeRecommendEntity>>

    //历史搜索
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/search-word?top=10")
    fun getSearchWord(): Call<NetResponse<List<HomeSearchWord>>>

    //热门搜索
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/hot-word")
    fun getHotWord(): Call<NetResponse<HomeHotWord>>

    //标签搜索
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/lables/all")
    fun getLabels(@QueryMap params: Map<String, String>): Call<NetResponse<List<LabelEntity>>>
    /**
     * Suspend overload of getLabels. It takes only the type filter and decodes into
     * CategoryLabelEntity, while the map variant decodes into LabelEntity for the same route.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/lables/all")
    suspend fun getLabels(@Query("type") type:String): ApiResult<List<CategoryLabelEntity>>

    //分类搜索
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/categories/all")
    fun getHomeCate(): Call<NetResponse<List<CateEntity>>>
    //分类搜索
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/categories/all")
    suspend fun getHomeCategory(): ApiResult<List<CategoryLabelEntity>>

    //作者
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/authors/{id}")
    fun getAuthorDetail(@Path("id") id: String): Call<NetResponse<AuthorEntity>>

    //发布机构
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/publishers/{id}")
    fun getPublisherDetail(@Path("id") id: String): Call<NetResponse<PublisherEntity>>

    /**
     * The only book endpoint under v2. The book id fills the {id} path segment, and the parameter
     * id2 is sent as the version query, so both values must describe the same book.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v2/client/books/{id}")
    fun getBookDetail(@Path("id") id: String,
                      @Query("version") id2: String,): Call<NetResponse<BookDetailEntity>>

    //获取阅读时长
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/reading-time")
    fun getReadInfo(): Call<NetResponse<ReadTimeEntity>>

    //结束阅读某书
    @Headers("x-auth-schema:CLIENT")
    @PATCH("v1/client/reading-time/end")
    fun readTimeEnd(@Body body: RequestBody): Call<NetResponse<UseTimeEntity>>

    //开始阅读某书
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/client/reading-time/start")
    fun readTimeStart(@Body body: RequestBody): Call<NetResponse<UseTimeEntity>>

    /**
     * Third reading-time mutation next to readTimeStart and readTimeEnd. It PATCHes the base
     * reading-time route, and all three decode into UseTimeEntity.
     */
    @Headers("x-auth-schema:CLIENT")
    @PATCH("v1/client/reading-time")
    fun useReadTime(@Body body: RequestBody): Call<NetResponse<UseTimeEntity>>

    /**
     * The leading slash makes Retrofit resolve this against the host root, so any path prefix in
     * the base URL is not applied to this route.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("/v1/client/message/count")
    fun getMessageCount(): Call<NetResponse<Int>>

    /**
     * Map-based message list. Paging and read-state filters are whatever keys the caller puts in
     * the map.
     */
    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/message")
    fun getMessageList(@QueryMap params: Map<String, String>): Call<NetResponse<NotificationsEntity>>

    @Headers("x-auth-schema:CLIENT")
    @GET("v1/client/message")
    suspend fun getMessageList(@Query("pageIndex") pageIndex: Int,
                               @Query("pageSize") pageSize: Int,
                               @Query("hasRead") hasRead: Boolean? = null): ApiResult<NotificationsEntity>

    /**
     * Opens a reference-book read record. It shares ReferenceResponseEntity with readRecordReading
     * and readRecordEnd, and all three send raw RequestBody payloads.
     */
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/client/reference-book/read-record/start")
    fun readRecordStart(@Body body: RequestBody): Call<NetResponse<ReferenceResponseEntity>>

    /**
     * Mid-session call of the reference-book read record. It POSTs to the reading route with the
     * caller-built raw body.
     */
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/client/reference-book/read-record/reading")
    fun readRecordReading(@Body body: RequestBody): Call<NetResponse<ReferenceResponseEntity>>

    /**
     * Root-relative path like getMessageCount. The type argument NetResponse<Any>? lets the
     * decoded body itself be null, so callers must null-check the response body.
     */
    @Headers("x-auth-schema:CLIENT")
    @PATCH("/v1/client/message/read")
    fun readMessage(@Body body: RequestBody): Call<NetResponse<Any>?>

    /**
     * Suspend twin of readMessage on the same root-relative route. It takes a typed
     * ReadMessageEntity instead of a raw body.
     */
    @Headers("x-auth-schema:CLIENT")
    @PATCH("/v1/client/message/read")
    suspend fun readMessage(@Body body: ReadMessageEntity): ApiResult<Any>

    /**
     * Closes the reference-book read record started by readRecordStart. It goes to the end route
     * with a raw body.
     */
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/client/reference-book/read-record/end")
    fun readRecordEnd(@Body body: RequestBody): Call<NetResponse<ReferenceResponseEntity>>

    /**
     * Although it posts to book-detail, it returns ReferenceResponseEntity rather than
     * BookDetailEntity. Callers should read it with the reference-record types.
     */
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/client/book-detail")
    fun postBookDetail(@Body body: RequestBody): Call<NetResponse<ReferenceResponseEntity>>

    /**
     * PATCHes the signed-in user's record with whatever fields the raw body contains. The response
     * payload is untyped.
     */
    @Headers("x-auth-schema:CLIENT")
    @PATCH("v1/client/users")
    fun updateHeader(@Body body: RequestBody): Call<NetResponse<Any>>


    /**
     * Marked PUBLIC and under v1/public, so it belongs to the group of routes used before a user
     * is signed in.
     */
    @Headers("x-auth-schema:PUBLIC")
    @GET("v1/public/schools")
    fun searchSchoolList(): Call<NetResponse<List<SchoolEntity>>>

    /**
     * Despite its name, this posts to the email pre-login route, the same one emailLogin uses.
     * Only the body type and the return wrapper differ.
     */
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/email/pre-login")
    fun loginPassword(@Body body: RequestBody): Call<NetResponse<LoginResponse>?>
    //登录
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/email/login")
    fun login(@Body body: RequestBody): Call<NetResponse<LoginResponse>?>
    /**
     * Typed suspend form of the email pre-login. The EmailLoginRequest is serialized by the
     * converter.
     */
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/email/pre-login")
    suspend fun emailLogin(@Body body: EmailLoginRequest): ApiResult<LoginResponse>

    //发验证码
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/send-verifications")
    fun verCode(@Body body: RequestBody): Call<NetResponse<LoginResponse>?>
    //发验证码
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/send-verifications")
    fun sendVerCode(@Body body: RequestBody): Call<NetResponse<LoginResponse>?>
    /**
     * Third mapping of send-verifications, next to verCode and sendVerCode. This one takes a typed
     * request and decodes into SendEmailCodeResponse instead of LoginResponse.
     */
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/send-verifications")
    suspend fun sendVerificationCode(@Body body: SendEmailCodeRequest): ApiResult<SendEmailCodeResponse>

    //刷新token
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/token/refresh")
    fun refreshToken(@Body body: RequestBody): Call<NetResponse<LoginResponse>?>

    /**
     * Root-relative path, so the base URL's path prefix is skipped. A null bookId is dropped from
     * the query string entirely rather than sent empty.
     */
    @GET("/v1/file/downloadBook")
    @Headers("x-auth-schema:CLIENT")
    fun getDownloadBookInfo(@Query("bookId")bookId:String?): Call<NetResponse<BookFile>>
    //用户信息
    @GET("v1/client/users/detail")
    @Headers("x-auth-schema:CLIENT")
    fun getUserInfo(): Call<NetResponse<UserInfoEntity>>

    //设置新密码
    @POST("v1/public/accounts/users/reset-password")
    @Headers("x-auth-schema:PUBLIC")
    fun resetPassword(@Body body: RequestBody): Call<NetResponse<LoginResponse>>

    //设置新密码
    @POST("v1/public/accounts/users/reset-password")
    @Headers("x-auth-schema:PUBLIC")
    suspend fun resetPasswordByTicket(@Body body: ResetPasswordRequest): ApiResult<SendEmailCodeResponse>

    //发验证码
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/tickets")
    fun resetPasswordTicket(@Body body: CommentRequest): Call<NetResponse<LoginResponse>?>

    //发验证码
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/tickets")
    suspend fun resetPasswordToGetTicket(@Body body: CommentRequest): ApiResult<LoginResponse>

    //设置新密码
    @POST("v1/client/users/reset-password")
    @Headers("x-auth-schema:CLIENT")
    fun resetPassword2(@Body body: RequestBody): Call<NetResponse<LoginResponse>>

    //email登录
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/email/login")
    suspend fun loginByCode(@Body body: CodeLoginRequest): ApiResult<LoginResponse>

    //google pre登录
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/google/pre-login")
    fun googlePreLogin(@Body body: GooglePreLoginRequest): Call<NetResponse<LoginResponse>?>

    //google pre登录
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/google/pre-login")
    suspend fun googlePreLogin2(@Body body: GooglePreLoginRequest): ApiResult<LoginResponse>

    //google登录
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/google/login")
    fun googleLogin(@Body body: CodeLoginRequest): Call<NetResponse<LoginResponse>?>

    //google登录
    @Headers("x-auth-schema:PUBLIC")
    @POST("v1/public/accounts/users/google/login")
    suspend fun googleLogin2(@Body body: CodeLoginRequest): ApiResult<LoginResponse>


    /**
     * PATCHes a player id binding for the signed-in client. The body is a caller-built
     * RequestBody, and the response is untyped.
     */
    @Headers("x-auth-schema:CLIENT")
    @PATCH("v1/client/bind-player-id")
    fun bindPlayerId(@Body body: RequestBody): Call<NetResponse<Any>>

    /**
     * Raw-body form of the application request. It shares its route and NotificationEntity result
     * with the suspend overload below.
     */
    @POST("v1/client/applications")
    @Headers("x-auth-schema:CLIENT")
    fun applyTime(@Body body: RequestBody): Call<NetResponse<NotificationEntity>>

    /**
     * Suspend overload that takes a typed ApplyTimeEntity. Overload resolution picks it by the
     * body's parameter type.
     */
    @POST("v1/client/applications")
    @Headers("x-auth-schema:CLIENT")
    suspend fun applyTime(@Body body: ApplyTimeEntity): ApiResult<NotificationEntity>

    /**
     * The Long messageId is converted with toString into the path segment. The Call overload of
     * getMessageEntity hits the same route with a String id but decodes into NotificationEntity
     * instead of MessageStatusEntity.
     */
    @GET("v1/client/applications/{messageId}")
    @Headers("x-auth-schema:CLIENT")
    suspend fun getMessageEntity(@Path("messageId")messageId:Long): ApiResult<MessageStatusEntity>

    /**
     * The version string fills the path segment, so it must not contain "/". Retrofit
     * percent-encodes path values by default, which turns any slash into %2F.
     */
    @GET("v1/public/system/app-versions/{version}")
    @Headers("x-auth-schema:PUBLIC")
    fun getAppVersion(@Path("version")versionCode:String): Call<NetResponse<AppVersionEntity>>

    /**
     * Suspend form of getMessageDetail. Both fetch one message by its id in the path.
     */
    @GET("v1/client/message/{messageId}")
    @Headers("x-auth-schema:CLIENT")
    suspend fun getMessageDetailById(@Path("messageId")id:String): ApiResult<MessageAppEntity>

    /**
     * Call form of the single-message fetch. It decodes into MessageAppEntity, the same as
     * getMessageDetailById.
     */
    @GET("v1/client/message/{messageId}")
    @Headers("x-auth-schema:CLIENT")
    fun getMessageDetail(@Path("messageId")id:String): Call<NetResponse<MessageAppEntity>>

    /**
     * Returns the home page as a list of sections. The Call form must be enqueued or executed by
     * the caller.
     */
    @GET("v1/client/homepage")
    @Headers("x-auth-schema:CLIENT")
    fun getHomePage(): Call<NetResponse<List<HomePageEntity>>>
    /**
     * Suspend twin of getHomePage on the same route. The result is wrapped in ApiResult instead of
     * NetResponse.
     */
    @GET("v1/client/homepage")
    @Headers("x-auth-schema:CLIENT")
    suspend fun getHomePage2(): ApiResult<List<HomePageEntity>>


    /**
     * Posts the reader's position as a typed ReadPosRequest. No data is expected back.
     */
    @POST("v1/client/reading-pos")
    @Headers("x-auth-schema:CLIENT")
    fun readPos(@Body body: ReadPosRequest): Call<NetResponse<Any>>

    /**
     * String-id overload of getMessageEntity on the applications route. See the Long overload for
     * the differing result type.
     */
    @GET("v1/client/applications/{messageId}")
    @Headers("x-auth-schema:CLIENT")
    fun getMessageEntity(@Path("messageId")messageId:String): Call<NetResponse<NotificationEntity>>

    /**
     * The response is declared as a list of CommentRequest. Callers read the key material from
     * those entries' fields.
     */
    @GET("v1/client/books/aes-key")
    @Headers("x-auth-schema:CLIENT")
    fun getPDFKey(): Call<NetResponse<List<CommentRequest>>>

    /**
     * Creates a note from a CreateBookNoteEntity. The response is untyped, so any id the server
     * assigns to the new note is not exposed through this signature.
     */
    @POST("v1/client/book-notes")
    @Headers("x-auth-schema:CLIENT")
    fun createBookNote(@Body body: CreateBookNoteEntity): Call<NetResponse<Any>>

    /**
     * The id in the path picks the note to change, and the NoteItemDataModel body carries the new
     * content. Both should describe the same note.
     */
    @PATCH("v1/client/book-notes/{id}")
    @Headers("x-auth-schema:CLIENT")
    fun updateBookNote(@Path("id")id:Long,@Body body: NoteItemDataModel): Call<NetResponse<Any>>

    /**
     * Lists the notes for one book. Note that bookId is a Long here, while getDownloadBookInfo
     * takes it as a nullable String.
     */
    @GET("v1/client/book-notes")
    @Headers("x-auth-schema:CLIENT")
    fun getBookNote(@Query("bookId")id:Long): Call<NetResponse<List<NoteItemDataModel>>>

    @DELETE("v1/client/book-notes/{id}")
    @Headers("x-auth-schema:CLIENT")
    fun deleteBookNote(@Path("id")id:Long): Call<NetResponse<Any>>
}
