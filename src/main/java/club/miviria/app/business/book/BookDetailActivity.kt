/*
 * Shows one book's details and lets the user open its publisher, authors and category pages, add
 * it to the bookshelf and start reading. The route extras bookId and version are injected into
 * fields, and version is copied into both view models. initData asks BookViewModel for the detail,
 * and bindBookDetail fills the views and stores the label and category ids that the click handlers
 * later forward to MainActivity. Start-read is decided by version: subscription books check
 * remaining reading quota, and reference books record the read first, so ReadActivity opens only
 * from the LiveData observers. Most click handlers turn off clicks for 350 ms to block repeated
 * taps.
 */
package club.miviria.app.business.book

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.LanguageManager
import app.account.UserSession
import app.books.util.DateUtils
import app.common.StatusBarHelper
import app.common.hide
import app.common.loadBookCover
import app.common.setVisible
import app.common.show
import app.common.showShortToast
import app.common.startActivityWithExtras
import app.ui.dialog.CommonTipDialog
import club.miviria.app.MainActivity
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.book.adapter.BookAuthAdapter
import club.miviria.app.business.book.adapter.ChapterAdapter
import club.miviria.app.business.book.viewModel.BookViewModel
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.net.entity.BookDetailEntity
import club.miviria.app.net.entity.Chapters
import club.miviria.app.view.StatusViewLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import java.util.Locale

@Route(path = "/app/BookDetailActivity")
class BookDetailActivity : BaseActivity() {
    /**
     * Filled by the ARouter injector from "key_book_id"; stays empty if the extra is missing, and
     * the add-to-shelf handler parses it as an Int.
     */
    @Autowired(name = "key_book_id") @JvmField var bookId: String = ""
    /**
     * Only "SUBSCRIPTION" and "REFERENCE" change behaviour here; any other value makes the
     * start-read button do nothing.
     */
    @Autowired(name = "key_version") @JvmField var version: String = ""

    private val bookViewModel: BookViewModel by viewModels()
    private val statusView by lazy { findViewById<StatusViewLayout>(R.id.svl_book) }
    private val chapterAdapter by lazy { ChapterAdapter() }
    private val authAdapter by lazy { BookAuthAdapter() }

    private val authorRecycler by lazy { findViewById<RecyclerView>(R.id.rv_author) }
    private val houseLayout by lazy { findViewById<RelativeLayout>(R.id.ll_house) }
    private val startReadLayout by lazy { findViewById<LinearLayout>(R.id.bt_start_read) }
    private val startReadText by lazy { findViewById<TextView>(R.id.tv_start_read) }
    private val addLibText by lazy { findViewById<TextView>(R.id.bt_add_lib) }
    private val classCateLayout by lazy { findViewById<RelativeLayout>(R.id.ll_class_cate) }
    private val forBookLayout by lazy { findViewById<RelativeLayout>(R.id.ll_for_book) }
    private val forBabelLayout by lazy { findViewById<RelativeLayout>(R.id.ll_for_babel) }
    private val chapterRecycler by lazy { findViewById<RecyclerView>(R.id.rv_book_chapter) }
   private val bookImage by lazy { findViewById<ImageView>(R.id.iv_book) }

    private val bookNameText by lazy { findViewById<TextView>(R.id.tv_book_name) }
    private val houseText by lazy { findViewById<TextView>(R.id.tv_house) }
    private val addressLayout by lazy { findViewById<LinearLayout>(R.id.ll_address) }
    private val addressText by lazy { findViewById<TextView>(R.id.tv_address) }
    private val publishingGroupLayout by lazy { findViewById<LinearLayout>(R.id.ll_publishing_group) }
    private val groupText by lazy { findViewById<TextView>(R.id.tv_group) }
    private val timeText by lazy { findViewById<TextView>(R.id.tv_time) }
    private val classCateText by lazy { findViewById<TextView>(R.id.tv_class_cate) }
    private val forBookText by lazy { findViewById<TextView>(R.id.tv_for_book) }
    private val forBabelText by lazy { findViewById<TextView>(R.id.tv_for_babel) }
    private val bookDesLayout by lazy { findViewById<LinearLayout>(R.id.tv_book_des) }
    private val isbnText by lazy { findViewById<TextView>(R.id.tv_for_isbn) }
    private val staffReadOnlyText by lazy { findViewById<TextView>(R.id.tv_staff_read_only) }
    private val addLibNoView by lazy { findViewById<View>(R.id.bt_add_lib_no) }

