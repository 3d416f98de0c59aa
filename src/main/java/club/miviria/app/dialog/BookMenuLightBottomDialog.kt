/*
 * Runs the brightness and background panel of a reader menu bottom sheet. A progress bar maps to
 * screen brightness, a radio group picks a background colour, and an eye-protection switch swaps
 * between a fixed default colour and the first radio colour. Choices go to a ToggleListener, and
 * the menu icons dismiss the sheet and report an index through an IntListener. Repainting goes
 * through applyBgColor, or repeats its steps in the radio handler. Both handlers ignore changes
 * that are not presses, so the public setters can move the same widgets without echoing back to
 * the listener.
 */
package club.miviria.app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import app.books.util.BrightnessUtils
import app.common.hide
import app.ui.dialog.IntListener
import app.ui.dialog.ToggleListener
import club.miviria.app.R
import club.miviria.app.view.widget.BgProgressView
import com.zalratec.epic.epub.reflow.util.checkChildAt

class BookMenuLightBottomDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BottomSheetDialogNoShadow) {
    /**
     * Shadows the dialog's own context so that the brightness listener can test it for Activity;
     * reading brightness uses getContext instead.
     */
    private var context: Context? = context
    var bottomLayout: LinearLayout? = null
    @set:JvmName("setContentMenuView") var contentView: View? = null
    var lightView: View? = null
    var fontView: View? = null
    private var onBottomListener: IntListener? = null
    var progressView: BgProgressView? = null
    var backgroundRadioGroup: RadioGroup? = null
    var titleBgLayout: FrameLayout? = null
    var rootLayout: LinearLayout? = null
    var eyeProtectLayout: FrameLayout? = null
    var modeTextView: TextView? = null
    var eyeShieldSwitch: Switch? = null

    private var backgroundListener: ToggleListener? = null

    /**
     * Painted when the switch is turned on, and sent with every onToggled call.
     */
    private var defaultBgColor: String = "#E0D9D3"

