/*
 * Shows a bottom sheet of reading settings: a font size seek bar, two spacing seek bars, a
 * simplified/traditional radio group and rows that open the font and page-turn pickers. Seek bars
 * report only when a drag stops, through the IntActionListener: action one for script (1 or 2),
 * two for the vertical bar, three for the horizontal bar, four for a size from fontSizes. The size
 * bar's progress is 1-based into fontSizes. A label above its thumb is moved after layout via
 * post.
 */
package club.miviria.app.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import club.miviria.app.R
import app.common.hide
import app.common.show
import app.ui.dialog.IntActionListener
import app.ui.dialog.IntListener

class BookBottomMenuFontDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.BottomSheetDialogNoShadow) {

    var bottomView1: View? = null
    var bottomView2: View? = null
    var bottomView3: View? = null
    private var fontText: TextView? = null
    private var pageTurnText: TextView? = null
    var fontSetContainer: FrameLayout? = null
    var fontSizeSeekBar: SeekBar? = null
    var progressText: TextView? = null

    var horizontalSeekBar: SeekBar? = null
    var verticalSeekBar: SeekBar? = null
    var languageSwitchText: TextView? = null

    var fontRadioGroup: RadioGroup? = null

    private var pageTurnListener: IntListener? = null
    private var fontMenuListener: IntActionListener? = null

