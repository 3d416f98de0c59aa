/*
 * Sealed set of login screen states, so a `when` over LoginState can cover every case; each data
 * subclass overrides toString to print a shorter label than its class name.
 */
package club.miviria.app.business.login2.login

sealed class LoginState {

    object LoadingState : LoginState()


    data class ShowLoadingState(val show: Boolean) : LoginState(){
        override fun toString(): String {
            return "ShowLoading(isShow=$show)"
        }
    }

    data class LoginByCodeState(val ticket: String) : LoginState() {
        override fun toString(): String {
            return  "LoginByVerificationCode(ticket=$ticket)"
        }
    }

    /**
     * message is nullable, so anything reading a failure must cope with a code and no text.
     */
    data class LoginFailState(
        val code: Int,
        val message: String?
    ): LoginState(){
        override fun toString(): String {
            return "LoginFail(code=$code, message=$message)"
        }
    }

}
