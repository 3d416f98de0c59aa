/*
 * Request carrying a provider id; type defaults to "android" unless overridden.
 */
package club.miviria.app.net.entity

data class GooglePreLoginRequest(val providerId: String, val type: String = "android")