    /**
     * Sizes the size seek bar selects from; progress p maps to fontSizes[p - 1], so progress 1
     * gives 14 and progress 10 gives 45.
     */
    private val fontSizes = arrayOf(14, 16, 18, 20, 22, 24, 28, 32, 36, 45)

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_book_menu_font
    }

    override fun setupView() {
        super.setupView()
        bottomView1 = findViewById(R.id.view_bottom1)
        bottomView2 = findViewById(R.id.view_bottom2)
        bottomView3 = findViewById(R.id.view_bottom3)
        // Bottom views 1 and 2 close the dialog and then report 0 or 1 to the page-turn listener;
        // bottomView3 gets no listener here.
        bottomView1?.setOnClickListener {
            dismiss()
            pageTurnListener?.onIntSelected(0)
        }
        bottomView2?.setOnClickListener {
            dismiss()
            pageTurnListener?.onIntSelected(1)
        }
        fontText = findViewById(R.id.tv_font)
        pageTurnText = findViewById(R.id.tv_page_turn)
        fontSetContainer = findViewById(R.id.fl_font_set)
        fontSizeSeekBar = findViewById(R.id.seekbar_font)
        progressText = findViewById(R.id.tv_progress)
        horizontalSeekBar = findViewById(R.id.seekbar_horizontal)
        verticalSeekBar = findViewById(R.id.seekbar_vertical)
        languageSwitchText = findViewById(R.id.tv_switch_language)
        // Both rows use the base click handler, so the callback from setClickListener tells them
        // apart by view, and setDismissOnClick decides whether they close the dialog.
        fontText?.setOnClickListener(getClickHandler())
        pageTurnText?.setOnClickListener(getClickHandler())

        // progress取1表示size[0]
        fontSizeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Any change, whether from the user or from setFontSize, moves the label; only
            // onStopTrackingTouch reports a size.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    scheduleProgressUpdate(it)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null seek bar counts as progress 1, giving index 0 (14); indexes past the end
                // are clamped, so progress 11 gives index 10, clamped to 9, size 45.
                var progress = (seekBar?.progress ?: 1) - 1
                if (progress >= fontSizes.size) {
                    progress = fontSizes.size - 1
                }
                fontMenuListener?.onActionFour(fontSizes[progress])
            }

        })

        horizontalSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Raw horizontal progress goes to action three, or 0 when the seek bar is null.
                fontMenuListener?.onActionThree(seekBar?.progress ?: 0)
            }

        })

        verticalSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Raw vertical progress goes to action two, or 0 when the seek bar is null.
                fontMenuListener?.onActionTwo(seekBar?.progress ?: 0)
            }

        })

        // font radio
        fontRadioGroup = findViewById(R.id.rg_font)
        fontRadioGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Only the two known radio ids report anything; any other checked id is ignored.
                when (checkedId) {
                    R.id.rb_font_simple -> {
                        fontMenuListener?.onActionOne(1)
                    }
                    R.id.rb_font_traditional -> {
                        fontMenuListener?.onActionOne(2)
                    }
                }
            }
        })

    }

    fun setPageTurnListener(onBottomListener: IntListener) {
        this.pageTurnListener = onBottomListener
    }

    fun setFontText(fontText: String) {
        // An empty string is ignored and the current label is kept.
        if (fontText.isNotEmpty()) {
            this.fontText?.text = fontText
        }
    }

    /**
     * An empty string is ignored and the current label is kept.
     */
    fun setPageTurnText(pageTurnText: String) {
        if (pageTurnText.isNotEmpty()) {
            this.pageTurnText?.text = pageTurnText
        }
    }

    /**
     * Sets the label's left margin so it sits centred over the thumb, then shows the size. The
     * thumb position is the usable width scaled by (progress - 1) / (max - 1), plus 0.5 before
     * truncation. For example, with width 500 after padding, thumb 40, thumbOffset 20, max 10 and
     * progress 5, this gives (500 - 40 + 40) * 4/9 + 0.5 = 222. A 30-wide label adds (40 - 30) / 2
     * = 5, so the margin is 222 + 5 + paddingLeft - 20. The label's layout params must be
     * FrameLayout.LayoutParams for the cast.
     */
    private fun positionProgressText(seekBar: SeekBar) {
        var width = progressText?.width ?: 0
        val offset = seekBar.thumb.intrinsicWidth
        val thumbOffset = seekBar.thumbOffset
        val seekBarMin = 0
        val seekBarMax = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
        val max: Float = (seekBar.max - 1).toFloat()
        val pos: Float = seekBar.progress.toFloat() - 1
        var xPos: Float = (seekBarMax - offset + seekBarMin + 2 * thumbOffset) * (pos / max) + .5f
        var mSpaceCompensation = (offset - width) / 2
        val margin = xPos.toInt() + mSpaceCompensation + seekBar.paddingLeft - thumbOffset
        val params = progressText?.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = margin
        progressText?.layoutParams = params

        var progress = seekBar.progress - 1

        if (progress >= fontSizes.size) {
            progress = fontSizes.size - 1
        }

        progressText?.text = fontSizes[progress].toString()
    }

    /**
     * Posting defers the placement until after pending layout, so the seek bar and label widths
     * are measured.
     */
    private fun scheduleProgressUpdate(seekBar: SeekBar) {
        seekBar.post { positionProgressText(seekBar) }
    }

    /**
     * A listed size sets progress to its index plus 1, and the return leaves setFontSize at once;
     * any other size falls back to progress 2, which is 16.
     */
    fun setFontSize(fontSize: Int) {
        fontSizes.forEachIndexed { index, item ->
            if (item == fontSize) {
                fontSizeSeekBar?.progress = index + 1
                fontSizeSeekBar?.let {
                    scheduleProgressUpdate(it)
                }
                return
            }
        }
        fontSizeSeekBar?.progress = 2
        fontSizeSeekBar?.let { scheduleProgressUpdate(it) }
    }

    fun setHorizontalProgress(progress: Int) {
        horizontalSeekBar?.progress = progress
    }

    fun setVerticalProgress(progress: Int) {
        verticalSeekBar?.progress = progress
    }

    /**
     * True shows the radio group, font container, vertical bar, language text and font row; the
     * horizontal bar stays hidden either way, and false hides all six. The page-turn row is left
     * as it is.
     */
    fun setViewsVisible(visible: Boolean) {
        if (visible) {
            fontRadioGroup?.show()
            fontSetContainer?.show()
            horizontalSeekBar?.hide()
            verticalSeekBar?.show()
            languageSwitchText?.show()
            fontText?.show()
        } else {
            fontRadioGroup?.hide()
            fontSetContainer?.hide()
            horizontalSeekBar?.hide()
            verticalSeekBar?.hide()
            languageSwitchText?.hide()
            fontText?.hide()
        }
    }

    /**
     * RadioGroup.check fires onCheckedChanged only when the checked id actually changes, so the
     * listener may hear onActionOne from here.
     */
    fun setFontType(isSimple: Boolean) {
        if (isSimple) {
            fontRadioGroup?.check(R.id.rb_font_simple)
        } else {
            fontRadioGroup?.check(R.id.rb_font_traditional)
        }
    }

    fun setFontMenuListener(listener: IntActionListener) {
        this.fontMenuListener = listener
    }

}
