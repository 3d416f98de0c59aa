/*
 * Keeps the signed-in user's token pair, the profile fields taken from the access token, and
 * cached user info in memory. saveTokens stores a pair, stamps the refresh time, and parses the
 * email and subscription type from the token payload. refreshIfStale uses that stamp to renew the
 * pair in the background. clearTokens drops only the tokens and leaves the email, subscription
 * type and user info as they were.
 */
package app.account

import app.books.util.JwtDecoder
import club.miviria.app.net.await
import club.miviria.app.net.entity.UserInfoEntity
import club.miviria.app.net.repo.HttpRepo
import com.galranix.network.BodyBuilder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object UserSession {
    val instance get() = this

    private var email: String = ""
    private var subscriptionType = "SUBSCRIPTION"
    private var accessToken: String? = null
    private var refreshToken: String? = null

    private var lastRefreshTime = 0L

    private val refreshing = AtomicBoolean(false)

    private var userInfo: UserInfoEntity? = null

    fun clearTokens() {
        accessToken = null
        refreshToken = null
    }

    /**
     * Synchronized so two concurrent saves cannot leave one pair's access token beside another
     * pair's refresh token.
     */
    @Synchronized
    fun saveTokens(accessToken: String, refreshToken: String) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        lastRefreshTime = System.currentTimeMillis()
        parseProfile(accessToken)
    }

    fun parseProfile(token: String) {
        val payloadJson = JwtDecoder.decodePayload(token)
        val json = JSONObject(payloadJson)
        // Claims missing from the payload leave the previous values, so subscriptionType stays at
        // its default until a token carries a version claim.
        if (json.has("email")) {
            email = json.getString("email").trim()
        }
        if (json.has("version")) {
            subscriptionType = json.getString("version").trim()
        }
    }

    fun isSubscriptionReference(): Boolean {
        return subscriptionType == "SUBSCRIPTION_REFERENCE"
    }

    /**
     * Missing tokens read as an empty string, and hasAccessToken treats an empty token the same as
     * a missing one.
     */
    fun getAccessToken(): String = accessToken ?: ""
    fun getRefreshToken(): String = refreshToken ?: ""
    fun hasAccessToken(): Boolean = !accessToken.isNullOrEmpty()

    fun getSubscriptionType(): String = subscriptionType

    fun getEmail(): String = email

    fun getUserInfo(): UserInfoEntity? = userInfo

    fun setUserInfo(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
    }

    fun refreshIfStale() {
        // 10 minutes
        val refreshInterval = 10 * 60 * 1000
        // lastRefreshTime starts at 0, so the first call always proceeds; after a save at time t,
        // any call before t plus 600000 ms returns at once.
        if (System.currentTimeMillis() - lastRefreshTime < refreshInterval) return

        // lastRefreshTime moves only on success, so a failed refresh retries on the next call, and
        // calls made while one is in flight return without launching another.
        if (!refreshing.compareAndSet(false, true)) return
        GlobalScope.launch {
            try {
                val body = BodyBuilder().put(
                    "refreshToken",
                    getRefreshToken()
                ).toBody()
                val response = HttpRepo.mainService().refreshToken(body).await()
                if (response != null && response.isSucc()) {
                    val loginResponse = response.data
                    if (loginResponse != null) {
                        saveTokens(loginResponse.accessToken, loginResponse.refreshToken)
                    }
                }
            } finally {
                refreshing.set(false)
            }
        }
    }
}
