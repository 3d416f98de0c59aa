/*
 * Route path strings, each shaped as /app/ followed by a screen class name, with one constant per
 * destination. Every value must stay unique, because two destinations sharing a path could not be
 * told apart. The shared /app/ prefix groups all of them together.
 */
package app.constants

object RoutePaths {

    const val mainActivity: String = "/app/MainActivity"

    const val welcomeLoginActivity: String = "/app/WelcomeLoginActivity"

    const val loginActivity: String = "/app/LoginActivity"

    const val forgotPasswordActivity: String = "/app/ForgotPasswordActivity"

    const val verificationCodeActivity: String = "/app/VerificationCodeActivity"

    const val createNewPasswordActivity: String = "/app/CreateNewPasswordActivity"

    const val bookDetailActivity: String = "/app/BookDetailActivity"

    /**
     * Several separate reading routes exist here: readActivity, pdfReadBookActivity,
     * fixedBookReadActivity and readBookActivity, each with a distinct path.
     */
    const val readActivity: String = "/app/ReadActivity"

    const val pdfReadBookActivity: String = "/app/PdfReadBookActivity"

    const val magazineActivity: String = "/app/MagazineActivity"

    const val fixedBookReadActivity: String = "/app/FixedBookReadActivity"

    const val homeTopActivity: String = "/app/HomeTopActivity"

    /**
     * Numbered variants such as HomeTop2 and HomeTop3 are separate paths, not aliases of
     * homeTopActivity.
     */
    const val homeTop2Activity: String = "/app/HomeTop2Activity"

    const val homeTop3Activity: String = "/app/HomeTop3Activity"

    const val homeNestActivity: String = "/app/HomeNestActivity"

    const val homeLatestActivity: String = "/app/HomeLatestActivity"

    const val homeMoreActivity: String = "/app/HomeMoreActivity"

    const val homeMore2Activity: String = "/app/HomeMore2Activity"

    const val homeMore3Activity: String = "/app/HomeMore3Activity"

    const val readBookActivity: String = "/app/ReadBookActivity"

    const val cacheManagementActivity: String = "/app/CacheManagementActivity"

    const val messageActivity: String = "/app/MessageActivity"

    const val messageDetailActivity: String = "/app/MessageDetailActivity"
}
