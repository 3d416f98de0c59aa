/*
 * Holds the login/register mode codes and the key that carries them.
 */
package app.account

object LoginRegisterKeys {
    const val MODE_NONE = 0
    const val MODE_LOGIN = 1
    const val MODE_REGISTER = 2

    const  val loginRegisterKey = "KEY_LOGIN_REGISTER"
}
