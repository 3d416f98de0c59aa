/*
 * Drives the Mine tab of the main screen under Robolectric and checks each action both on screen
 * and in what `server` records afterwards. mineTab optionally signs in from a bare first activity,
 * then builds MainStandIn and waits for the status layout to show content, so every test starts
 * from a loaded profile. The small extension helpers find views, dialogs in the Mine fragment's
 * child fragment manager, and the latest toast. Tests tap and type, then use waitUntil to poll
 * until asynchronous requests reach the server or the LiveData. The two accounts differ in school
 * setup: one school mails codes before a password change and the other does not.
 */
package club.miviria.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.account.UserSession
import app.remote.RemoteApi
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.login.dialog.SetNewPasswordSuccessDialog
import club.miviria.app.business.login2.welcome.WelcomeLoginActivity
import club.miviria.app.business.cache.CacheManagementActivity
import club.miviria.app.business.mine.ChangeLanguageDialog
import club.miviria.app.business.mine.ContactsUsDialog
import club.miviria.app.business.mine.MineFragment
import club.miviria.app.business.mine.MineViewModel
import club.miviria.app.business.mine.SetNewPasswordDialog
import club.miviria.app.business.web.CommentWebActivity
import club.miviria.app.view.StatusViewLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Mine tab's profile, avatar, password change, language, info pages and log-out, against the backend stand-in. */
class MineTabTest : AppTestBase() {
    /**
     * Account whose school mails a code before a password change; it also receives the avatar
     * upload and the language switches.
     */
    private val alice = "alice.chan@students.harbourview.example"
    /**
     * Account whose school sends no codes, so its password dialog asks for the current password
     * instead.
     */
    private val carol = "carol.lee@students.hillside.example"

    /** Stands in for the main screen: a BaseActivity as MainActivity is, asking for the user at start and showing the Mine tab. */
    class MainStandIn : BaseActivity() {
        /**
         * The real main layout supplies R.id.container and every view the Mine tab and the tests
         * look up.
         */
        override fun getLayoutId() = R.layout.activity_main
        override fun initData() {
            // Requests the profile through the activity-scoped MineViewModel, the same instance a
            // test later gets with ViewModelProvider(main).
            ViewModelProvider(this)[MineViewModel::class.java].fetchUserInfo()
            // commitNow adds the fragment synchronously under the tag "mine", which the dialog
            // helper looks up; with an asynchronous commit, findFragmentByTag could still return
            // null right after setup.
            supportFragmentManager.beginTransaction().add(R.id.container, MineFragment(), "mine").commitNow()
        }
    }

