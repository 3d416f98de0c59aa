/*
 * Holds a single string constant naming the change-password action.
 */
package app.account

object ChangePasswordKeys {
    const val changePswAction = "change_psw"
}
