/*
 * Runs a book-reading screen: it wires the title bar, bottom menu and the catalogue, light, font,
 * font-set and page-turn bottom sheets to three activity-scoped view models and to reading
 * preferences kept in MmkvStore. Drawing is left to subclasses through open hook methods such as
 * setBgColor, setFontFamily and openChapterByBookmark, most of which do nothing here. onCreate
 * blocks screenshots and starts time tracking, initData loads notes and the saved background,
 * initView wires clicks, and initObserve turns view-model results into toasts, icon states and
 * dialog data. For subscription books, touches restart a local 10-minute idle timer whose expiry
 * posts a stop-reading event on EventBus.
 */
package club.miviria.app.business.book

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.children
import app.account.UserSession
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseActivity
import club.miviria.app.business.book.reflow.ReflowBookReadActivity
import club.miviria.app.business.book.viewModel.BookNoteIntent
import club.miviria.app.business.book.viewModel.BookNoteViewModel
import club.miviria.app.business.book.viewModel.BookReadViewModel
import club.miviria.app.business.book.viewModel.BookViewEffect
import club.miviria.app.business.bookshelf.BookshelfViewModel
import club.miviria.app.dialog.BookBottomFontSetDialog
import club.miviria.app.dialog.BookBottomMenuFontDialog
import club.miviria.app.dialog.BookBottomPageTurnDialog
import club.miviria.app.dialog.BookCatalogueBottomDialog
import club.miviria.app.dialog.BookMenuLightBottomDialog
import club.miviria.app.dialog.ChapterListener
import club.miviria.app.entity.BookReadingParam
import club.miviria.app.entity.FontSetEntity
import club.miviria.app.view.widget.CustomProgressView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.galranix.network.ResponseCode
import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel
import app.common.hide
import app.common.show
import app.holder.ValueHolder
import app.ui.dialog.ClickCallback
import app.ui.dialog.FontSetListener
import app.ui.dialog.IntActionListener
import app.ui.dialog.IntListener
import app.ui.dialog.ToggleListener
import app.ui.ToastHelper
import app.books.util.CountDownHelper
import app.books.util.MmkvStore
import org.greenrobot.eventbus.EventBus

