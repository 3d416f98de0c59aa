/*
 * Builds styled text for two views. setAgreementText chains SpanUtils appends into one agreement
 * sentence in which the service-rule and exit-rule pieces are colored, underlined and clickable.
 * Each click reads the context's language tag, builds a page address from it and opens that page
 * in CommentWebActivity under the matching title. setSearchTotalText formats a localized
 * search-count string and colors the number inside it.
 */
package app.books.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.account.LanguageManager
import club.miviria.app.R
import club.miviria.app.base.BaseActivity
import club.miviria.app.business.web.CommentWebActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

object CommentLinks {
    fun setAgreementText(context: Context, textView: TextView) {
        // The order of the append calls fixes the sentence order. Each setClickSpan and
        // setUnderline styles only the segment appended just before it, and create() applies the
        // built text to textView.
        SpanUtils.with(textView).append(
            context.getString(
                R.string.click_pay_means_you_confirm_rules_check
            )
        ).append(
            context.getString(
                R.string.service_rule
            )
        ).setClickSpan(
            ColorUtils.getColor(R.color.color_415f58),
            true
        ) { bindView: View? ->
            openUsagePage(
                context,
                bindView
            )
        }.setUnderline().append(
            context.getString(
                R.string.and
            )
        ).append(
            context.getString(
                R.string.exit_rule
            )
        ).setClickSpan(
            ColorUtils.getColor(R.color.color_415f58),
            true
        ) { bindView: View? ->
            openPrivacyPage(
                context,
                bindView
            )

        }.setUnderline().append(
            context.getString(
                R.string.of_school_joy_read_club
            )
        ).create()
    }

    private fun openUsagePage(context: Context, bindView: View?) {
        val language = LanguageManager.getLanguageTag(context)
        // The language tag sits in the path, so each locale opens its own rules page. The page
        // title comes from the same string that labels the link.
        val url = "https://books.example/" + language + "/app/usage"

        CommentWebActivity.Launcher.start(
            url,
            context.getString(
                R.string.service_rule
            ),
            context
        )
    }

    private fun openPrivacyPage(context: Context, bindView: View?) {
        val language = LanguageManager.getLanguageTag(context)
        val url = "https://books.example/" + language + "/app/privacy"
        CommentWebActivity.Launcher.start(
            url,
            context.getString(
                R.string.exit_rule
            ),
            context
        )
    }

    fun setSearchTotalText(context: BaseActivity, total: Int, textView: TextView) {
        // The total is formatted into the localized template, and its digits are then found by a
        // text search. indexOf takes the first occurrence, so for total 42 the span covers the
        // first two-character run "42" in the formatted string.
        val totalBooks = String.format(context.getString(R.string.search_total_books), total)
        val style = SpannableStringBuilder(totalBooks)

        val start = style.indexOf(total.toString(), 0)
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the number would take the
        // color, while text inserted before it would not.
        style.setSpan(
            ForegroundColorSpan(
                ColorUtils.getColor(
                    R.color.color_theme
                )
            ), start, start + total.toString().length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A transparent highlight hides the press highlight that LinkMovementMethod would
        // otherwise draw.
        textView.highlightColor =
            ColorUtils.getColor(android.R.color.transparent)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(style)
    }
}