    /**
     * Portrait and landscape use separate layouts, so every view id looked up below must exist in
     * both.
     */
    override fun getLayoutId(): Int = if (isPortrait()) R.layout.activity_book_detail else R.layout.activity_book_detail_h

    /**
     * Stays null until the first successful detail response, so the publisher and category
     * handlers guard with null-safe access.
     */
    private var bookDetail: BookDetailEntity? = null

    val bookshelfViewModel: BookshelfViewModel by viewModels()

    override fun initListener() {
        chapterAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val chapter = chapterAdapter.getItem(position) as Chapters
            // Only chapters with children expand or collapse; a tap on a leaf chapter does
            // nothing.
            if (!chapter.children.isNullOrEmpty()) {
                chapter.isOpen = !chapter.isOpen
                chapterAdapter.notifyItemChanged(position)
            }

        }
        authAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val authorExtra = Bundle()
            val id = authAdapter.getItem(position)?.id ?: ""
            authorExtra.putString("id", id)
            startActivityWithExtras(BookAuthorActivity::class.java, authorExtra)
        }

        houseLayout.setOnClickListener {
            // Clicks stay off until the delayed post turns them back on 350 ms later, which stops
            // a double tap from opening two pages.
            houseLayout.isClickable = false
            val bundle = Bundle()
            // Before the detail has loaded, an empty publisher id is passed.
            val id = bookDetail?.publisher?.id ?: ""
            bundle.putString("id", id)
            startActivityWithExtras(BookPressActivity::class.java, bundle)
            houseLayout.postDelayed({ houseLayout.isClickable = true }, 350L)
        }

        startReadLayout.setOnClickListener {
            startReadLayout.isClickable = false
            // Neither branch navigates directly: the result comes back through readTimeLiveData or
            // checkReadLiveData, and those observers open the reader.
            if (version == "SUBSCRIPTION") {
                bookViewModel.loadReadInfo()
            } else if (version == "REFERENCE") {
                bookViewModel.recordReading(bookId)
            }
            startReadLayout.postDelayed({ startReadLayout.isClickable = true }, 350L)
        }

        addLibText.setOnClickListener {
            addLibText.isClickable = false
            showLoading()
            // bookId must be a decimal integer string, because toInt throws NumberFormatException
            // otherwise; the loading shown here is hidden by the addResult observer.
            bookshelfViewModel.addBook(bookId.toInt())
            addLibText.postDelayed({ addLibText.isClickable = true }, 350L)
        }

        classCateLayout.setOnClickListener {
            classCateLayout.isClickable = false

            // The category page opens only when the book has a category name; categoryId is still
            // "-1" if no category came back.
            if (!bookDetail?.cate.isNullOrEmpty()) {
                val intent = Intent(this@BookDetailActivity, MainActivity::class.java)
                intent.putExtra("from", "book_detail")
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("version", version)
                startActivity(intent)
            }
            classCateLayout.postDelayed({ classCateLayout.isClickable = true }, 350L)
        }

        forBookLayout.setOnClickListener {
            forBookLayout.isClickable = false
            // Unlike the category handler there is no check here, so before binding, or with no
            // label, the "-1" default id is sent.
            val intent = Intent(this@BookDetailActivity, MainActivity::class.java)
            intent.putExtra("from", "book_detail")
            intent.putExtra("categoryLabelId", categoryLabelId)
            intent.putExtra("version", version)
            startActivity(intent)
            forBookLayout.postDelayed({ forBookLayout.isClickable = true }, 350L)
        }

        forBabelLayout.setOnClickListener {
            forBabelLayout.isClickable = false
            val intent = Intent(this@BookDetailActivity, MainActivity::class.java)
            intent.putExtra("from", "book_detail")
            intent.putExtra("educationLabelId", educationLabelId)
            intent.putExtra("version", version)
            startActivity(intent)
            forBabelLayout.postDelayed({ forBabelLayout.isClickable = true }, 350L)
        }

        bookViewModel.readTimeLiveData.observe(this) {
            if (it.isSucc()) {
                // A missing data payload counts as zero quota. For example, a safeLeftQuota of 0
                // shows the limit dialog, and 1 opens the reader. A failed response does nothing.
                if ((it.data?.safeLeftQuota ?: 0) > 0) {
                    navigateToRead(bookId)
                } else {
                    val userInfo = UserSession.getUserInfo()
                    // Users on shared time are told to contact an administrator; everyone else,
                    // including a signed-out user with no info, is pointed to the notification
                    // center.
                    if (userInfo != null && userInfo.isSharingTime) {
                        showReadLimitDialog(
                            R.string.no_more_reading_hours_left,
                            R.string.for_more_reading_time_contact_your_administrator
                        )
                    } else {
                        showReadLimitDialog(
                            R.string.no_more_reading_hours_left,
                            R.string.for_more_reading_time_please_click_notification_center_to_apply
                        )
                    }
                }
            }
        }

    }
    /**
     * "-1" marks "no id" until bindBookDetail replaces these with values from the response.
     */
    private var categoryId: String = "-1"
    private var categoryLabelId: String = "-1"
    private var educationLabelId: String = "-1"

    /**
     * Once a book is added, the button is disabled so it cannot be added twice, and the extra
     * "added" view is shown.
     */
    private fun updateAddLibState(added: Boolean) {
        addLibNoView.setVisible(added)
        addLibText.isEnabled = !added
        addLibText.text =
            getString(if (added) R.string.added_lib else R.string.add_lib)
        val drawable = getDrawable(if (added) R.mipmap.icon_added_detail else R.mipmap.icon_add_detail)
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon would not appear.
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        addLibText.setCompoundDrawables(drawable, null, null, null)
    }

    override fun initData() {
        // Reference books report the detail view before the detail itself is requested.
        if (version == "REFERENCE") {
            bookViewModel.submitBookDetail(bookId)
        }
        bookViewModel.loadBookDetail(bookId)
        bookViewModel.bookDetailLiveData.observe(this) {
            if (it.isSucc()) {
                statusView.setLoadStatus(1)
                // A success response is assumed to carry data; the status view leaves its loading
                // state only here, so a failure keeps showing loading with a toast.
                bindBookDetail(it.data!!)
            } else {
                showShortToast(it.message)
            }
        }
        chapterRecycler.layoutManager = LinearLayoutManager(this)
        chapterRecycler.adapter = chapterAdapter

        bookshelfViewModel.addResult.observe(this) { it ->
            hide()
            // A failed add leaves the button enabled, so the user can try again.
            if (it.isSucc()) {
                updateAddLibState(true)
            }
        }

        bookViewModel.checkReadLiveData.observe(this) {
            // Opens the reader with the book id from the response rather than the field; otherwise
            // the button is disabled and relabelled as full.
            if (it.isRead) {
                navigateToRead(it.bookId)
            } else {
                startReadLayout.isEnabled = false
                startReadText.setText(R.string.full)
            }
        }

    }

    override fun initView() {
       // Both view models keep their own copy of version, so it must already hold the injected
       // extra when this runs.
       bookViewModel.version = version
        bookshelfViewModel.version = version
        StatusBarHelper.setUp(this)
        setPageTitle(getString(R.string.title_book_detail))
        statusView.showLoading()
        // Authors scroll horizontally in one row.
        authorRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        authorRecycler.adapter = authAdapter
    }

    private fun navigateToRead(bookId: String) {
        ARouter.getInstance().build("/app/ReadActivity")
            .withString("key_book_id", bookId)
            .withString("key_version", version)
            .navigation()
    }

    private fun bindBookDetail(bookDetailEntity: BookDetailEntity) {
        // Kept so the click handlers can read the publisher and category later.
        bookDetail = bookDetailEntity
        bookImage.loadBookCover(bookDetailEntity.coverUrl)
        bookNameText.text = bookDetailEntity.name.name
        houseText.text = bookDetailEntity.publisher.name.name

        bookDetailEntity.publisherAddress?.let { address ->
            if (address.name.isNotEmpty()) {
                addressLayout.show()
                // The address's en_uk value is tried as a country code first; if no locale
                // matches, the raw address name is shown.
                val countryName = findCountryDisplayName(address.en_uk)
                if (countryName != null) {
                    addressText.text = countryName
                } else {
                    addressText.text = address.name
                }

            } else {
                addressLayout.hide()
            }
        } ?: addressLayout.hide()

        if (!bookDetailEntity.publisherGroupName?.name.isNullOrEmpty()) {
            publishingGroupLayout.show()
            groupText.text = bookDetailEntity.publisherGroupName?.name
        } else {
            publishingGroupLayout.hide()
        }

        timeText.text = DateUtils.formatTimeToDate(bookDetailEntity.publishedAt)
        classCateText.text = bookDetailEntity.cate
        // Only the first category's id is used for navigation; with no categories it falls back to
        // "-1".
        categoryId = bookDetailEntity.category?.firstOrNull()?.id ?: "-1"

        // Each label row is hidden when the entity has no label of that type, so its click handler
        // cannot be reached.
        forBookLayout.setVisible(!bookDetailEntity.getLab("CATEGORY").isNullOrEmpty())
        forBabelLayout.setVisible(!bookDetailEntity.getLab("EDUCATION").isNullOrEmpty())
        forBookText.text = bookDetailEntity.getLab("CATEGORY")
        forBabelText.text = bookDetailEntity.getLab("EDUCATION")
        categoryLabelId = bookDetailEntity.categoryLabelId
        educationLabelId = bookDetailEntity.educationLabelId

        if (bookDetailEntity.description != null && !bookDetailEntity.description.name.isNullOrEmpty()) {
            bookDesLayout.show()
            setContentText(bookDesLayout, bookDetailEntity.description.name)
        } else {
            bookDesLayout.hide()
        }
        // submitList still runs for an empty or null chapter list, which clears any earlier items.
        if (bookDetailEntity.chapters.isNullOrEmpty()) {
            chapterRecycler.hide()
        } else {
            chapterRecycler.show()
        }
        chapterAdapter.submitList(bookDetailEntity.chapters)

        authAdapter.submitList(bookDetailEntity.authors)
        updateAddLibState(bookDetailEntity.isOnShelf)

        isbnText.text = bookDetailEntity.isbn

        val countryName = findCountryDisplayName(bookDetailEntity.publisherAddress?.en_uk)


        // A null isHidden counts as false, so the staff-only note shows only when the flag is
        // explicitly true.
        staffReadOnlyText.visibility = if (bookDetail?.isHidden?: false) View.VISIBLE else View.GONE
    }

    /**
     * Returns the country name for an ISO country code, in Traditional Chinese or US English to
     * match the app language, or null if no available locale has that country. For example, "gb"
     * becomes "GB", matches a locale such as en_GB, and returns "United Kingdom" in US English.
     */
    private fun findCountryDisplayName(targetCode: String?): String? {
        if (targetCode == null) return null
        val targetCodeUpper = targetCode.uppercase()
        val locales = Locale.getAvailableLocales()
        val seen = mutableListOf<CharSequence>()

        for (locale in locales) {
            val displayCountry = locale.displayCountry
            val length = displayCountry.length

            // trim leading and trailing whitespace and control characters
            var start = 0
            // With an empty display name, end is -1, the loop never runs, and the trimmed result
            // is empty.
            var end = length - 1
            var foundStart = false

            while (start <= end) {
                // The first phase moves start right past leading characters at or below a space;
                // the second moves end left past trailing ones. For example, " France " gives
                // start 1 and end 6, and so "France".
                val char = if (!foundStart) displayCountry[start] else displayCountry[end]
                val isSpace = char <= ' '

                if (!foundStart) {
                    if (isSpace) {
                        start++
                    } else {
                        foundStart = true
                    }
                } else {
                    if (isSpace) {
                        end--
                    } else {
                        break
                    }
                }
            }

            // An all-whitespace name leaves start one past end, so this gives an empty string and
            // the locale is skipped.
            val trimmedCountry = displayCountry.subSequence(start, end + 1).toString()
            // Locales are skipped when their untrimmed display name was already seen, so each
            // country name is checked once. Locales with no country, whose display name is empty,
            // are never compared.
            if (trimmedCountry.isNotEmpty() && !seen.contains(displayCountry)) {
                seen.add(displayCountry)
                val code = locale.country
                if (code == targetCodeUpper) {
                    // The result language follows the app setting, not the device default used for
                    // deduplication above.
                    val resultLocale = if (LanguageManager.getLanguageType(this)==LanguageManager.LANG_TRADITIONAL) {
                        Locale.TRADITIONAL_CHINESE
                    } else {
                        Locale.US
                    }
                    return locale.getDisplayCountry(resultLocale)
                }
            }
        }

        return null
    }

    /** The description goes into the container's text view, added on first use. */
    private fun setContentText(container: LinearLayout, text: String) {
        // Reuses the container's first child when it is a TextView.
        val textView = container.getChildAt(0) as? TextView ?: TextView(this).also { container.addView(it) }
        textView.text = text
    }

    private fun showReadLimitDialog(title: Int, msg: Int) {
        // The dialog is attached to whatever activity is on top, and it cannot be dismissed by
        // touching outside.
        CommonTipDialog(ActivityUtils.getTopActivity()).apply {
            setTitleAndContentRes(title, msg)
            setCanceledOnTouchOutside(false)
        }.showDialog()
    }
}