    override fun setupView() {
        super.setupView()
        bottomLayout = findViewById(R.id.ll_bottom)
        contentView = findViewById(R.id.img_content)
        lightView = findViewById(R.id.img_light)
        fontView = findViewById(R.id.img_font)
        lightView?.setSelected(true)
        contentView?.setOnClickListener() {
            dismiss()
            onBottomListener?.onIntSelected(0)
        }

        fontView?.setOnClickListener {
            dismiss()
            onBottomListener?.onIntSelected(2)
        }

        titleBgLayout = findViewById(R.id.fl_title_bg)
        rootLayout = findViewById(R.id.ll_root)

        progressView = findViewById(R.id.process_light)
        eyeProtectLayout = findViewById(R.id.fl_eye_protect)
        modeTextView = findViewById(R.id.tv_mode)
        eyeShieldSwitch = findViewById(R.id.switch_eyeshield)
        backgroundRadioGroup = findViewById(R.id.rg_bg)
        backgroundRadioGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                ("---------- group.isPressed  " + group?.isPressed + "  checkedId  " + checkedId + " ")

                val findViewById = findViewById<RadioButton>(checkedId)
                findViewById?.let {
                    // Requiring a pressed button filters out checks made in code, such as
                    // selectBgColor's setChecked or clearBgSelection. Those therefore do not
                    // notify the listener or touch the switch.
                    if (it.isPressed) {
                        ("selectedRadioButton  " + it.isPressed + "  " + it.isChecked)

                        if (checkedId < 0) {
                            return
                        }

                        // Picking a colour by hand turns eye protection off; this change is not a
                        // press, so the switch handler ignores it.
                        eyeShieldSwitch?.setChecked(false)

                        val selectedRadioButton = group?.findViewById<View>(checkedId) as RadioButton
                        if (selectedRadioButton.isChecked && selectedRadioButton.isPressed) {
                            // The tag holds the colour string. It is reported with a flag that is
                            // true only for rb_6 and is then parsed for each background, so every
                            // tag must be a string that Color.parseColor accepts.
                            val tag = selectedRadioButton.getTag() as String?
                            val isLightTheme = checkedId == R.id.rb_6

                            tag?.let {
                                backgroundListener?.onLabelToggled(it, isLightTheme)
                            }

                            rootLayout?.setBackgroundColor(Color.parseColor(tag));

                            bottomLayout?.setBackgroundColor(Color.parseColor(tag));


                            // Only the topmost layer is tinted, and SRC_IN makes it take the
                            // chosen colour inside its own shape while lower layers stay as they
                            // are.
                            val drawable = titleBgLayout?.background as LayerDrawable
                            val childDrawable = drawable.getDrawable(drawable.numberOfLayers - 1)
                            // 设置颜色
                            childDrawable.setColorFilter(Color.parseColor(tag), PorterDuff.Mode.SRC_IN)
                            titleBgLayout?.background = drawable

                            updateTextColor(isLightTheme)
                        }
                    }


                }


            }
        })

        // Starting progress is current brightness over the maximum as a percentage: 128 of 255
        // gives 0.502, which is shown as 50.
        val w = BrightnessUtils.getBrightness(getContext())
        val h = BrightnessUtils.getMaxBrightness(getContext())

        val r = w.toString().toDouble() / h
        progressView?.setProgress((r * 100).toInt())
        progressView?.setOnChapterProgressListener(object : BgProgressView.OnChapterProgressListener {
            override fun onProgressChanged(progress: Int) {
                if (context is Activity) {
                    // Progress is mapped back to 0-255, so 50 gives 127.5, truncated to 127.
                    // Contexts that are not an Activity leave brightness unchanged.
                    BrightnessUtils.setBrightness((progress / 100.0f * 255).toInt(), context as Activity)
                }
            }
        })

        eyeShieldSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
                ("eyeshieldSwitch  view.isPressed  " + (view?.isPressed ?: false) + "  isChecked " + isChecked)
                // Only presses count, so setEyeShieldChecked and the radio handler's
                // setChecked(false) change the switch silently.
                if (view?.isPressed == true) {
                    if (isChecked) {
                        val defaultColor =defaultBgColor
                        // Turning the switch on unchecks every background button, paints the
                        // default colour with the non-light text colour, and reports that colour.
                        clearBgSelection()
                        applyBgColor(defaultColor,false);
                        backgroundListener?.onLabelToggled(defaultColor, false)
                    } else {
                        // Turning the switch off falls back to the first radio child's tag colour,
                        // which selectBgColor checks and paints.
                        backgroundRadioGroup?.getChildAt(0)?.let {
                            selectBgColor(it.tag.toString())
                            backgroundListener?.onLabelToggled(it.tag.toString(), false)
                        }
                    }
                    backgroundListener?.onToggled(isChecked, defaultBgColor)
                }

            }

        })

    }

    fun clearBgSelection() {
        backgroundRadioGroup?.clearCheck()
    }

    /**
     * After this call, selectBgColor skips its button search and applies the colour directly.
     */
    fun hideBgViews() {
        backgroundRadioGroup?.let {
            hide(it)
        }
        titleBgLayout?.setBackgroundResource(R.drawable.shape_white_top_radius_28_shadow)
        eyeProtectLayout?.let {
            hide(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_book_menu_light
    }

    fun setOnBottomListener(onBottomListener: IntListener) {
        this.onBottomListener = onBottomListener
    }

    fun setEyeShieldChecked(isChecked: Boolean) {
        eyeShieldSwitch?.setChecked(isChecked)
    }


    /**
     * A null or empty colour changes nothing; any other string must parse with Color.parseColor,
     * which throws on input it cannot read.
     */
    fun applyBgColor(color: String?, isLightTheme: Boolean) {
        if (color == null || color.isEmpty()) return
        rootLayout?.setBackgroundColor(Color.parseColor(color))

        bottomLayout?.setBackgroundColor(Color.parseColor(color));

        val drawable = titleBgLayout?.background as LayerDrawable

        val childDrawable = drawable.getDrawable(drawable.numberOfLayers - 1)
        // 设置颜色
        childDrawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        titleBgLayout?.background = drawable

        updateTextColor(isLightTheme)
    }

    fun updateTextColor(isLightTheme: Boolean) {
        if (isLightTheme) {
            modeTextView?.setTextColor(Color.parseColor("#FFFFFF"))

        } else {
            modeTextView?.setTextColor(Color.parseColor("#112437"))
        }
    }

    fun setBackgroundListener(backgroundListener: ToggleListener) {
        this.backgroundListener = backgroundListener
    }

    /**
     * When the group is visible, a null or empty colour checks the first button and returns
     * without repainting. Otherwise the buttons are scanned for a tag equal to the colour, and a
     * match is checked and painted, with isLightTheme true only for the last button (index 3 of
     * 4). A miss or a hidden group paints the colour with isLightTheme false.
     */
    fun selectBgColor(color: String?) {
        ("setSelectColor  " + color)
        if (color.isNullOrEmpty()) {
            if (backgroundRadioGroup?.visibility == View.VISIBLE) {
                backgroundRadioGroup?.let {
                    it.checkChildAt(0)
                }
                return
            }
        }
        var isLightTheme = false
        if (backgroundRadioGroup?.visibility == View.VISIBLE) {
            val childCount = backgroundRadioGroup?.childCount ?: 0
            for (index in 0 until childCount) {
                val view = backgroundRadioGroup?.getChildAt(index)
                if (view is RadioButton) {
                    val checkColor = view.getTag().toString()
                    if (checkColor == color) {
                        view?.setChecked(true)
                        isLightTheme = index == childCount - 1
                        applyBgColor(color, isLightTheme)
                        return
                    }
                }
            }
        }

        applyBgColor(color, isLightTheme)

    }


}
