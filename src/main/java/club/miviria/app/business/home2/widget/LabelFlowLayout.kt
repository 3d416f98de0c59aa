/*
 * Shows a book's labels as a wrapping row of small single-line tags. setData clears the old tags
 * and, for a non-empty list, sets a LabelAdapter. The adapter's getView builds one TextView per
 * label through createGrayTag or createWhiteTag, chosen by whiteLabel. The two builders differ
 * only in text color and background. whiteLabel is read as each tag is built, so enableWhiteLabel
 * must run before setData to affect that data's tags.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.dpToPx
import club.miviria.app.R
import club.miviria.app.net.entity.Label
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter

/**
 * 标签列表显示
 */
class LabelFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AutoFlowLayout<Label>(context, attrs) {
    var whiteLabel: Boolean = false

    /**
     * clearViews() runs before the empty check, so it also runs for a null or empty list. In that case no
     * new adapter is set.
     */
    fun setData(list: List<Label>?) {
        clearViews()
        if (list == null || list.isEmpty()) {
            return
        }
        val adapter = LabelAdapter(list, this)
        setAdapter(adapter)
    }

    /**
     * Each tag is 20 dp tall with 8 dp side padding. Every tag except the first gets an 8 dp left
     * margin, so tag 0 sits flush and tag 2 starts 8 dp after tag 1. Long names are cut with an
     * ellipsis at the end.
     */
    fun createGrayTag(position: Int): TextView {
        val textView = TextView(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(20))
        if (position == 0) {
            params.setMargins(0, 0, 0, 0)
        } else {
            params.setMargins(dpToPx(8), 0, 0, 0)
        }
        textView.setPadding(dpToPx(8), 0, dpToPx(8), 0)
        textView.layoutParams = params
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_708782))
        textView.setTextSize(12f)
        textView.setBackgroundResource(R.drawable.shape_border_e7ebea_radius_10)
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }

    fun createWhiteTag(position: Int): TextView {
        val textView = TextView(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(20))
        if (position == 0) {
            params.setMargins(0, 0, 0, 0)
        } else {
            params.setMargins(dpToPx(8), 0, 0, 0)
        }
        textView.setPadding(dpToPx(8), 0, dpToPx(8), 0)
        textView.layoutParams = params
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        textView.setTextSize(12f)
        textView.setBackgroundResource(R.drawable.shape_bg_66ffffff_radius_10)
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }

    fun enableWhiteLabel() {
        whiteLabel = true
    }

    /**
     * getView asks the owning layout to build each tag, so the layout's whiteLabel value at that
     * moment decides the style.
     */
    class LabelAdapter(val list: List<Label>, val layout: LabelFlowLayout) : FlowAdapter<Label>(list) {
        override fun getView(position: Int): View {
            val textView = if (layout.whiteLabel) layout.createWhiteTag(position) else layout.createGrayTag(position)
            textView.text = list[position].name.name
            return textView
        }
    }
}
