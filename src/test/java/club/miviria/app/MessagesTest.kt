/*
 * Covers the message screens and reading-time applications against a test server shared by the
 * whole class, signed in as several seeded accounts. Tests read message lists and counters and
 * open details from entities fetched through RemoteApi. They submit applications from the detail
 * form or the older apply screen and check the amounts the server stored, in seconds. Approvals
 * and rejections are made on the server, then read back through the detail screen and the older
 * message centre's dialogs. The push test feeds a notification straight into OneSignal. It then
 * checks the posted notification and the player id and language passed on.
 */
package club.miviria.app

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.account.LanguageManager
import app.books.util.MmkvStore
import app.remote.RemoteApi
import app.ui.NotificationSnackbar
import app.ui.dialog.ApplyTimeDialog
import club.miviria.app.base.BaseDialogFragment
import club.miviria.app.business.message.detail.MessageDetailActivity
import club.miviria.app.business.message.list.MessageActivity
import club.miviria.app.business.message.list.widget.MessageAdapter
import club.miviria.app.business.message.list.widget.MessageRecyclerView
import club.miviria.app.business.mine.MineViewModel
import club.miviria.app.business.notification.ApplyReadTimeActivity
import club.miviria.app.business.notification.MessageCenterActivity
import club.miviria.app.business.notification.dialog.ApplicationSuccessDialog
import club.miviria.app.business.notification.dialog.ApplyTimeFailDialog
import club.miviria.app.business.notification.dialog.ApplyTimeSuccessDialog
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

class MessagesTest : AppTestBase() {
    private val alice = "alice.chan@students.harbourview.example"
    private val emma = "emma.lau@students.harbourview.example"
    private val grace = "grace.ng@students.hillside.example"
    /**
     * The approver's address is the one the approval message links as a mail address.
     */
    private val approver = "library@harbourview.example"

    /** A new invitation to apply for more reading time. */
    private fun invitation(email: String) = server.sendMessage(email, "APPLICATION", "Apply for more reading hours", "Choose how many hours you need.")

    /** emma's reading time: bought and used, in seconds. */
    private fun emmasTime(quota: Long, used: Long) {
        // Quota and used are both in seconds, so the hours left are (quota - used) / 3600. For
        // example, 36000 and 28800 leave 2 hours.
        server.setQuotaSeconds(emma, quota)
        server.setUsedSeconds(emma, used)
    }

    /** emma's application for [hours] from a new invitation, through the app's call: its id. */
    private fun applicationFor(hours: Int): Long {
        val invitation = invitation(emma)
        // Applies through the API rather than the screen and asserts success. It then finds the
        // server record tied to that invitation; single fails unless exactly one matches.
        assertTrue(runBlocking { RemoteApi().applyTime(invitation, hours) }.isSuccess)
        return server.applications(emma).single { it.messageId() == invitation }.id()
    }

    /** Signed in as [email] from a started screen, as the app's requests need one on top. */
    private fun signedIn(email: String) {
        open(AppCompatActivity::class.java)
        signIn(email, server.passwordOf(email))
    }

    /**
     * A null intent builds the activity with its default launch intent.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The detail screen of one of the signed-in user's messages, as the list opens it. */
    private fun openDetail(id: Long): MessageDetailActivity {
        // Only the first page of 30 notifications is searched, so the id must be among them. The
        // entity is passed whole, as the extra the list itself sends.
        val entity = runBlocking { RemoteApi().listNotifications(1, 30) }.data!!.items.single { it.id == id }
        return open(MessageDetailActivity::class.java, Intent(app, MessageDetailActivity::class.java).putExtra("key_message_entity", entity))
    }

