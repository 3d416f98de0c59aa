package app.net.auth

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.util.encodeBase64ToString

/**
 * Request that forwards every call to [wrapped] and adds authorization headers.
 */
class ForwardingRequest(val wrapped: Request) : Request by wrapped {

    /**
     * Same object as this, returned by request so the authenticate methods can hand back this wrapper.
     */
    val self: ForwardingRequest = this

    /**
     * Joins the values as "username:password", e.g. "user" and "pass" give "user:pass", before
     * Base64-encoding them. A colon inside username can't be told apart from the separator.
     */
    fun authenticateBasic(username: String, password: String): Request {
        // set's return value is dropped and the wrapper is returned instead.
        set("Authorization", "Basic ${"$username:$password".encodeBase64ToString()}")
        return request
    }

    /**
     * The token goes in unchanged after "Bearer ".
     */
    fun authenticateBearer(token: String): Request {
        set("Authorization", "Bearer $token")
        return request
    }

    /**
     * Every other override returns whatever wrapped returns. A chain that goes past one of them no
     * longer holds this wrapper, so call the authenticate methods first.
     */
    override val request: ForwardingRequest get() = self

    /**
     * Forwarded, so logs show the wrapped request, not the wrapper.
     */
    override fun toString(): String = wrapped.toString()
}
