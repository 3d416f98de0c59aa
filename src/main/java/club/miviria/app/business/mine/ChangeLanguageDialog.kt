/*
 * Shows a bottom-anchored language picker with three options and marks the current language as
 * selected when the views are bound. Tapping the current option only dismisses the dialog. Tapping
 * another option records the change in preferences, switches the language and relaunches
 * MainActivity as the root of a fresh task. Each option ignores further taps for 350 ms after one
 * is handled.
 */
package club.miviria.app.business.mine

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import club.miviria.app.MainActivity
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import app.account.AppPreferences
import app.account.LanguageManager

class ChangeLanguageDialog : BaseDialogFragment() {
    /**
     * Lazy lookups cache their first result, so a lookup made while contentView is still null
     * stays null for the fragment's lifetime.
     */
    private val zhTextView by lazy { contentView?.findViewById<TextView>(R.id.tv_zh) }
    private val enTextView by lazy { contentView?.findViewById<TextView>(R.id.tv_en) }
    private val chTextView by lazy { contentView?.findViewById<TextView>(R.id.tv_ch) }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_set_language
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initListeners() {
    }

    override fun initData() {

    }

    override fun bindViews(view: View?) {
        // Read once at bind time, and all three click handlers compare against this captured value
        // instead of reading it again.
        val languageType =
            LanguageManager.getLanguageType(requireActivity())
        // A value other than the three known constants leaves every option unselected.
        when (languageType) {
            LanguageManager.LANG_TRADITIONAL ->
                zhTextView?.isSelected = true

            LanguageManager.LANG_ENGLISH ->
                enTextView?.isSelected = true

            LanguageManager.LANG_SIMPLIFIED ->
                chTextView?.isSelected = true
        }

        zhTextView?.setOnClickListener {
            // The option stays disabled until the delayed callback re-enables it 350 ms later, so
            // rapid taps cannot start a second switch.
            zhTextView?.isClickable = false
            if (languageType == LanguageManager.LANG_TRADITIONAL)
                dismiss()
            else {
                // These three steps (flag, switch, restart) repeat for each option, each with its
                // own language constant.
                AppPreferences.setLanguageChanged(true)
                LanguageManager.switchLanguage(LanguageManager.LANG_TRADITIONAL, requireContext())
                navigateToMain()
            }

            zhTextView?.postDelayed({
                zhTextView?.isClickable = true
            }, 350)
        }

        enTextView?.setOnClickListener {
            enTextView?.isClickable = false
            if (languageType == LanguageManager.LANG_ENGLISH)
                dismiss()
            else {
                AppPreferences.setLanguageChanged(true)
                LanguageManager.switchLanguage(LanguageManager.LANG_ENGLISH, requireContext())
                navigateToMain()
            }
            enTextView?.postDelayed({
                enTextView?.isClickable = true
            }, 350)
        }

        chTextView?.setOnClickListener {
            chTextView?.isClickable = false
            if (languageType == LanguageManager.LANG_SIMPLIFIED)
                dismiss()
            else {
                AppPreferences.setLanguageChanged(true)
                LanguageManager.switchLanguage(LanguageManager.LANG_SIMPLIFIED, requireContext())
                navigateToMain()
            }
            chTextView?.postDelayed({
                chTextView?.isClickable = true
            }, 350)
        }
    }

    private fun navigateToMain() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // Combined with NEW_TASK, CLEAR_TASK finishes every activity in the current task, so the
        // whole UI is rebuilt starting from MainActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    companion object Factory {
        /**
         * The arguments Bundle is empty, and the dialog reads no input from it.
         */
        fun createInstance(): ChangeLanguageDialog {
            val args = Bundle()
            val dialog = ChangeLanguageDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