    private fun RecyclerView.tapRow(position: Int) {
        // A RecyclerView has no view holders until it is measured and laid out, here at 1080 by
        // 1920 px.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Taps message [id]'s row in the older message centre once it is listed: the view of the [T] dialog tagged [tag]. */
    private inline fun <reified T : BaseDialogFragment> MessageCenterActivity.dialogFor(id: Long, tag: String): View {
        val list = findViewById<RecyclerView>(R.id.rv_msg)
        val adapter = list.adapter as MessageAdapter
        // The list loads asynchronously, so the row is awaited before its position is computed.
        waitUntil { adapter.items.any { it.id == id } }
        list.tapRow(adapter.items.indexOfFirst { it.id == id })
        // Runs the pending fragment transaction so the dialog added by the tap can be found at
        // once; the cast to T fails if another type holds the tag.
        supportFragmentManager.executePendingTransactions()
        return (supportFragmentManager.findFragmentByTag(tag) as T).contentView!!
    }

    /** Runs the main looper for a while, for work that must not lead anywhere. */
    private fun idleFor(ms: Long) {
        // Real time passes while the looper is drained every 20 ms. Checks that nothing happened
        // therefore run only after queued work has had its chance.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** The server is shared by the tests of this class: each test uses its own user's messages, or messages it sends. */
    @Test
    fun counterAndTabsShowTheSeededMessagesAndTheCountDropsWhenOneIsRead() {
        // This account is seeded with seven messages, three of them unread.
        signedIn(alice)
        val mine = MineViewModel()
        mine.fetchMessageCount()
        waitUntil { mine.messageCountLiveData.value != null }
        assertEquals(3, mine.messageCountLiveData.value)
        // the message icon's screen and its tabs, newest first
        val screen = open(MessageActivity::class.java)
        val list = screen.findViewById<MessageRecyclerView>(R.id.message_recycler_view)
        val count = screen.findViewById<TextView>(R.id.tv_message_count)
        fun tab(id: Int, total: String): List<Long> {
            screen.findViewById<View>(id).performClick()
            waitUntil { count.text.toString() == total }
            return list.data.map { it.id }
        }
        waitUntil { list.data.isNotEmpty() }
        // Newest first, 106 comes ahead of 107; for each tab the counter shows the number listed.
        assertEquals(listOf(106L, 107L, 105L, 104L, 103L, 102L, 101L), list.data.map { it.id })
        assertEquals("7", count.text.toString())
        assertEquals(listOf(106L, 107L, 105L), tab(R.id.rb_unread, "3"))
        assertEquals(listOf(104L, 103L, 102L, 101L), tab(R.id.rb_have_read, "4"))
        assertEquals(7, tab(R.id.rb_all, "7").size)
        // tapping the unread notice opens it, and it is read
        list.tapRow(list.data.indexOfFirst { it.id == 107L })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        val detail = open(MessageDetailActivity::class.java, intent)
        val body = detail.findViewById<View>(R.id.message_detail_view)
        waitUntil { body.isShown && server.unreadMessages(alice) == 2 }
        assertEquals("Library closed for Lunar New Year", text(body, R.id.tv_title))
        // A plain notice shows no apply form.
        assertFalse(detail.findViewById<View>(R.id.apply_time_view).isShown)
        // Fetched again so the count reflects the server's change.
        mine.fetchMessageCount()
        waitUntil { mine.messageCountLiveData.value == 2 }
    }

    @Test
    fun anEmptyTabShowsTheEmptyView() {
        // This account has a single message, already read, so its unread tab is empty.
        signedIn(grace)
        val screen = open(MessageActivity::class.java)
        val list = screen.findViewById<MessageRecyclerView>(R.id.message_recycler_view)
        waitUntil { list.data.size == 1 }
        screen.findViewById<View>(R.id.rb_unread).performClick()
        waitUntil { screen.findViewById<TextView>(R.id.tv_message_count).text.toString() == "0" }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Once laid out, the list's only text is the empty-state string.
        assertEquals(listOf(app.getString(R.string.message_empty)), texts(list))
    }

    @Test
    fun applyingForTenHoursStoresAPendingApplicationAndShowsTheDialog() {
        signedIn(emma)
        // Quota equal to used leaves 0 hours, which the dialog shows as "0.00 hours".
        emmasTime(18000, 18000)
        val detail = openDetail(501)
        val form = detail.findViewById<View>(R.id.apply_time_view)
        waitUntil { form.isShown }
        // The 10-hour option goes out as 10 × 3600 = 36000 seconds and is stored as pending.
        detail.findViewById<View>(R.id.tv_time_10).performClick()
        detail.findViewById<View>(R.id.tv_apply).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is ApplyTimeDialog }
        val application = server.applications(emma).single { it.messageId() == 501L }
        assertEquals(501L, application.messageId())
        assertEquals(36000L, application.seconds())
        assertEquals("PENDING", application.status())
        // the hours applied for, the time left (none) and the date
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("10.00 hours", text(dialog, R.id.tv_apply_hours))
        assertEquals("0.00 hours", text(dialog, R.id.tv_remaining_hours))
        // Only the leading date is compared, so anything the field adds after it does not matter.
        assertTrue(text(dialog, R.id.tv_apply_date).startsWith(SimpleDateFormat("dd/MM/yyyy").format(Date())))
        // Confirming the dialog replaces the form with the pending status view.
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        val pending = detail.findViewById<View>(R.id.message_apply_time_success_view)
        assertTrue(pending.isShown)
        assertFalse(form.isShown)
        assertEquals(app.getString(R.string.you_have_applied_for_reading_hours_please_), text(pending, R.id.tv_status))
    }

    @Test
    fun anEmptyOrNonWholeOtherAmountIsRefused() {
        signedIn(emma)
        val message = invitation(emma)
        val detail = openDetail(message)
        waitUntil { detail.findViewById<View>(R.id.apply_time_view).isShown }
        // Chooses free entry, so the typed field is what gets sent.
        detail.findViewById<View>(R.id.ll_other).performClick()
        val other = detail.findViewById<EditText>(R.id.edt_other_hour)
        // Blank, whitespace, fractional, negative and suffixed inputs must each raise the
        // invalid-hours toast. Toasts are reset first so each check sees only its own.
        for (typed in listOf("", "  ", "1.5", "-2", "3h")) {
            ShadowToast.reset()
            other.setText(typed)
            detail.findViewById<View>(R.id.tv_apply).performClick()
            assertTrue(typed, ShadowToast.showedCustomToast(app.getString(R.string.invalid_hours), com.galranix.R.id.tv_content))
        }
        // After idling, no application may have reached the server for any refused input.
        idleFor(300)
        fun applied() = server.applications(emma).filter { it.messageId() == message }
        assertTrue(applied().isEmpty())
        // a whole number goes out in seconds
        other.setText(" 3 ")
        detail.findViewById<View>(R.id.tv_apply).performClick()
        waitUntil { applied().isNotEmpty() }
        assertEquals(10800L, applied().single().seconds())
    }

    @Test
    fun anApprovedApplicationsMessageLinksTheApproverAndBoldsTheHours() {
        signedIn(emma)
        emmasTime(18000, 18000)
        // Ten hours are asked and 8 × 3600 seconds granted, with no time left beforehand, so both
        // the granted hours and the hours left show 8.
        val message = server.approveApplication(applicationFor(10), approver, 8 * 3600)
        val detail = openDetail(message)
        val body = detail.findViewById<View>(R.id.message_detail_view)
        waitUntil { body.isShown }
        val view = body.findViewById<TextView>(R.id.tv_message)
        val shown = view.text as Spanned
        // Returns the text a span covers, so spans can be compared by content.
        fun Any.covers() = shown.substring(shown.getSpanStart(this), shown.getSpanEnd(this))
        val bold = shown.getSpans(0, shown.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
        // Sorted by start, the bold spans are the hours asked, then the granted hours twice.
        assertEquals(listOf("10 hours", "8 hours", "8 hours"), bold.sortedBy { shown.getSpanStart(it) }.map { it.covers() })
        val link = shown.getSpans(0, shown.length, ClickableSpan::class.java).single()
        assertEquals(approver, link.covers())
        // The link's click starts a chooser wrapping an intent whose data is the approver's mailto
        // address.
        link.onClick(view)
        val mail = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertEquals("mailto:$approver", mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data.toString())
        // the hours asked, granted and left
        assertEquals("10.00 hours", text(body, R.id.tv_apply_hours))
        assertEquals("8.00 hours", text(body, R.id.tv_modified_reading_hours))
        assertEquals("8.00 hours", text(body, R.id.tv_remaining_hours))
    }

    @Test
    fun aMessageAlreadyAppliedForShowsItsStoredStatusAndApprovalTime() {
        signedIn(alice)
        // Message 102 already has an application, and its approval status and time come from the
        // server's record.
        val detail = openDetail(102)
        val status = detail.findViewById<View>(R.id.message_apply_time_success_view)
        waitUntil { status.isShown }
        assertEquals(app.getString(R.string.your_request_for_hours_has_been_approved), text(status, R.id.tv_status))
        // The expected time is formatted in the device's default time zone, as SimpleDateFormat
        // does.
        assertEquals(SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(1730786400_000L)), text(status, R.id.tv_time))
        assertFalse(detail.findViewById<View>(R.id.apply_time_view).isShown)
    }

    @Test
    fun theSnackbarShowsANewApplicationMessageOnceAndNotOnTheNextStart() {
        signedIn(emma)
        val id = invitation(emma)
        // the store outlives the app between the tests of a run: this message's flag starts unset
        MmkvStore.remove("SNACK_BAR_SHOW$id")
        /** The main screen's start: its view model asks for the application message, the snackbar shows it. */
        fun start(): Pair<AppCompatActivity, MineViewModel> {
            val screen = open(AppCompatActivity::class.java)
            val mine = ViewModelProvider(screen)[MineViewModel::class.java]
            // Each application message posted to the live data shows a snackbar on the activity's
            // content view.
            mine.notificationLiveData.observe(screen) { NotificationSnackbar.showSnackbar(screen.findViewById(android.R.id.content), it) }
            mine.fetchApplicationMessage()
            return screen to mine
        }
        val tip = app.getString(R.string.time_used_up_tap_to_open)
        val (first, mine) = start()
        // The message returned must be the fresh invitation.
        waitUntil { mine.notificationLiveData.value != null }
        assertEquals(id, mine.notificationLiveData.value!!.id)
        waitUntil { texts(first.window.decorView).contains(tip) }
        // a tap opens the message
        (first.window.decorView.findViewById<View>(R.id.tv_content).parent as View).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)

        // With the flag now set, a second start must post nothing. After a second of idling, the
        // value is still null and no tip shows.
        val (next, again) = start()
        idleFor(1000)
        assertNull(again.notificationLiveData.value)
        assertFalse(texts(next.window.decorView).contains(tip))
    }

