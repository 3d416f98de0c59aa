/*
 * Holds the shared current credentials, null until something assigns them.
 */
package app.webdav

object AuthHolder {
    var current: Credentials? = null
    class Credentials(val user: String, val pass: String)
}
