/*
 * Shows the signed-in user's profile page: avatar, name, role line, email, reading statistics and
 * reference-book count, plus entry points for password, language, policy pages, contact, cache
 * management and logout. Data comes from a MineViewModel shared with the host activity, through
 * LiveData observers registered in initData. The user-info observer sets isCacheTime, and the
 * read-time observer reads that flag to choose between a three-cell and a sharing-time layout.
 * Changing the avatar runs camera capture, then a square UCrop crop, then onActivityResult, then a
 * view-model upload, then the uploadUrlLiveData observer, which stores the returned URL. onResume
 * refreshes reading info and the cache size each time the page comes back.
 */
package club.miviria.app.business.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.LanguageManager
import app.account.UserSession
import app.common.PictureSelectHelper
import app.common.hide
import app.common.loadHeadUrl
import app.common.makeInvisible
import app.common.show
import app.download.LocalBookCache
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.base.BaseDialogFragment
import club.miviria.app.base.BaseFragment
import club.miviria.app.business.login.dialog.SetNewPasswordSuccessDialog
import club.miviria.app.business.web.CommentWebActivity
import club.miviria.app.net.entity.getTimeHour
import club.miviria.app.view.StatusViewLayout
import com.blankj.utilcode.util.ColorUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import java.io.File

class MineFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    private val viewModel: MineViewModel by activityViewModels()


    /**
     * Each view below is looked up on first access through requireView(), so none may be touched
     * before the view exists; the found reference is then cached for this fragment instance.
     */
    private val statusView by lazy { requireView().findViewById<StatusViewLayout>(R.id.svl_mine) }
    private val passwordLayout by lazy { requireView().findViewById<LinearLayout>(R.id.ll_password) }
    private val languageLayout by lazy { requireView().findViewById<LinearLayout>(R.id.ll_language) }
    private val languageView by lazy { requireView().findViewById<TextView>(R.id.tv_language) }
    private val swipeRefresh by lazy { requireView().findViewById<SwipeRefreshLayout>(R.id.srl_mine) }
    private val layoutRules by lazy { requireView().findViewById<LinearLayout>(R.id.bt_rules) }
    private val layoutTeams by lazy { requireView().findViewById<LinearLayout>(R.id.bt_teams) }
    private val layoutAbout by lazy { requireView().findViewById<LinearLayout>(R.id.bt_about) }
    private val layoutNormal by lazy { requireView().findViewById<LinearLayout>(R.id.bt_normal) }
    private val layoutLogout by lazy { requireView().findViewById<LinearLayout>(R.id.bt_logout) }
    private val layoutContacts by lazy { requireView().findViewById<LinearLayout>(R.id.bt_contacts) }
    private val layoutHeader by lazy { requireView().findViewById<ImageView>(R.id.bt_header) }
    private val bottomNavigationView by lazy { requireView().findViewById<NestedScrollView>(R.id.nsv) }

    private val headView by lazy { requireView().findViewById<ImageView>(R.id.iv_head) }
    private val tvJobName by lazy { requireView().findViewById<TextView>(R.id.tv_job_name) }
    private val tvName by lazy { requireView().findViewById<TextView>(R.id.tv_name) }
    private val emailValue by lazy { requireView().findViewById<TextView>(R.id.value_email) }
    private val tvRead by lazy { requireView().findViewById<TextView>(R.id.tv_read) }
    private val tvReadTime by lazy { requireView().findViewById<TextView>(R.id.tv_read_time) }
    private val tvAllTime by lazy { requireView().findViewById<TextView>(R.id.tv_all_time) }
    private val tvSurplusTime by lazy { requireView().findViewById<TextView>(R.id.tv_surplus_time) }
    private val tvTitle2 by lazy { requireView().findViewById<TextView>(R.id.tv_title_2) }
    private val tvTitle4 by lazy { requireView().findViewById<TextView>(R.id.tv_title_4) }
    private val tvTitle3 by lazy { requireView().findViewById<TextView>(R.id.tv_title_3) }

    private val rgSjrc by lazy { requireView().findViewById<RadioGroup>(R.id.rg_sjrc) }
    private val layoutSjrcPlus by lazy { requireView().findViewById<LinearLayout>(R.id.ll_sjrc_plus) }
    private val referenceBookCount by lazy { requireView().findViewById<TextView>(R.id.tv_reference_book_count) }
    private val layoutSjrcNormal by lazy { requireView().findViewById<View>(R.id.cl_sjrc_normal) }
    private val llCache by lazy { requireView().findViewById<View>(R.id.ll_cache) }
    private val tvCacheSize by lazy { requireView().findViewById<TextView>(R.id.tv_cache_size) }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again with the next view.
     */
    override fun initData() {
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // A null user keeps whatever the views already show.
            if (it == null) return@observe
            headView.loadHeadUrl(it.profileImage, R.drawable.ic_webp_avatar_default)
            // Given "Ana" and family "Li" give "Ana Li"; only a family name gives "Li" with no
            // leading space; both null leave the name empty.
            tvName.text = buildString {
                it.givenName?.let {
                    append(it)
                }
                it.familyName?.let {
                    if (!isEmpty()) {
                        append(" ")
                    }
                    append(it)
                }
            }
            // A student line reads like "<student>  •  5/3A  •  S001"; the class part is added
            // only when the class name is non-empty, and a null serial number adds nothing.
            if (it.type == "student") {
                tvJobName.text = getString(R.string.student)
                tvJobName.append("  •  ")
                tvJobName.append(it.grade.toString())
                if (it.userClass?.className?.isNotEmpty() == true) {
                    tvJobName.append("/" + it.userClass?.className)
                }
                tvJobName.append("  •  ")
                tvJobName.append(it.serialNo ?: "")
            } else {
                tvJobName.text = getString(R.string.teater)
                tvJobName.append("  •  ")
                tvJobName.append(it.serialNo.toString())
            }
            emailValue.text = it.email

            // The read-time observer reads this flag, so its layout depends on user info having
            // arrived first; until then it uses the default false, three-cell layout.
            isCacheTime = it.isSharingTime
            updateCacheVisibility()
            // 更新参考书数量
            referenceBookCount.text = (it.referenceBookCount ?: 0).toString()
            // A null count is treated as 0, which gets the muted colour.
            if ((it.referenceBookCount ?: 0) == 0) {
                referenceBookCount.setTextColor(ColorUtils.getColor(R.color.color_text_11372e))
            } else {
                referenceBookCount.setTextColor(ColorUtils.getColor(R.color.color_theme))
            }
        }
        // Any emission, null included, ends the initial loading state and the pull-to-refresh
        // spinner, which nothing else in this class stops.
        viewModel.readTimeLiveData.observe(viewLifecycleOwner) {
            statusView.setLoadStatus(1)
            swipeRefresh.isRefreshing = false
            if (it == null) return@observe
            // Non-sharing layout: book count, used time, total quota and remaining quota each get
            // a cell and their own titles.
            if (!isCacheTime) {
                tvTitle4.setText(R.string.title_hour_4)
                tvTitle2.setText(R.string.title_hour_2)
                tvTitle3.setText(R.string.title_hour_3)
                tvRead.text = it.count.toString()
                if ((it.count ?: 0) > 0) {
                    tvRead.setTextColor(ColorUtils.getColor(R.color.color_theme))
                } else {
                    tvRead.setTextColor(ColorUtils.getColor(R.color.color_text_11372e))
                }
                // An exact zero is short-circuited to the string "0", so the colour checks below
                // can compare against "0"; a null quota leaves the text null.
                val allTimes = if (it.totalUsedQuota == 0) "0" else it.totalUsedQuota?.getTimeHour()
                val residueTimes = if (it.totalQuota == 0) "0" else it.totalQuota?.getTimeHour()
                val surplusTimes = if (it.safeLeftQuota == 0) "0" else it.safeLeftQuota.getTimeHour()
                tvReadTime.text = allTimes
                if (residueTimes == "0") {
                    tvReadTime.setTextColor(ColorUtils.getColor(R.color.color_text_11372e))
                } else {
                    tvReadTime.setTextColor(ColorUtils.getColor(R.color.color_theme))
                }
                tvAllTime.text = residueTimes
                tvAllTime.setTypeface(null, Typeface.BOLD)
                if (allTimes == "0") {
                    tvAllTime.setTextColor(ColorUtils.getColor(R.color.color_text_11372e))
                } else {
                    tvAllTime.setTextColor(ColorUtils.getColor(R.color.color_theme))
                }
                tvSurplusTime.text = surplusTimes
                if (surplusTimes == "0") {
                    tvSurplusTime.setTextColor(ColorUtils.getColor(R.color.color_text_11372e))
                } else {
                    tvSurplusTime.setTextColor(ColorUtils.getColor(R.color.color_theme))
                }
            } else {
                tvTitle4.setText(R.string.title_hour_2)
                tvTitle2.setText(R.string.title_hour_3)
                tvRead.text = "N/A"
                tvRead.setTypeface(null, Typeface.NORMAL)
                tvRead.setTextColor(ColorUtils.getColor(R.color.color_text_11372e))
                val readTimes = it.totalUsedQuota?.getTimeHour()
                tvReadTime.text = readTimes
                if (readTimes == "0") {
                    tvReadTime.setTextColor(ColorUtils.getColor(R.color.color_text_11372e))
                } else {
                    tvReadTime.setTextColor(ColorUtils.getColor(R.color.color_theme))
                }
                // In this layout the remaining cell shows the count instead of a time, with a
                // different muted colour when the count is 0 or null.
                tvSurplusTime.text = it.count.toString()
                if ((it.count ?: 0) > 0) {
                    tvSurplusTime.setTextColor(ColorUtils.getColor(R.color.color_theme))
                } else {
                    tvSurplusTime.setTextColor(ColorUtils.getColor(R.color.text_comment))
                }
            }
        }

        // Upload result: the new URL becomes the avatar and is sent back through
        // updateProfileImage; a missing URL sends an empty string.
        viewModel.uploadUrlLiveData.observe(viewLifecycleOwner) {
            this@MineFragment.hide()
            headView.loadHeadUrl(it?.data?.url, R.drawable.ic_webp_avatar_default)
            viewModel.updateProfileImage(it?.data?.url ?: "")
        }
    }

    /**
     * Set only from the user-info observer; false until then.
     */
    private var isCacheTime = false
    /**
     * Hides the total-quota cell and its title in sharing mode and shows them again otherwise, so
     * toggling the flag restores the layout.
     */
    private fun updateCacheVisibility() {
        if (isCacheTime) {
            tvAllTime.makeInvisible()
            tvTitle3.makeInvisible()
        } else {
            tvAllTime.show()
            tvTitle3.show()
        }
    }


    /**
     * Only the first captured item's realPath is used; a missing result, a missing file or a
     * cancel does nothing.
     */
    private fun openImagePicker() {
        PictureSelectHelper.instance.openCamera(requireActivity(), object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val path = result?.getOrNull(0)?.realPath ?: return
                val originalFile = File(path)
                if (!originalFile.exists()) return
                cropImage(originalFile)
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * The cropped copy goes into the cache directory under the original file name, so a second
     * crop of a file with the same name overwrites the first. Starting UCrop with this fragment
     * routes the result to this fragment's onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun cropImage(originalFile: File) {
        val destinationFile = File(context?.cacheDir, originalFile.name)
        val sourceUri = Uri.fromFile(originalFile)
        val destinationUri = Uri.fromFile(destinationFile)

        // The output is square and at most 512×512 pixels.
        UCrop.of(sourceUri, destinationUri).withAspectRatio(1f, 1f).withMaxResultSize(512, 512).withOptions(createCropOptions()).start(requireContext(), this, UCrop.REQUEST_CROP)
    }

    /**
     * The circular dimmed layer only changes the preview; the crop itself stays square at a 1:1
     * ratio.
     */
    private fun createCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setCircleDimmedLayer(true)
        options.withAspectRatio(1f, 1f)
        options.setToolbarTitle("")
        return options
    }

    /**
     * Every click handler below disables its own view and re-enables it after 350 ms, so a quick
     * double tap opens only one dialog or screen.
     */
    override fun initListeners() {
        passwordLayout.setOnClickListener {
            passwordLayout.isClickable = false
            // The OTP flag and the current email go into the dialog; before user info has loaded,
            // the email is empty.
            val isValue = viewModel.isOtpRequired()
            val email = viewModel.userInfoLiveData.value?.email ?: ""
            val newPasswordDialog = SetNewPasswordDialog.newInstance(isValue, email)
            newPasswordDialog.show(childFragmentManager, "w22")
            // After a successful reset, a confirmation dialog is stacked in the same child
            // fragment manager; its dismiss callback does nothing.
            newPasswordDialog.setOnResetListener(object : SetNewPasswordDialog.ResetListener {
                override fun onReset() {
                    val dialog = SetNewPasswordSuccessDialog.newInstance()
                    dialog.show(childFragmentManager, "newPassword")
                    dialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                        override fun dismiss() {
                        }
                    })
                }
            })
            // 延迟恢复点击
            passwordLayout.postDelayed({ passwordLayout.isClickable = true }, 350)
        }
        languageLayout.setOnClickListener {
            languageLayout.isClickable = false
            val dialog = ChangeLanguageDialog.createInstance()
            dialog.show(childFragmentManager, "")
            // 延迟恢复点击
            languageLayout.postDelayed({ languageLayout.isClickable = true }, 350)
        }
        // The label is read once, while the listeners are being set up.
        languageView.text = LanguageManager.instance.getLanguageName(requireContext())
        // 设置下拉刷新的颜色
        swipeRefresh.setColorSchemeColors(ColorUtils.getColor(R.color.color_theme))
        // Only user info is refetched here; the spinner clears when readTimeLiveData next emits.
        swipeRefresh.setOnRefreshListener {
            viewModel.fetchUserInfo()
        }
        // Each policy URL embeds the current language tag, e.g. tag "en" gives
        // ".../en/app/privacy"; the host activity must be a BaseActivity for the cast to succeed.
        layoutRules.setOnClickListener {
            layoutRules.isClickable = false
            val lang = LanguageManager.instance.getLanguageTag(requireContext())
            val url = "https://library.example/${lang}/app/privacy"
            CommentWebActivity.start(url, getString(R.string.exit_rul1), activity as BaseActivity)
            layoutRules.postDelayed({ layoutRules.isClickable = true }, 350)
        }

        layoutTeams.setOnClickListener {
            layoutTeams.isClickable = false
            val lang = LanguageManager.instance.getLanguageTag(requireContext())
            val url = "https://library.example/${lang}/app/usage"
            CommentWebActivity.start(url, getString(R.string.service_rule1), activity as BaseActivity)
            layoutTeams.postDelayed({ layoutTeams.isClickable = true }, 350)
        }

        layoutAbout.setOnClickListener {
            layoutAbout.isClickable = false
            val lang = LanguageManager.instance.getLanguageTag(requireContext())
            val url = "https://library.example/${lang}/app/aboutUs"
            CommentWebActivity.start(url, getString(R.string.about_us), activity as BaseActivity)
            layoutAbout.postDelayed({ layoutAbout.isClickable = true }, 350)
        }

        layoutNormal.setOnClickListener {
            layoutNormal.isClickable = false
            val lang = LanguageManager.instance.getLanguageTag(requireContext())
            val url = "https://library.example/${lang}/app/faq"
            CommentWebActivity.start(url, getString(R.string.norml_resions), activity as BaseActivity)
            layoutNormal.postDelayed({ layoutNormal.isClickable = true }, 350)
        }

        // Logout clears the stored tokens, routes to the welcome/login screen and finishes the
        // host activity, so this fragment goes away with it.
        layoutLogout.setOnClickListener {
            layoutLogout.isClickable = false
            // 执行退出登录的逻辑
            UserSession.instance.clearTokens()
            // 跳转到登录页面
            ARouter.getInstance().build("/app/WelcomeLoginActivity").navigation()
            requireActivity().finish()
            layoutLogout.postDelayed({ layoutLogout.isClickable = true }, 350)
        }

        layoutContacts.setOnClickListener {
            layoutContacts.isClickable = false
            ContactsUsDialog.createInstance().show(childFragmentManager, "ContactsUsDialog")
            layoutContacts.postDelayed({ layoutContacts.isClickable = true }, 350)
        }

        layoutHeader.setOnClickListener {
            layoutHeader.isClickable = false
            openImagePicker()
            layoutHeader.postDelayed({ layoutHeader.isClickable = true }, 350)
        }

        // The cache size shown here is read again in onResume, so a change made on the cache
        // screen shows when the user comes back.
        llCache.setOnClickListener {
            llCache.isClickable = false
            ARouter.getInstance().build("/app/CacheManagementActivity").navigation()
            llCache.postDelayed({ llCache.isClickable = true }, 350)
        }
    }

    /**
     * The normal/plus switch appears only when the session reports a subscription-reference user;
     * the other types see one fixed panel.
     */
    override fun initViews() {
        if (UserSession.instance.isSubscriptionReference()) {
            rgSjrc.show()
        } else {
            rgSjrc.hide()
        }
        // Choosing a radio button shows its panel and hides the other.
        rgSjrc.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sjrc_normal -> {
                    layoutSjrcPlus.hide()
                    layoutSjrcNormal.show()
                }
                R.id.rb_sjrc_plus -> {
                    layoutSjrcPlus.show()
                    layoutSjrcNormal.hide()
                }
            }
        }
        // The initial panel follows the subscription type: SUBSCRIPTION shows the normal panel,
        // REFERENCE shows the plus panel, and SUBSCRIPTION_REFERENCE or any other value leaves
        // both panels as the layout defines them.
        when (UserSession.instance.getSubscriptionType()) {
            "SUBSCRIPTION" -> {
                layoutSjrcPlus.hide()
                layoutSjrcNormal.show()
            }
            "SUBSCRIPTION_REFERENCE" -> {
            }
            "REFERENCE" -> {
                layoutSjrcPlus.show()
                layoutSjrcNormal.hide()
            }
        }
        // Loading stays up until the read-time observer sets load status 1.
        statusView.showLoading()
        tvCacheSize.text = Formatter.formatFileSize(context, LocalBookCache.getTotalCacheSize())
    }

    /**
     * Only a successful crop is handled; the output URI's path becomes the file that gets
     * uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            val resultUri = data?.let { UCrop.getOutput(it) }
            val croppedFile = File(resultUri?.path)
            // Loading is shown only when the cropped file exists.
            if (croppedFile.exists()) {
                this@MineFragment.showLoading()
                viewModel.uploadProfileImage(croppedFile)
            }
        }
    }

    /**
     * Reading info is refetched on every resume, so the statistics update after reading elsewhere.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshReadInfo()
        // The cache size is re-read only while an access token exists.
        if (UserSession.instance.hasAccessToken())
            tvCacheSize.text = Formatter.formatFileSize(context, LocalBookCache.getTotalCacheSize())
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }
}