    @Test
    fun aPushIsTintedWithTheThemeColourAndThePlayerIdReachesTheBackend() {
        // The notification, with an action button, is received before any sign-in.
        OneSignal.receiveNotification(app, OSNotification("n-1", "Application approved", "Your application has been approved.",
            listOf(OSNotification.ActionButton("open", "Open"))))
        // Exactly one notification must be posted, tinted with the theme colour.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getColor(R.color.color_theme), shown.color)
        // the device's player id is bound to the user when the profile loads
        signedIn(alice)
        MineViewModel().fetchUserInfo()
        // Waits until the server holds this device's user id for the account.
        waitUntil { server.playerIdOf(alice) == OneSignal.getDeviceState()!!.userId }
        // and the language chosen in the app goes to the push service
        LanguageManager.switchLanguage(LanguageManager.LANG_TRADITIONAL, app)
        // Traditional Chinese reaches OneSignal as "zh-Hant".
        assertEquals("zh-Hant", OneSignal.getLanguage())
    }

    @Test
    fun theOlderMessageCentreOpensItsDialogsAndTheApplyScreen() {
        signedIn(emma)
        // 36000 seconds bought and 28800 used leave 7200 seconds, which is 2 hours.
        emmasTime(36000, 28800)
        // an application for 5 hours is granted 4, one for 20 is refused, and a new invitation arrives
        val approved = server.approveApplication(applicationFor(5), approver, 4 * 3600)
        val rejected = server.rejectApplication(applicationFor(20), approver, "Finish your shelf first.")
        val invitation = invitation(emma)
        val centre = open(MessageCenterActivity::class.java)
        val list = centre.findViewById<RecyclerView>(R.id.rv_msg)
        val adapter = list.adapter as MessageAdapter
        waitUntil { adapter.items.any { it.id == invitation } }
        // the approval: the hours asked, granted and left (2 + 4)
        val dialog = centre.dialogFor<ApplicationSuccessDialog>(approved, "1212")
        assertEquals("5 hours", text(dialog, R.id.tv_apply_time))
        assertEquals("4 hours", text(dialog, R.id.tv_change_time))
        assertEquals("6 hours", text(dialog, R.id.tv_now_time))
        // the rejection, with its reason
        val fail = centre.dialogFor<ApplyTimeFailDialog>(rejected, "123122")
        assertEquals("20 hours", text(fail, R.id.tv_apply_time))
        assertEquals("Finish your shelf first.", text(fail, R.id.tv_apply_resion))
        // The row's own content text for the rejection embeds the reason.
        assertTrue(adapter.items.first { it.id == rejected }.getContentStr(centre).toString().contains(" Reason: Finish your shelf first. "))
        // the unread invitation opens the apply screen, whose 10 hours go out in seconds
        list.tapRow(adapter.items.indexOfFirst { it.id == invitation })
        // The tap starts the apply screen, which is built from that recorded intent.
        val apply = open(ApplyReadTimeActivity::class.java, shadowOf(centre).nextStartedActivity)
        // The amount field takes decimal numbers.
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, apply.findViewById<EditText>(R.id.et_input).inputType)
        // This option sends 10 hours: 36000 seconds arrive on the server.
        apply.findViewById<View>(R.id.ll_check_2).performClick()
        apply.findViewById<View>(R.id.bt_sure).performClick()
        waitUntil { apply.supportFragmentManager.findFragmentByTag("1123124234") is ApplyTimeSuccessDialog }
        assertEquals(36000L, server.applications(emma).single { it.messageId() == invitation }.seconds())
    }

    @Test
    fun theApplyScreenRefusesALoneDecimalPointAndSendsATypedAmount() {
        signedIn(emma)
        val invitation = invitation(emma)
        // Opened directly, with the invitation id as a string extra.
        val apply = open(ApplyReadTimeActivity::class.java, Intent(app, ApplyReadTimeActivity::class.java).putExtra("id", "$invitation"))
        fun applied() = server.applications(emma).filter { it.messageId() == invitation }
        // Selects free entry before anything is typed.
        apply.findViewById<View>(R.id.ll_check_5).performClick()
        val input = apply.findViewById<EditText>(R.id.et_input)
        // A lone "." is refused, so nothing may be sent; this is checked after idling.
        input.setText(".")
        apply.findViewById<View>(R.id.bt_sure).performClick()
        idleFor(300)
        assertTrue(applied().isEmpty())
        // a typed 1.5 goes out in seconds
        input.setText("1.5")
        apply.findViewById<View>(R.id.bt_sure).performClick()
        waitUntil { applied().isNotEmpty() }
        // 1.5 hours is 1.5 × 3600 = 5400 seconds.
        assertEquals(5400L, applied().single().seconds())
        // its refusal shows the 1.5 hours asked for in the older message centre's dialog
        val rejected = server.rejectApplication(applied().single().id(), approver, "Finish your shelf first.")
        val fail = open(MessageCenterActivity::class.java).dialogFor<ApplyTimeFailDialog>(rejected, "123122")
        // The dialog keeps the fractional hours, showing "1.5 hours" where whole amounts show no
        // decimals.
        assertEquals("1.5 hours", text(fail, R.id.tv_apply_time))
    }
}
