/*
 * Holds one message-center notification as a serializable data class and turns its text into a
 * styled SpannableString for display. getContentStr chooses its styling from the type string. An
 * approval keeps message as is, links the first email address in it and bolds every hour count. A
 * rejection builds new text from a string resource, meta's durations converted to hours and the
 * creator's email, then bolds parts of it and links the email. Any other type returns message
 * unstyled, and every mail link writes to createdBy.email using the Context passed in.
 */
package club.miviria.app.net.entity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

import androidx.core.net.toUri
import androidx.core.util.PatternsCompat

import club.miviria.app.R

import com.blankj.utilcode.util.ColorUtils

import app.common.dpToPx
import app.common.formatUpToTwoDecimals

import java.io.Serializable

/**
 * 消息中心通知实体类
 *
 * @property approvalTime 审批同意时间
 * @property updatedAt 修改时间
 * @property leftTime 剩余时间
 * @property meta 消息详情
 */
data class NotificationEntity(
    /*消息ID*/
    var id: Long,

    var ctime: Int,

    /*消息是否已读*/
    var hasRead: Boolean,

    /*是否有更多的按钮*/
    var hasMore: Boolean? = null,

    /*标识是否展开*/
    var showMore: Boolean = false,

    /*消息标题*/
    var title: String,

    /*消息内容*/
    var message: String,

    /*消息创建时间*/
    var createdAt: String,

    var time: String,

    /*审批同意时间*/
    var approvalTime: String,

    /*修改时间*/
    var updatedAt: String,

    /*剩余时间*/
    var leftTime: String,

    /*消息类型，见 NotificationType*/
    var type: String? = null,

    /*消息详情*/
    var meta: MetaEntity?,

    /*创建者信息*/
    var createdBy: CreateByEntity,
) : Serializable {
    /**
     * Each branch returns a non-null SpannableString. The given context supplies the string
     * resources and is captured by the click spans, which use it to start activities later.
     */
    fun getContentStr(context: Context): SpannableString? {

        return when (type) {
            NotificationType.APPLICATION_APPROVED -> {
                val spannableString = SpannableString(message)

                //邮箱地址
                val email = PatternsCompat.EMAIL_ADDRESS
                // Only the first email match in message is linked, and a message with no match
                // gets no link. The end index is last + 1 because IntRange.last is inclusive while
                // setSpan takes an exclusive end.
                email.toRegex().find(message)?.range?.apply {
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(view: View) {
                                try {
                                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                                        // The mail target is always createdBy.email, not the
                                        // address matched in the text, so the two may differ.
                                        data = "mailto:${createdBy.email}".toUri()
                                        putExtra(Intent.EXTRA_SUBJECT, "")
                                        putExtra(Intent.EXTRA_TEXT, "")
                                    }
                                    // The intent is wrapped in a chooser, and any Throwable raised
                                    // while starting it is caught so a tap cannot crash the
                                    // screen.
                                    context.startActivity(
                                        Intent.createChooser(
                                            intent,
                                            ""
                                        )
                                    )
                                } catch (e: Throwable) {
                                    Log.getStackTraceString(e)
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = ColorUtils.getColor(R.color.color_theme)  // 设置文本颜色
                                ds.isUnderlineText = true  // 设置是否显示下划线
                            }
                        },
                        first,
                        last + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                //加粗小时数
                val hour = context.getString(R.string.hour)
                "(0|[1-9]\\d*)(\\.\\d+)?( )?$hour".toRegex().findAll(message).forEach { matchResult ->
                    matchResult.apply {
                        // Each match of a number with an optional decimal part, an optional single
                        // space and the localized hour word is bolded over its whole range. For
                        // example, if the word is "h", both "2.5 h" and "10h" become bold.
                        matchResult.range.apply {
                            spannableString.setSpan(
                                StyleSpan(Typeface.BOLD),
                                first,
                                last + 1,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }

                spannableString
            }

            NotificationType.APPLICATION_REJECTED -> {
                //拒绝通知
                meta ?: return SpannableString(message)
                // The time is taken as seconds and divided by 3600, so 5400 becomes 1.5 before
                // formatUpToTwoDecimals. A null time passes a null argument to format.
                val rejectTime = context.getString(
                    R.string.apply_hours
                ).format(meta?.time?.toInt()?.div(3600.0)?.formatUpToTwoDecimals())

                // leftTime is divided directly without toInt, unlike time above, and otherwise
                // follows the same seconds-to-hours conversion.
                val leftTime = context.getString(
                    R.string.apply_hours
                ).format(meta?.leftTime?.div(3600.0)?.formatUpToTwoDecimals())

                val remarks = meta?.remarks

                // The same five-argument resource is used in both cases. Without remarks, the
                // reason label and remarks slots get empty strings, so the text is left with only
                // the two durations and the email.
                val tex =
                    if (remarks.isNullOrEmpty()) context.getString(R.string.content_reject_success)
                        .format(rejectTime, leftTime, "", "", createdBy.email)
                    else context.getString(R.string.content_reject_success).format(
                        rejectTime, leftTime, context.getString(R.string.content_reject_resion), remarks, createdBy.email
                    )

                SpannableString(tex).apply {

                    // Both duration spans are created here but are attached only inside the
                    // remarks branch, so without remarks the durations keep regular weight.
                    val spanTime = StyleSpan(Typeface.BOLD)
                    val spanLeftTime = StyleSpan(Typeface.BOLD)
                    // Positions come from indexOf on the finished text, so each span covers the
                    // first occurrence. If the two duration strings are equal, both bold spans
                    // land on the same range.
                    val rejectIndex = indexOf(rejectTime)
                    val rejectEnd = rejectIndex + rejectTime.length
                    val leftIndex = indexOf(leftTime)
                    val leftEnd = leftIndex + leftTime.length
                    val emailIndex = indexOf(createdBy.email)
                    val emailEnd = emailIndex + createdBy.email.length
                    // 有备注时加粗时长与备注，并调整备注部分字号
                    if (!remarks.isNullOrEmpty()) {
                        val spanIndex = StyleSpan(Typeface.BOLD)
                        setSpan(spanTime, rejectIndex, rejectEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(spanLeftTime, leftIndex, leftEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val remarksIndex = indexOf(remarks)
                        val index = remarksIndex.plus(remarks.length)

                        val remarksResId = context.getString(R.string.content_reject_resion)
                        val resIdIndex = indexOf(remarksResId)

                        // The size span runs from the start of the reason label to the end of the
                        // remarks, so both render at 14dp in pixels, while only the remarks
                        // themselves are bolded.
                        setSpan(AbsoluteSizeSpan(14.dpToPx()), resIdIndex, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(spanIndex, remarksIndex, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Unlike the approval link, this one starts the mail intent directly without a
                    // chooser and catches only ActivityNotFoundException.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                data = "mailto:${createdBy.email}".toUri()
                                putExtra(Intent.EXTRA_SUBJECT, "")
                                putExtra(Intent.EXTRA_TEXT, "")
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Log.getStackTraceString(e)
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ColorUtils.getColor(R.color.color_theme)  // 设置文本颜色
                            ds.isUnderlineText = true  // 设置是否显示下划线
                        }
                    }, emailIndex, emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            else -> {
                // APPLICATION, a null type and any unknown value all fall here and show message
                // without spans.
                SpannableString(message)
            }
        }

    }
}
