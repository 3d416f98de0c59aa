/*
 * MainActivity hosts four tab screens in one container and keeps the bottom bar, the shown
 * fragment and mineViewModel.currentTabLiveData in step. Bar taps, the HomeRefreshEvent and
 * initView write a tab index into that LiveData, and its observer calls showTab to swap the
 * fragment and mark the menu item. The bookshelf item carries a numeric badge that rises or falls
 * with additions and ResultEvents while another tab is shown, and is cleared when the bookshelf
 * opens. The header shows school info, the unread message count, update prompts and snackbars from
 * MineViewModel. Global EventBus messages open reading dialogs on whichever activity is on top.
 */
package club.miviria.app

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.lifecycle.events.LifecycleEventBus
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.book.dialog.ReferenceFullDialog
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.business.bookshelf.HomeRefreshEvent
import club.miviria.app.business.bookshelf.MyBookshelfFragment
import club.miviria.app.business.home.HomeParentFragment
import club.miviria.app.business.home.HomeSearchActivity
import club.miviria.app.business.mine.MineFragment
import club.miviria.app.business.mine.MineViewModel
import club.miviria.app.business.notification.dialog.UpdateDialog
import club.miviria.app.business.search2.ExploreFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.galranix.network.ResponseCode
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.common.StatusBarHelper
import app.common.hide
import app.common.loadBookCover
import app.common.setVisible
import app.common.show
import app.common.showFragment
import app.common.startActivityWithExtras
import app.ui.dialog.CommonTipDialog
import events.RefreshEvent
import events.ResultEvent
import app.holder.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.account.AppPreferences
import app.ui.NotificationSnackbar