    /** Signed in as [email] (from a first screen), the Mine tab of the main screen, loaded. */
    private fun mineTab(email: String? = null): MainStandIn {
        // Without an email no sign-in happens, and whatever session already exists is used.
        if (email != null) {
            // A bare Activity is set up first as the first screen the sign-in starts from.
            Robolectric.buildActivity(Activity::class.java).setup()
            // The password is read from `server`, so the test never hard-codes one.
            signIn(email, server.passwordOf(email))
        }
        val main = Robolectric.buildActivity(MainStandIn::class.java).setup().get()
        // setup() returns before the profile request completes; waiting for STATUS_CONTENT means
        // the name, figures and version switch are filled before any assertion.
        waitUntil { main.findViewById<StatusViewLayout>(R.id.svl_mine).currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
        return main
    }

    /**
     * performClick runs the click listener synchronously; its Boolean result, false when no
     * listener is set, is ignored.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Dialogs opened by the tab are attached to MineFragment's child fragment manager, not the
     * activity's. This returns null while no dialog of type T is attached, so waitUntil can poll
     * for a dialog to appear or to go.
     */
    private inline fun <reified T : DialogFragment> MainStandIn.dialog(): T? =
        supportFragmentManager.findFragmentByTag("mine")!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * setText fires the field's text watchers, so validation such as the confirm button's enabled
     * state reacts just as it would to typing.
     */
    private fun DialogFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    private fun DialogFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * Fails with an exception when no toast has been shown or the latest one has no view.
     */
    private fun lastToast(): String =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun bothVersionsGetTheSwitchAndSharedTimeShowsNoPersonalQuota() {
        val main = mineTab(carol)
        assertEquals("Carol Lee", main.text(R.id.tv_name))
        // The switch between the two versions is shown for this account.
        assertTrue(main.findViewById<View>(R.id.rg_sjrc).isShown)
        // subscription first; shared school time: no books-read figure, no total
        assertEquals("N/A", main.text(R.id.tv_read))
        assertFalse(main.findViewById<View>(R.id.tv_all_time).isShown)
        // Tapping the plus option swaps the panels: ll_sjrc_plus becomes visible and
        // cl_sjrc_normal is hidden.
        main.tap(R.id.rb_sjrc_plus)
        assertTrue(main.findViewById<View>(R.id.ll_sjrc_plus).isShown)
        assertFalse(main.findViewById<View>(R.id.cl_sjrc_normal).isShown)
        // no reference book read yet
        assertEquals("0", main.text(R.id.tv_reference_book_count))
    }

    @Test
    fun aNewAvatarIsPickedCroppedUploadedAndSavedToTheProfile() {
        val main = mineTab(alice)
        // Only the started picker's class is checked; the picker screen itself is never run.
        main.tap(R.id.bt_header)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // the picker answers its listener with the photo chosen
        val photo = File(app.filesDir, "photo.png")
        // An 800×600 PNG gives the crop a non-square source, so the 512×512 check below shows that
        // the crop reshapes it.
        photo.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the selector's stored result listener directly with one LocalMedia whose realPath
        // is the PNG, as though the user had picked it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        // uCrop's screen crops it, square, and answers the Mine tab
        val forCrop = shadowOf(main).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, forCrop.intent.component!!.className)
        // The crop result is read straight after setup, so the crop must finish while the activity
        // is being set up.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, forCrop.intent).setup().get()
        val cropped = File(UCrop.getOutput(shadowOf(crop).resultIntent)!!.path!!)
        BitmapFactory.decodeFile(cropped.path).let { assertEquals(listOf(512, 512), listOf(it.width, it.height)) }
        // Delivers the crop's result code and intent back to the main activity as its activity
        // result; the upload starts from there.
        shadowOf(main).receiveResult(forCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // A profile image under /uploads/ on the server means both the upload and the profile
        // update have completed.
        waitUntil { server.profileImageOf(alice)?.contains("/uploads/") == true }
        val url = server.profileImageOf(alice)
        // The stored bytes must equal the cropped file, so the crop is uploaded unchanged.
        assertArrayEquals(cropped.readBytes(), server.uploaded(url))
        // the profile, fetched again, carries it
        val viewModel = ViewModelProvider(main)[MineViewModel::class.java]
        // A fresh fetch confirms that the server's profile, and not just local state, now carries
        // the new URL.
        viewModel.fetchUserInfo()
        waitUntil { viewModel.userInfoLiveData.value?.profileImage == url }
    }

    /** Opens the password dialog of the Mine tab; the school decides whether a mailed code comes first. */
    private fun MainStandIn.passwordDialog(): SetNewPasswordDialog {
        // The dialog is committed asynchronously, so it is polled for until its view exists;
        // requireView would throw before then.
        tap(R.id.ll_password)
        waitUntil { dialog<SetNewPasswordDialog>()?.view != null }
        return dialog()!!
    }

    @Test
    fun thePasswordChangesWithTheCurrentOneAndTheNewOneSignsIn() {
        // The old password is captured before the change so the last step can prove it no longer
        // signs in.
        val old = server.passwordOf(carol)
        val main = mineTab(carol)
        val dialog = main.passwordDialog()
        // Hillside sends no codes: straight to the passwords, the current one asked for
        assertTrue(dialog.requireView().findViewById<View>(R.id.et_old_password).isShown)
        dialog.type(R.id.et_old_password, old)
        val confirm = dialog.requireView().findViewById<View>(R.id.bt_confirm_reset)
        // the new password needs a letter, and the two entries must match
        dialog.type(R.id.et_new_password, "20252025")
        dialog.type(R.id.et_re_input, "20252025")
        assertFalse(confirm.isEnabled)
        dialog.type(R.id.et_new_password, "Shelves2025")
        dialog.type(R.id.et_re_input, "Shelves2026")
        assertFalse(confirm.isEnabled)
        dialog.type(R.id.et_re_input, "Shelves2025")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitUntil { server.passwordOf(carol) == "Shelves2025" }
        waitUntil { main.dialog<SetNewPasswordSuccessDialog>()?.view != null }
        // Clearing the tokens forces the sign-in below to authenticate afresh with the new
        // password.
        UserSession.clearTokens()
        signIn(carol, "Shelves2025")
        // The old password must now be refused by the server itself.
        assertFalse(runBlocking { RemoteApi().loginByEmail(carol, old) }.isSuccess)
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedWithTheServersMessage() {
        val password = server.passwordOf(carol)
        val dialog = mineTab(carol).passwordDialog()
        dialog.type(R.id.et_old_password, "NotMine123")
        dialog.type(R.id.et_new_password, "Shelves2025")
        dialog.type(R.id.et_re_input, "Shelves2025")
        // The count is taken before the tap so the wait ends only on a new toast, not on one shown
        // earlier.
        val toasts = ShadowToast.shownToastCount()
        dialog.tap(R.id.bt_confirm_reset)
        waitUntil { ShadowToast.shownToastCount() > toasts }
        assertEquals("The current password is incorrect", lastToast())
        // The dialog stays attached after the refusal so the user can retry, and the stored
        // password is unchanged.
        assertTrue(dialog.isAdded)
        assertEquals(password, server.passwordOf(carol))
    }

    @Test
    fun whereTheSchoolMailsCodesThePasswordChangesWithTheCode() {
        val dialog = mineTab(alice).passwordDialog()
        // With mailed codes, no current-password field is shown.
        assertFalse(dialog.requireView().findViewById<View>(R.id.et_old_password).isShown)
        // the user's own address, locked
        assertFalse(dialog.requireView().findViewById<View>(R.id.et_email).isEnabled)
        // bt_resend asks the server to mail a code; lastCodeFor stays null until one has been
        // sent.
        dialog.tap(R.id.bt_resend)
        waitUntil { server.lastCodeFor(alice) != null }
        dialog.type(R.id.et_code, server.lastCodeFor(alice))
        dialog.tap(R.id.bt_next)
        // A correct code reveals the password section inside the same dialog.
        waitUntil { dialog.requireView().findViewById<View>(R.id.ll_password).isShown }
        dialog.type(R.id.et_new_password, "Sparrow2025")
        dialog.type(R.id.et_re_input, "Sparrow2025")
        dialog.tap(R.id.bt_confirm_reset)
        waitUntil { server.passwordOf(alice) == "Sparrow2025" }
    }

    @Test
    fun eachLanguageChoiceShowsOnMainsTabsAndOnTheScreensOpenedAfter() {
        // The variable is typed AppCompatActivity because the first pass uses MainStandIn and
        // every later pass a MainActivity.
        var main: AppCompatActivity = mineTab(alice)
        // row, language name, Main's "Home" tab, the Mine tab's "Language", the cache screen's "Select"
        for ((row, name, home, label, select) in listOf(
            listOf(R.id.tv_zh, "繁體中文", "首頁", "語言", "選擇"), listOf(R.id.tv_en, "English", "Home", "Language", "Select"),
            listOf(R.id.tv_ch, "简体中文", "首页", "语言", "选择"), listOf(R.id.tv_zh, "繁體中文", "首頁", "語言", "選擇"),
        )) {
            // The fragment is looked up by type, which works in both MainStandIn and MainActivity.
            val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
            mine.requireView().findViewById<View>(R.id.ll_language).performClick()
            waitUntil { mine.childFragmentManager.fragments.filterIsInstance<ChangeLanguageDialog>().firstOrNull()?.view != null }
            // The destructured list is untyped, so the row id needs a cast.
            mine.childFragmentManager.fragments.filterIsInstance<ChangeLanguageDialog>().single().tap(row as Int)
            // the main screen starts anew, alone, on the Mine tab
            val started = shadowOf(app).nextStartedActivity
            // The whole flag set is compared, so no flag other than NEW_TASK and CLEAR_TASK may be
            // set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
            // Built from the started intent, so its extras decide which tab opens.
            main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
            // findViewById is typed nullable so the poll keeps waiting, instead of throwing, until
            // the Mine tab's views exist.
            waitUntil { main.findViewById<StatusViewLayout?>(R.id.svl_mine)?.currentLoadStatus == StatusViewLayout.STATUS_CONTENT }
            assertEquals(name, main.text(R.id.tv_language))
            assertEquals(home, main.findViewById<BottomNavigationView>(R.id.view_bottom_tab).menu.findItem(R.id.page_home).title)
            // On failure, the message lists every text found in the settings block.
            assertTrue("$name: ${texts(main.findViewById(R.id.ll_setting))}", texts(main.findViewById(R.id.ll_setting)).contains(label))
            // A fresh cache screen is built after the switch, showing that screens opened later
            // use the new language.
            assertEquals(select, Robolectric.buildActivity(CacheManagementActivity::class.java).setup().get().text(R.id.tv_select))
        }
        // the server answers the next request in the language chosen last
        assertEquals("電郵或密碼不正確", runBlocking { RemoteApi().loginByEmail(alice, "wrong") }.message)
    }

    @Test
    fun contactUsAndTheInfoPages() {
        val main = mineTab(alice)
        main.tap(R.id.bt_contacts)
        waitUntil { main.dialog<ContactsUsDialog>()?.view != null }
        val contacts = main.dialog<ContactsUsDialog>()!!
        assertTrue(texts(contacts.requireView()).contains(app.getString(R.string.contact_us_text)))
        // bt_login_next closes the dialog; the wait ends once it is detached.
        contacts.tap(R.id.bt_login_next)
        waitUntil { main.dialog<ContactsUsDialog>() == null }

        // Each info button must start CommentWebActivity with its own title and page path.
        for ((button, page, title) in listOf(Triple(R.id.bt_rules, "privacy", "Privacy Policy"), Triple(R.id.bt_teams, "usage", "Terms of Use"))) {
            main.tap(button)
            val intent = shadowOf(app).nextStartedActivity
            val web = Robolectric.buildActivity(CommentWebActivity::class.java, intent).setup().get()
            assertEquals(title, web.text(R.id.title))
            // Checks the URL the WebView was last asked to load; the page is not rendered.
            assertEquals("https://library.example/en-US/app/$page", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        }
    }

    @Test
    fun logOutReturnsToWelcomeAndANewSignInIsNeeded() {
        val main = mineTab(alice)
        main.tap(R.id.bt_logout)
        // The tap clears the access token synchronously, before any new screen starts.
        assertFalse(UserSession.hasAccessToken())
        // Back cannot return to the main screen: it is closing
        assertTrue(main.isFinishing)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeLoginActivity::class.java.name, intent.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeLoginActivity::class.java, intent).setup().get()
        // no way past Welcome without signing in again
        assertFalse(welcome.isFinishing)
        assertTrue(welcome.findViewById<View>(R.id.fl_login_email).isShown)
    }
}