abstract class BaseReadActivity(@LayoutRes layoutId: Int) :
    CommonBaseActivity(layoutId) {


    /**
     * When this stays null, every book-dependent step is skipped without error: shelf changes,
     * note loading, time tracking and note deletion.
     */
    @JvmField
    @Autowired(name = "key_book_data")
    var bookData: BookReadingParam? = null

    /**
     * Scoped to this activity, so subclasses and the dialogs' callbacks all use the same view
     * model instances.
     */
    val bookReadViewModel: BookReadViewModel by viewModels()
    val bookNoteViewModel: BookNoteViewModel by viewModels()
    private val bookshelfViewModel: BookshelfViewModel by viewModels()


    private val imgBack: ImageView by lazy { findViewById(R.id.img_back) }
    private val imgBookShelf: ImageView by lazy { findViewById(R.id.img_book_shelf) }
    private val tvTip: TextView by lazy { findViewById(R.id.tv_tip) }
    val llReadCatalogueTitle: LinearLayout? by lazy { findViewById(R.id.layout_read_title_catalogue) }
    val imgReadBookmark: ImageView by lazy { findViewById(R.id.img_read_bookmark) }
    val tvCatalogueName: TextView by lazy { findViewById(R.id.tv_catalogue_name) }
    private val llBottomMenu: LinearLayout by lazy { findViewById(R.id.ll_bottom_menu) }
    /**
     * Looked up inside llBottomMenu rather than the whole layout, so these ids only need to exist
     * in that container.
     */
    private val imgContent: ImageView by lazy { llBottomMenu.findViewById(R.id.img_content) }
    private val imgLight: ImageView by lazy { llBottomMenu.findViewById(R.id.img_light) }
    private val imgFont: ImageView by lazy { llBottomMenu.findViewById(R.id.img_font) }
    val tvPrevious: TextView by lazy { findViewById(R.id.tv_previous) }
    val tvNext: TextView by lazy { findViewById(R.id.tv_next) }
    val processRead: CustomProgressView by lazy { findViewById(R.id.process_read) }
    private val flTitle: View by lazy { findViewById(R.id.layout_read_title) }
    val llBottomRead: LinearLayout by lazy { findViewById(R.id.ll_bottom_read) }


    //dialogs

    private val  bookBottomFontSetDialog : BookBottomFontSetDialog by lazy {
        // Opened from the font dialog's tv_font entry, and its choice is passed to fontSelect,
        // which saves it.
        BookBottomFontSetDialog(this).apply {
            setFontSelectListener(object: FontSetListener {
                override fun onFontSetSelected(fontSetEntity: FontSetEntity) {
                    fontSelect(fontSetEntity)
                }
            })
        }
    }


    val bottomMenuLightDialog: BookMenuLightBottomDialog by lazy {
        BookMenuLightBottomDialog(this).apply {
            setBackgroundListener(object: ToggleListener {
                override fun onToggled(isSelected: Boolean, value: String) {
                    // Turning eye-shield on applies the given colour at once, and turning it off
                    // leaves the current background unchanged.
                    MmkvStore.instance.put("key_eye_shield_mode", isSelected)
                    if (isSelected) {
                        setBgColor(value, false)
                    }
                }
                override fun onLabelToggled(value: String, isEyeShield: Boolean) {
                    // Picking a colour label always clears eye-shield mode, and the colour saved
                    // here is what initBgColor and onMenuLightClick read back later.
                    setBgColor(value, isEyeShield)
                    MmkvStore.instance.run {
                        put("key_read_bg_color", value)
                        put("key_eye_shield_mode", false)
                    }
                }
            })
            // These listeners keep the menu icon's selected state matched to the dialog even when
            // it is closed without tapping the icon.
            setOnDismissListener { imgLight.isSelected = false }
            setOnShowListener { imgLight.isSelected = true }
        }
    }


    val bottomMenuFontDialog: BookBottomMenuFontDialog by lazy {
        BookBottomMenuFontDialog(this@BaseReadActivity).apply {
            setClickListener(object: ClickCallback {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.tv_font -> {
                            // A stored id of 0 is the system font, and this dialog closes so only
                            // the font-set sheet stays open.
                            MmkvStore.instance.get("key_font_id", 0).let {
                                bookBottomFontSetDialog.setSelectedFont(it)
                                bookBottomFontSetDialog.showIfNotShowing()
                                this@apply.dismiss()
                            }
                        }
                        R.id.tv_page_turn -> {
                            showPageAnimDialog()
                            this@apply.dismiss()
                        }
                    }
                }
            }
            )
            // Spacing and size values are saved under their own progress keys, but the font family
            // choice is only passed on to the hook, not stored here.
            setFontMenuListener(object: IntActionListener {
                override fun onActionOne(value: Int) {
                    setFontFamily(value)
                }
                override fun onActionTwo(value: Int) {
                    setLineVertical(value)
                    MmkvStore.instance.put("key_font_vertical_progress", value)
                }
                override fun onActionThree(value: Int) {
                    setLineHorizontal(value)
                    MmkvStore.instance.put("key_font_horizontal_progress", value)
                }
                override fun onActionFour(value: Int) {
                    setFontProgress(value)
                    MmkvStore.instance.put("key_font_size_progress", value)
                }
            })
            setOnDismissListener { imgFont.isSelected = false }
            setOnShowListener { imgFont.isSelected = true }
        }
    }

    private val bottomPageTurnDialog: BookBottomPageTurnDialog by lazy {
        BookBottomPageTurnDialog(this).apply {
            setClickListener(object: ClickCallback {
                override fun onClick(v: View) {
                    when (v.id) {
                        // The base versions of these two hooks store page-turn mode 1 or 2, which
                        // onMenuFontClick and showPageAnimDialog read back.
                        R.id.tv_turn1 -> {
                            slideLeftToRight()
                            this@apply.dismiss()
                        }
                        R.id.tv_turn2 -> {
                            slideSimulation()
                            this@apply.dismiss()
                        }
                    }
                }
            })
        }
    }

    val bookCatalogueBottomDialog: BookCatalogueBottomDialog by lazy {
        BookCatalogueBottomDialog(this@BaseReadActivity).apply {
            initTabs()
            setBookDialogListener(object : ChapterListener {
                override fun onChapterSelect(id: String, chapterNumber: Int?) {
                    onDialogChapterSelect(id, chapterNumber)
                }

                override fun onNoteCreate(entity: NoteItemDataModel?) {
                    // A null entity or a null note is ignored, so no chapter is opened.
                    entity?.note?.let {
                        openChapterByBookmark(it)
                    }
                }

                override fun onNoteUpdate(entity: NoteItemDataModel?) {
                    // an empty bookmark (type 1) is removed without a toast
                    if (entity?.note?.type == 1 && entity.note.noteContent.isEmpty()) {
                        deleteBookmark(entity.id, entity.note.type, false)
                    } else {
                        // For any other update the note is deleted with a toast; a null entity
                        // still sends a request, with id 0 and a null type.
                        deleteBookmark(entity?.id ?: 0, entity?.note?.type)
                    }
                }
            })
            setOnDismissListener { imgContent.isSelected = false }
            setOnShowListener { imgContent.isSelected = true }
        }

    }



    /**
     * Shared by three dialogs so each can jump to another: 0 opens the catalogue, 1 the light
     * dialog and 2 the font dialog, and other values do nothing.
     */
    private val bottomListener = object : IntListener {
        override fun onIntSelected(selection: Int) {
            when (selection) {
                0 -> { // catalogue dialog
                    bookCatalogueBottomDialog.showIfNotShowing()
                }
                1 -> { // light dialog
                    // Outside reflow mode the background colour views are hidden, and the font
                    // dialog shows its extra views only in reflow mode.
                    if (!isReflow()) bottomMenuLightDialog.hideBgViews()
                    bottomMenuLightDialog.showIfNotShowing()
                }
                2 -> { // font dialog
                    bottomMenuFontDialog.setViewsVisible(isReflow())
                    bottomMenuFontDialogLoadParam()
                    bottomMenuFontDialog.showIfNotShowing()
                }
                else -> {}
            }
        }
    }

    private fun addBookShelf() {
        bookData?.let {
            bookshelfViewModel.addBook(it.id)
        }
    }

    private fun delBookShelf() {
        bookData?.let {
            bookshelfViewModel.removeBook(it.id)
        }
    }

    private val time10Minute = 10 * 60 * 1000L
    /**
     * Starts at 0 so the first restartTime call always passes the one-second check.
     */
    private var lastStartTime = 0L
    private val countDownTimer10Minute by lazy { CountDownHelper() }

    override fun initData() {
        super.initData()
        bookData?.let {
            bookshelfViewModel.version = it.version
            // initBgColor below runs even when there is no book data.
            bookNoteViewModel.sendIntent(BookNoteIntent.GetBookNote(it.id.toLong()))
        }
        initBgColor()
    }

    override fun initView() {
        super.initView()
        imgBack.setOnClickListener { finish() }

        imgBookShelf.setOnClickListener {
            // The loading indicator is dismissed by the addResult and removedBookId observers,
            // which also set the icon only when the request succeeds.
            showLoading()
            if (imgBookShelf.isSelected) {
                delBookShelf()
            } else {
                addBookShelf()
            }
        }
        imgBookShelf.isSelected = bookData?.isOnShelf ?: false


        imgReadBookmark.setOnClickListener {
            // The icon is flipped first, so bookmarkUpdate gets the new state.
            imgReadBookmark.isSelected = !imgReadBookmark.isSelected
            bookmarkUpdate(imgReadBookmark.isSelected)
        }
        initBottomMenu()
        // The same listener is given to all three dialogs so they can switch to one another.
        bookCatalogueBottomDialog.setOnBottomListener(bottomListener)
        bottomMenuLightDialog.setOnBottomListener(bottomListener)
        bottomMenuFontDialog.setPageTurnListener(bottomListener)
    }

    override fun initObserve() {
        super.initObserve()
        bookReadViewModel.getErrorLiveData().observe(this, LiveDataObserver {
            // Error code 13 shows the reading-hours tip unless the user info says isSharingTime is
            // true; missing user info also shows the tip.
            if (it != null && it == 13) {
                UserSession.instance.getUserInfo().let { entity ->
                    if (entity?.isSharingTime != true) {
                        setReadTip(R.string.your_reading_hours_)
                    }
                }
            }
        })

        bookshelfViewModel.addResult.observe(this, LiveDataObserver {
            dismissLoading()
            // A failed add only ends the loading, and the icon stays unselected.
            if (it.isSucc()) {
                imgBookShelf.isSelected = true
                ToastHelper.instance.showToast(getString(R.string.added_to_bookshelf))
            }
        })


        bookshelfViewModel.removedBookId.observe(this, LiveDataObserver {
            // Int.MIN_VALUE is a failed removal: only the loading ends.
            dismissLoading()
            if (it == Int.MIN_VALUE) return@LiveDataObserver
            imgBookShelf.isSelected = false
            ToastHelper.instance.showToast(getString(R.string.removed_from_bookshelf))
        })


        // Each effect maps to a single UI reaction: a toast, new list data for the catalogue
        // dialog, or the loading state.
        bookNoteViewModel.stateLiveData.observe(this, LiveDataObserver {
            when (it) {
                is BookViewEffect.DismissDialog -> {
                    ToastHelper.instance.showToast(getString(R.string.bookmark_added))
                }
                is BookViewEffect.GetBookNoteList -> {
                    bookCatalogueBottomDialog.setNoteData(it.list)
                }
                is BookViewEffect.GetBookmarkList -> {
                    bookCatalogueBottomDialog.setBookmarkData(it.list)
                }
                is BookViewEffect.ClearNotes -> {
                    ToastHelper.instance.showToast(getString(R.string.note_added))
                }
                is BookViewEffect.RefreshBookNotes -> {
                    ToastHelper.instance.showToast(getString(R.string.note_deleted))
                }
                is BookViewEffect.RefreshBookmarks -> {
                    ToastHelper.instance.showToast(getString(R.string.bookmark_removed))
                }
                is BookViewEffect.ShowToast -> {
                    ToastHelper.instance.showToast(it.message)
                }
                is BookViewEffect.ShowLoading -> {
                    showLoading(it.isShow)
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is set before any content is loaded, so screenshots and screen recording of
        // the reading page are blocked.
        disableScreenSnapshot()
        bookData?.let {
            bookReadViewModel.setVersion(it.version)
            bookReadViewModel.setBookId(it.id)
            // Tracking starts only when there is book data, while restartTime always runs and
            // decides for itself whether to start the idle timer.
            bookReadViewModel.startTimeTracking()
        }
        restartTime()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The local timer is reset too, so its finish event cannot be posted after the screen is
        // gone.
        bookReadViewModel.endReading()
        bookReadViewModel.stopCountDown()
        countDownTimer10Minute.reset()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch, including move events, passes through here, and restartTime limits the
        // restarts to at most one per second.
        restartTime()
        return super.dispatchTouchEvent(ev)
    }


    override fun onResume() {
        super.onResume()
        // The view model countdown is started again on each resume and stopped only in onDestroy.
        bookReadViewModel.startCountDown()
    }

    override fun onStop() {
        super.onStop()
    }


    private fun disableScreenSnapshot() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun restartTime() {
        // Example: if lastStartTime is 10000, a touch at 10400 returns early (400 < 1000), and a
        // touch at 11000 restarts the timer.
        if (System.currentTimeMillis() - lastStartTime < 1000) return
        lastStartTime = System.currentTimeMillis()
        // Only the version string "SUBSCRIPTION" starts the idle timer; for any other version it
        // never runs.
        if (bookData?.version == "SUBSCRIPTION") {
            startCountDown()
        }
    }


    open fun onMenuContentClick() {}

    open fun onMenuLightClick() {
        MmkvStore.instance.run {
            // Eye-shield defaults to off, and the background colour is preselected only when this
            // is a ReflowBookReadActivity.
            val eyeShieldMode = get("key_eye_shield_mode", false)
            bottomMenuLightDialog.setEyeShieldChecked(eyeShieldMode)
            if (this@BaseReadActivity is ReflowBookReadActivity) {
                bottomMenuLightDialog.selectBgColor(get("key_read_bg_color", ""))
            }
        }
        bottomMenuLightDialog.showIfNotShowing()
    }


    open fun onMenuFontClick() {
        MmkvStore.instance.run {
            // Mode 1 shows the slide label; mode 2, the default 0 and any other value all show the
            // simulation label.
            when (get("key_read_page_anim", 0)) {
                1 -> {
                    bottomMenuFontDialog.setPageTurnText(getString(R.string.slide_left_or_right))
                }
                2 -> {
                    bottomMenuFontDialog.setPageTurnText(getString(R.string.simulation_page_turning))
                }
                else -> {
                    bottomMenuFontDialog.setPageTurnText(getString(R.string.simulation_page_turning))
                }
            }

            // Font id 0 shows the system font label, and any other id shows the saved font name.
            if (get("key_font_id", 0) == 0) {
                bottomMenuFontDialog.setFontText(getString(R.string.system_font))
            } else {
                bottomMenuFontDialog.setFontText(get("key_font_name", ""))
            }
        }

        bottomMenuFontDialog.showIfNotShowing()
    }

    private fun initBgColor() {
        // With nothing saved, "#fafbfb" is used, and "#113721" is the one value treated as
        // eye-shield mode.
        MmkvStore.instance.get("key_read_bg_color", "#fafbfb").let {
            if (it.isNotEmpty()) {
                setBgColor(it, it == "#113721")
            }
        }
    }

    private fun initBottomMenu() {
        // Selecting the content or light icon calls its hook and deselecting closes its dialog;
        // the content hook does nothing here unless a subclass overrides it.
        imgContent.setOnClickListener {
            imgContent.isSelected = !imgContent.isSelected
            if (imgContent.isSelected) {
                onMenuContentClick()
            } else {
                bookCatalogueBottomDialog.dismiss()
            }
        }

        imgLight.setOnClickListener {
            imgLight.isSelected = !imgLight.isSelected
            if (imgLight.isSelected) {
                onMenuLightClick()
            } else {
                bottomMenuLightDialog.dismiss()
            }
        }


        imgFont.setOnClickListener {
            // clearBottomMenu also deselects imgFont, so the toggle after it always leaves the
            // font icon selected.
            clearBottomMenu()
            imgFont.isSelected = !imgFont.isSelected
            onMenuFontClick()
        }

    }


    fun hiddenBottomMenu() {
        flTitle.hide()
        llBottomRead.hide()
    }

    fun showOrHiddenMenu() {
        // Only the title bar's visibility decides the action, and the bottom bar simply follows
        // it.
        if (flTitle.visibility == View.VISIBLE) {
            hiddenBottomMenu()
        } else {
            flTitle.show()
            llBottomRead.show()
        }
    }

    fun setCatalogueName(name: String?) {
        // null, an empty string, or "null" in any letter case all show an empty name.
        tvCatalogueName.text = if (name.isNullOrEmpty() || name.lowercase() == "null") {
            ""
        } else {
            name
        }
    }

    private fun startCountDown() {
        // Resetting first means a repeated call restarts the full 10 minutes (600000 ms) instead
        // of running a second timer; ticks every second are ignored.
        countDownTimer10Minute.reset()
        countDownTimer10Minute.setMillisInFuture(time10Minute)
            .setInterval(1000)
            .onTick { }
            .onFinish {
                // The stop-reading event with READ_TIME_OUT goes to the default EventBus, so
                // whatever subscribes there decides what happens next.
                EventBus.getDefault().post(ValueHolder(ValueHolder.KIND_STOP_READING, ResponseCode.READ_TIME_OUT))
            }.start()
    }


    fun setReadTip(str: String) {
        tvTip.show()
        tvTip.text = str
    }

    fun setReadTip(@StringRes strRes: Int) {
        tvTip.show()
        tvTip.setText(strRes)
    }

    /**
     * Deselects every direct child of the bottom menu, including the font icon.
     */
    fun clearBottomMenu() =
        llBottomMenu.children.forEach { it.isSelected = false }

    /**
     * Does nothing here; subclasses override it to add or remove the bookmark for the current
     * page.
     */
    open fun bookmarkUpdate(selected: Boolean) {}

    open fun onDialogChapterSelect(chapterId: String, chapterNumber: Int?) {}

    open fun setBgColor(color: String, isEyeShield: Boolean) {}

    open fun setFontFamily(position: Int) {}

    open fun setFontProgress(size: Int) {}

    open fun bottomMenuFontDialogLoadParam() {}

    open fun setLineVertical(size: Int) {}

    open fun setLineHorizontal(size: Int) {}

    open fun slideLeftToRight() {
        MmkvStore.instance.put("key_read_page_anim", 1)
    }

    open fun slideSimulation() {
        MmkvStore.instance.put("key_read_page_anim", 2)
    }

    open fun openChapterByBookmark(note: NoteDataModel) {}

    /**
     * Toasts are shown by default, and without book data no request is sent.
     */
    open fun deleteBookmark(bookmarkId: Long, type: Int?, isShowToast: Boolean = true) {
        bookData?.let {
            bookNoteViewModel.sendIntent(BookNoteIntent.DeleteNote(bookmarkId, it.id.toLong(), type, isShowToast))
        }
    }


    open fun isReflow(): Boolean =  false

    /**
     * Only the font id and name are saved here; actually applying the font is left to subclasses.
     */
    open fun fontSelect(entity: FontSetEntity) {
        MmkvStore.instance.run {
            put("key_font_id", entity.fontId)
            put("key_font_name", entity.fontName)
        }
        ToastHelper.instance.showToast(getString(R.string.new_font_set))
    }

    private fun showPageAnimDialog(){
        // With nothing saved, mode 2 (simulation) is preselected, which matches the label
        // onMenuFontClick shows by default.
        MmkvStore.instance.get("key_read_page_anim", 2).let {
            bottomPageTurnDialog.setSelectedTurn(it)
            bottomPageTurnDialog.showIfNotShowing()
        }
    }
}