/**
 * Registers this activity with ARouter under this path, so other screens can open it by the path
 * string.
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity() {

    /**
     * These indexes are the values held in currentTabLiveData. showTab maps them to the container
     * fragment and the menu item ids.
     */
    companion object {
        const val TAB_HOME = 0
        const val TAB_SEARCH = 1
        const val TAB_BOOKSHELF = 2
        const val TAB_MINE = 3
    }

    /**
     * Only the most recently created tip dialog is kept here, because each showTipDialog call
     * replaces the reference, so onStop dismisses only that one.
     */
    private var tipDialog: CommonTipDialog? = null

    /**
     * These views are looked up on first access, so they must not be read before the activity's
     * content view exists.
     */
    private val viewBottomTab by lazy { findViewById<BottomNavigationView>(R.id.view_bottom_tab) }
    private val ivHomeSearch by lazy { findViewById<ImageView>(R.id.iv_home_search) }
    private val ivHomeMsg by lazy { findViewById<ImageView>(R.id.iv_home_msg) }
    private val ivSchoolLogo by lazy { findViewById<ImageView>(R.id.iv_school_logo) }
    private val tvNameZh by lazy { findViewById<TextView>(R.id.tv_nam_zh) }
    private val tvNameEn by lazy { findViewById<TextView>(R.id.tv_nam_en) }
    private val tvMsgCount by lazy { findViewById<TextView>(R.id.tv_msg_count) }
    private val content by lazy { findViewById<View>(android.R.id.content) }

    /**
     * Both ViewModels are scoped to this activity and outlive configuration changes, so
     * currentTabLiveData keeps the chosen tab when the activity is recreated.
     */
    val mineViewModel by viewModels<MineViewModel>()
    val bookshelfViewModel by viewModels<BookshelfViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun observeLiveData() {
        // 搜索
        ivHomeSearch.setOnClickListener {
            // The button is disabled for 350 ms so that a quick double tap cannot start the search
            // screen twice.
            ivHomeSearch.isClickable = false
            startActivityWithExtras(HomeSearchActivity::class.java)
            ivHomeSearch.postDelayed({ ivHomeSearch.isClickable = true }, 350)
        }

        // Tab switches go through here: whoever writes the index, showTab runs on the main thread
        // to replace the fragment and sync the bar.
        mineViewModel.currentTabLiveData.observe(this) {
            showTab(it)
        }

        ivHomeMsg.setOnClickListener {
            ivHomeMsg.isClickable = false
            ARouter.getInstance().build("/app/MessageActivity").navigation()
            ivHomeMsg.postDelayed({ ivHomeMsg.isClickable = true }, 350)
        }

        // Each addition made while another tab is visible adds one to the bookshelf badge. For
        // example, two additions from Home show 2, and additions made on the bookshelf tab show
        // nothing.
        bookshelfViewModel.addSingleLiveData.observe(this) {
            val currentIndex = mineViewModel.currentTabLiveData.value
            if (currentIndex != TAB_BOOKSHELF) {
                addBadge(R.id.page_category)
            }
        }

        // "Go home" on the empty bookshelf; the Home tab reloads itself on the same event.
        LifecycleEventBus.observeEvents<HomeRefreshEvent>(this) {
            // Writing TAB_HOME fires the observer above, which runs showTab(TAB_HOME).
            mineViewModel.currentTabLiveData.value = TAB_HOME
        }

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed,
        // and whenStateAtLeast holds each event until the lifecycle is at least CREATED.
        lifecycleScope.launch(Dispatchers.Main) {
            LifecycleEventBus.flowFor(ResultEvent::class.java.simpleName).collect {
                lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    if (it is ResultEvent) {
                        // A RefreshEvent is posted for every ResultEvent, whether it succeeded or
                        // failed and whatever tab is shown.
                        LifecycleEventBus.postEvent(RefreshEvent())
                        val currentIndex = mineViewModel.currentTabLiveData.value
                        // A null index counts as not on the bookshelf. Success adds one to the
                        // badge and failure takes one away: with a badge of 2, one failure gives 1
                        // and a second failure removes the badge.
                        if (currentIndex == null || currentIndex != TAB_BOOKSHELF) {
                            if (it.isSuccess) {
                                addBadge(R.id.page_category)
                            } else {
                                decrementBadge(R.id.page_category)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the badge if the item has none, forces it visible with fixed colours, then adds one
     * to its current number.
     */
    private fun addBadge(@IdRes tabId: Int) {
        val badge = viewBottomTab.getOrCreateBadge(tabId)
        if (badge != null) {
            badge.badgeTextColor = resources.getColor(R.color.white)
            badge.backgroundColor = resources.getColor(R.color.progress_error)
            badge.isVisible = true
            badge.number += 1
        }
    }

    /**
     * Indexes other than the four TAB_ constants do nothing. Setting selectedItemId calls the
     * bar's listener again, but the stored index already equals the new one, so the listener
     * writes nothing and the update does not loop.
     */
    private fun showTab(index: Int) {
        when (index) {
            TAB_HOME -> {
                showFragment(R.id.container, HomeParentFragment::class.java)
                viewBottomTab.selectedItemId = R.id.page_home
            }
            TAB_SEARCH -> {
                showFragment(R.id.container, ExploreFragment::class.java)
                viewBottomTab.selectedItemId = R.id.page_search
            }
            TAB_BOOKSHELF -> {
                // The badge is cleared before the bookshelf is shown, so opening it resets the
                // count of unseen changes.
                clearBadge(R.id.page_category)
                showFragment(R.id.container, MyBookshelfFragment::class.java)
                viewBottomTab.selectedItemId = R.id.page_category
            }
            TAB_MINE -> {
                showFragment(R.id.container, MineFragment::class.java)
                viewBottomTab.selectedItemId = R.id.page_order
            }
        }
    }

    /**
     * The number never goes below zero, and the badge is removed once it reaches zero. For
     * example, 1 drops to 0 and the badge is removed, while a missing badge is left alone.
     */
    private fun decrementBadge(@IdRes tabId: Int) {
        val badge = viewBottomTab.getBadge(R.id.page_category)
        if (badge != null) {
            if (badge.number > 0) {
                badge.number -= 1
            }
            if (badge.number <= 0) {
                clearBadge(tabId)
            }
        }
    }

    /**
     * Clearing the number first and then removing the badge means that a later addBadge call
     * builds a new badge starting from a clean count.
     */
    private fun clearBadge(@IdRes id: Int) {
        viewBottomTab.getBadge(id)?.clearNumber()
        viewBottomTab.removeBadge(id)
    }

    override fun initData() {
        // The fetch is started before the observer is added, and LiveData passes the latest value
        // to the observer once the activity is active. Null entities are ignored.
        mineViewModel.fetchUserInfo()
        mineViewModel.userInfoLiveData.observe(this) { entity ->
            entity?.let {
                ivSchoolLogo.loadBookCover(entity.schoolLogo)
                tvNameZh.text = entity.schoolName.zh_HK
                tvNameEn.text = entity.schoolName.en_uk
                // Without an English name, the English line is hidden and the Chinese name may use
                // two lines. Otherwise each name gets one line.
                if (entity.schoolName.en_uk.isNullOrEmpty()) {
                    tvNameEn.hide()
                    tvNameZh.maxLines = 2
                } else {
                    tvNameEn.show()
                    tvNameZh.maxLines = 1
                }
            }
        }

        // A count of 0 or less hides the label, and a count of 3 shows "3".
        mineViewModel.messageCountLiveData.observe(this) {
            tvMsgCount.text = it.toString()
            tvMsgCount.setVisible(it > 0)
        }

        // The update dialog goes on the fragment manager of whichever activity is on top, so it
        // appears even when another screen covers this one.
        mineViewModel.appVersionLiveData.observe(this) {
            if (it != null && it.hasNewVersion) {
                UpdateDialog.newInstance(it)
                    .show((ActivityUtils.getTopActivity() as AppCompatActivity).supportFragmentManager, "2333")
            }
        }
        // Each value posted to notificationLiveData becomes a snackbar anchored to the activity's
        // content root.
        mineViewModel.notificationLiveData.observe(this) {
            // 弹窗提示
            NotificationSnackbar.showSnackbar(content, it)
        }
    }

    override fun initView() {
        // This registration is paired with unregister in onDestroy, and onMessageEvent receives
        // nothing without it.
        EventBus.getDefault().register(this)
        mineViewModel.checkAppVersion("2.5.3")
        StatusBarHelper.applyTo(this)

        // When the language-changed flag is set, the Mine tab opens once and the flag is reset, so
        // later starts take the normal path.
        if (AppPreferences.isLanguageChanged()) {
            // 语言切换后默认加载我的页面
            mineViewModel.currentTabLiveData.value = TAB_MINE
            AppPreferences.setLanguageChanged(false)
        } else {
            // The default is written only when the value is null, so a tab kept by the ViewModel
            // across recreation is not overwritten.
            if (mineViewModel.currentTabLiveData.value == null) {
                mineViewModel.currentTabLiveData.value = TAB_HOME
            }
        }
        // A null tint list keeps each icon's own colours instead of the bar's tint.
        viewBottomTab.setItemIconTintList(null)
        // The listener writes the index only when it differs, so that reselecting the current tab
        // does not rebuild it. Returning true lets the tapped item show as selected.
        viewBottomTab.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.page_home -> {
                    val currentIndex = mineViewModel.currentTabLiveData.value
                    if (currentIndex == null || currentIndex != TAB_HOME) {
                        mineViewModel.currentTabLiveData.value = TAB_HOME
                    }
                }
                R.id.page_search -> {
                    val currentIndex = mineViewModel.currentTabLiveData.value
                    if (currentIndex == null || currentIndex != TAB_SEARCH) {
                        mineViewModel.currentTabLiveData.value = TAB_SEARCH
                    }
                }
                R.id.page_category -> {
                    val currentIndex = mineViewModel.currentTabLiveData.value
                    if (currentIndex == null || currentIndex != TAB_BOOKSHELF) {
                        mineViewModel.currentTabLiveData.value = TAB_BOOKSHELF
                    }
                }
                R.id.page_order -> {
                    val currentIndex = mineViewModel.currentTabLiveData.value
                    if (currentIndex == null || currentIndex != TAB_MINE) {
                        mineViewModel.currentTabLiveData.value = TAB_MINE
                    }
                }
            }
            true
        }
    }

    /**
     * Lets callers hide or show the bottom bar, for example while a screen needs the full height.
     */
    fun setTabBarVisible(isVisible: Boolean) {
        if (isVisible) {
            viewBottomTab.show()
        } else {
            viewBottomTab.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers posts on the main thread, so the dialogs and the count update can
     * touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: ValueHolder<Any>?) {
        try {
            // KIND_STOP_READING finishes whatever activity is on top, then waits 1000 ms so the
            // dialog opens on the activity underneath. The value must be an Int, and a failed cast
            // or any other throw is swallowed by the catch below.
            if (holder?.kind == ValueHolder.KIND_STOP_READING) {
                val code = holder.value as Int
                ActivityUtils.getTopActivity().finish()
                Handler(Looper.getMainLooper()).postDelayed(
                    { showReadDialog(code) }, 1000
                )
            } else if (holder?.kind == ValueHolder.KIND_NEW_MESSAGE) {
                // Raises the unread count in the ViewModel, which the messageCountLiveData
                // observer then displays.
                mineViewModel.incrementMessageCount()
            } else if (holder?.kind == ValueHolder.KIND_REFERENCE_NOT_AVAILABLE) {
                // Unlike KIND_STOP_READING, this shows the dialog at once without finishing the
                // top activity.
                showReadDialog(ResponseCode.REFERENCE_NOT_AVAILABLE)
            }
        } catch (e: Throwable) {
            // 处理失败时忽略
        }
    }

    /**
     * Nothing is shown if the top activity is not an AppCompatActivity or its state is already
     * saved, because committing a DialogFragment after state is saved throws. Codes not listed
     * below are ignored.
     */
    private fun showReadDialog(code: Int) {
        val activity = ActivityUtils.getTopActivity()
        val manager = (activity as? AppCompatActivity)?.supportFragmentManager
        if (manager != null && !manager.isStateSaved) {
            when (code) {
                ResponseCode.ERROR_NETWORK -> {
                    showTipDialog(
                        R.string.please_connect_to_internet,
                        R.string.this_system_is_only_available_for_online_reading
                    )
                }
                ResponseCode.READ_TIME_OUT -> {
                    showTipDialog(
                        R.string.your_reading_discontinued,
                        R.string.it_is_been_a_while_since_last_read_
                    )
                }

                ResponseCode.REFERENCE_NOT_AVAILABLE -> {
                    ReferenceFullDialog().show(manager, "22")
                }

                ResponseCode.ERROR_QUOTA_END -> {
                    // Users with isSharingTime are told to contact an administrator. Everyone
                    // else, including those whose user info is still null, is told to apply
                    // through the notification center.
                    if (mineViewModel.userInfoLiveData.value?.isSharingTime == true) {
                        showTipDialog(
                            R.string.no_more_reading_hours_left,
                            R.string.for_more_reading_time_contact_your_administrator
                        )
                    } else {
                        showTipDialog(
                            R.string.no_more_reading_hours_left,
                            R.string.for_more_reading_time_please_click_notification_center_to_apply
                        )
                    }
                }
            }
        }
    }

    private fun showTipDialog(titleRes: Int, contentRes: Int) {
        // The dialog is built on the top activity rather than on this one, so it appears above any
        // screen covering MainActivity.
        tipDialog = CommonTipDialog(ActivityUtils.getTopActivity())
        tipDialog?.setTitleAndContentRes(titleRes, contentRes)
        tipDialog?.setCanceledOnTouchOutside(false)
        tipDialog?.showDialog()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return these new extras instead of those of the
        // launching intent.
        setIntent(intent)
        if ("book_detail" == intent?.getStringExtra("from")) {
            val categoryId = intent?.getStringExtra("categoryId")
            val categoryLabelId = intent?.getStringExtra("categoryLabelId")
            val educationLabelId = intent?.getStringExtra("educationLabelId")
            val version = intent?.getStringExtra("version")
            // Selecting the search item also runs the bar listener, which writes TAB_SEARCH, and
            // showFragment is then called so the fragment exists before the filter is applied by
            // tag lookup.
            viewBottomTab.selectedItemId = R.id.page_search
            showFragment(R.id.container, ExploreFragment::class.java)
            val fragment = supportFragmentManager.findFragmentByTag(ExploreFragment::class.java.canonicalName)
            (fragment as ExploreFragment).applyFilter(categoryId, categoryLabelId, educationLabelId, version)
        }
    }



    override fun onResume() {
        super.onResume()
        // The counts are fetched again each time the activity returns to the foreground, so
        // messages received elsewhere are reflected.
        mineViewModel.fetchMessageCount()
        mineViewModel.fetchApplicationMessage()
    }

    override fun onStop() {
        super.onStop()
        // The stored tip dialog is dismissed when this activity stops, so it is not left showing
        // in the background.
        tipDialog?.dismiss()
    }

}
