package app.net.auth

import com.github.kittinunf.fuel.core.Request

/**
 * Add Basic Authentication to this request
 * @param username The username to authenticate with
 * @param password The password to authenticate with
 * @return the request to chain
 */
@Deprecated(
    message = "Use authentication() extension",
    replaceWith = ReplaceWith("authentication().basic(username, password)")
)
/**
 * Returns the wrapper, typed as Request.
 */
fun Request.basicAuth(username: String, password: String): Request =
    authentication().authenticateBasic(username, password)

/**
 * Each call builds a new wrapper around this request; nothing is cached between calls.
 */
fun Request.authentication(): ForwardingRequest = ForwardingRequest(this)
